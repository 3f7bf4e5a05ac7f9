/*
 * Thin Gson wrappers. fromJson and toJson build a new Gson on each call, while toJsonWithType uses
 * one shared instance created on first use. All of them use Gson's default configuration, so they
 * serialize the same object the same way.
 */
package com.jaldavo.printmanrec.utils;

import com.google.gson.Gson;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseResult;

public class JsonUtils {
    private static Gson gson;

    private static Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    public JsonUtils() {

    }

    /**
     * json字符串转成bean
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        Gson gson = new Gson();
        // The result is an instance of clazz as filled in by Gson's reflection. Malformed JSON
        // makes Gson throw.
        return gson.fromJson(json, clazz);
    }

    /**
     * 将bean转成json
     */
    public static String toJson(Object obj) {
        Gson gson = new Gson();
        return gson.toJson(obj);
    }

    /**
     * 使用共享的Gson实例将对象转成json，clazz未使用
     */
    public static String toJsonWithType(Object obj, Class<BaseResult> clazz) {
        // The output follows obj's runtime type, as in toJson.
        return getGson().toJson(obj);
    }

}
