/*
 * Saves and reads the floating window's screen position in a private SharedPreferences file, and
 * returns (0, 150) when nothing has been saved.
 */
package com.c4197.syvitec.widget.floating;

import android.content.Context;
import android.content.SharedPreferences;

public class FWDataUtils {
    private static final String NAME = "FW_POINT";

    public static void setPoint(Context context, int x, int y) {
        // commit writes synchronously, and its boolean result is ignored here.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putInt("x", x).putInt("y", y).commit();
    }

    public static int[] getLocation(Context context) {
        int[] location = new int[2];
        SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        location[0] = sp.getInt("x", 0);
        location[1] = sp.getInt("y", 150);
        return location;
    }

}
