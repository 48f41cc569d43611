package com.c4197.syvitec.common;

public class ObjectUtils {

    public static boolean isNotNull(Object object) {
        return object != null;
    }
}
