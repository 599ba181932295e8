// Stand-in for the URCap API of PolyScope, written from this project's calls.
package com.ur.urcap.api.contribution.program;

public interface ProgramAPIProvider {
    ProgramAPI getProgramAPI();
}
