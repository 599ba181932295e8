// Stand-in for the URCap API of PolyScope, written from this project's calls.
package com.ur.urcap.api.contribution.program;

public interface ContributionConfiguration {
    void setChildrenAllowed(boolean childrenAllowed);

    void setUserInsertable(boolean userInsertable);

    void setDeprecated(boolean deprecated);
}
