// Stand-in for the URCap API of PolyScope, written from this project's calls.
package com.ur.urcap.api.domain.data;

public interface DataModel {
    void set(String key, boolean value);

    void set(String key, int value);

    void set(String key, String value);

    boolean get(String key, boolean defaultValue);

    int get(String key, int defaultValue);

    String get(String key, String defaultValue);
}
