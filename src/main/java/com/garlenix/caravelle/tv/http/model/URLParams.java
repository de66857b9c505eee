/*
 * One key/value pair for a request. Both setters return this, so a pair is built in one chain, as
 * BasePay does for packageid and paytype.
 */
package com.garlenix.caravelle.tv.http.model;

public class URLParams {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public URLParams setKey(String key) {
        this.key = key;
        return this;
    }

    public String getValue() {
        return value;
    }

    public URLParams setValue(String value) {
        this.value = value;
        return this;
    }
}
