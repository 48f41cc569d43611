/*
 * Stand-in for UnionPay's internal logger (com.unionpay.mobile.android.utils.Logger): writes to android.util.Log.
 */
package com.unionpay.mobile.android.utils;

import android.util.Log;

public class Logger {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
