// Stand-in for the URCap API of PolyScope, written from this project's calls.
package com.ur.urcap.api.domain.io;

import java.util.Collection;

public interface IOModel {
    Collection<IO> getIOs(IOFilterFactory.IOFilter filter);
}
