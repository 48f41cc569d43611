/*
 * Stand-in for QuickSDK's com.quicksdk.Payment (outside code): QuickSDK gives the game's order its own order id and
 * hands it to the channel's PayAdapter.
 */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {
    private static final Payment INSTANCE = new Payment();
    private int orderSeq;

    public static Payment getInstance() {
        return INSTANCE;
    }

    /** Returns the QuickSDK order id given to the channel (the PayNotifier reports it back). */
    public String pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        String orderID = "qk" + System.currentTimeMillis() + (++orderSeq);
        ((IPayAdapter) QuickSDK.adapter("PayAdapter")).pay(activity, orderID, "", orderInfo, roleInfo);
        return orderID;
    }
}
