/*
 * Holds the product, version and serial numbers of one licence as three final strings, with the
 * serial numbers kept as one unsplit string.
 */
package com.albevan.utils;

/**
 * One licence as the XML-RPC service reports it.
 */
public class LicenseInfo {
    private final String _product;
    private final String _version;
    private final String _serialNumbers;

    /**
     * Stores the three values as given, with no check for null.
     */
    public LicenseInfo(String product, String version, String serialNumbers) {
        _product = product;
        _version = version;
        _serialNumbers = serialNumbers;
    }

    public String getProduct() {
        return _product;
    }

    public String getVersion() {
        return _version;
    }

    public String getSerialNumbers() {
        return _serialNumbers;
    }
}
