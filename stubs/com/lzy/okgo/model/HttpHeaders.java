// Stands in for OkGo's HttpHeaders (com.lzy.okgo), written from its callers.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

/** Header names and values, in insertion order; put replaces a value under the same name. */
public class HttpHeaders {

    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        headersMap.put(key, value);
    }
}
