package com.c4197.syvitec.utils;

import org.json.JSONObject;

/**
 * 从 JSON 取值：可给出几个键名（服务器不同接口的写法），取第一个存在且非 null 的。
 */
public class JsonUtils {

    private static Object find(JSONObject json, String... keys) {
        if (json == null) {
            return null;
        }
        for (String key : keys) {
            if (json.has(key) && !json.isNull(key)) {
                return json.opt(key);
            }
        }
        return null;
    }

    public static String getString(JSONObject json, String... keys) {
        Object value = find(json, keys);
        return value == null ? "" : value.toString();
    }

    public static int getInt(JSONObject json, String... keys) {
        return (int) getNumber(json, keys);
    }

    public static long getLong(JSONObject json, String... keys) {
        Object value = find(json, keys);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return value == null ? 0 : Long.parseLong(value.toString().trim());
        } catch (NumberFormatException e) {
            return (long) getNumber(json, keys);
        }
    }

    public static double getNumber(JSONObject json, String... keys) {
        Object value = find(json, keys);
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            return value == null ? 0 : Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
