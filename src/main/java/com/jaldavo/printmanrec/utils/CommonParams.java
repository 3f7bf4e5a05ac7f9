/*
 * Each call builds a fresh sorted map holding the app key, the system code and the current
 * millisecond timestamp; the three getters return identical content.
 */
package com.jaldavo.printmanrec.utils;

import java.util.Map;
import java.util.TreeMap;

/**
 * Common form parameters of the user-center calls; callers add theirs and then the signature.
 */
public class CommonParams {

    public static Map<String, String> build() {
        // TreeMap iterates keys in alphabetical order, whatever order callers add them in.
        Map<String, String> params = new TreeMap<>();
        params.put("appKey", "YOUR_APP_KEY");
        params.put("systemCode", "Base");
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        return params;
    }

    public static Map<String, String> getAppParams() {
        return build();
    }

    public static Map<String, String> getCommonParams() {
        return build();
    }

    public static Map<String, String> getSignParams() {
        return build();
    }
}
