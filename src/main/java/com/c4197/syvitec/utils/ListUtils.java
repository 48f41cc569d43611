package com.c4197.syvitec.utils;

import android.text.TextUtils;

import java.util.Collection;

/**
 * 字符串与列表的整理。
 */
public class ListUtils {

    /** null 与 JSON 的 "null" 变为 "" */
    public static String safeString(String s) {
        return s == null || "null".equals(s) ? "" : s;
    }

    /** 超过 max 个字时截断并加 "..." */
    public static String ellipsize(String s, int max) {
        s = safeString(s);
        return s.length() > max ? s.substring(0, max) + "..." : s;
    }

    /** 金额等数字：整数去掉 ".0" */
    public static String formatNumber(double number) {
        if (number == (long) number) {
            return String.valueOf((long) number);
        }
        return String.valueOf(number);
    }

    /** 补全 "//host/.." 与 "/path" 形式的地址 */
    public static String formatUrl(String url) {
        url = safeString(url);
        if (url.startsWith("//")) {
            return "http:" + url;
        }
        if (url.startsWith("/")) {
            return ActionKeys.apiHost + url;
        }
        return url;
    }

    public static String join(Collection<?> items, char separator, boolean skipEmpty) {
        StringBuilder sb = new StringBuilder();
        if (items == null) {
            return "";
        }
        for (Object item : items) {
            String s = item == null ? "" : item.toString();
            if (skipEmpty && TextUtils.isEmpty(s)) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(s);
        }
        return sb.toString();
    }
}
