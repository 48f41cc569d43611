package com.c4197.syvitec.utils;

import android.database.Cursor;

public class CursorUtils {

    /** 列不存在或为空时返回 "" */
    public static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        String value = index < 0 ? null : cursor.getString(index);
        return value == null ? "" : value;
    }
}
