package com.c4197.syvitec.utils;

import android.content.Context;

/**
 * 缓存上一笔未完成的平台订单号，再次打开支付页时沿用
 */
public class PayCacheUtils {

    private static final String PREF_NAME = "c4197_lion_pay_cache";
    private static final String KEY_PREVIOUS_TRANSACTION_NO = "previous_transaction_no";

    public static String getPreviousTransactionNo(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(KEY_PREVIOUS_TRANSACTION_NO, "");
    }

    public static void setPreviousTransactionNo(Context context, String transactionNo) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString(KEY_PREVIOUS_TRANSACTION_NO, transactionNo).commit();
    }
}
