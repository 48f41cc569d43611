package com.c4197.syvitec.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.c4197.syvitec.app.ActivityAndRebateActivity;
import com.c4197.syvitec.app.GameBtRebateActivity;
import com.c4197.syvitec.app.GiftDetailActivity;
import com.c4197.syvitec.app.MyGiftActivity;
import com.c4197.syvitec.app.MyRebateDetailActivity;
import com.c4197.syvitec.app.WelfareActivity;
import com.syvitec.bean.RebateData;

/**
 * 福利（礼包、活动与返利）页面的入口。
 */
public class RebateShareUtils {

    /** 礼包列表 */
    public static void openWelfareGift(Context context) {
        start(context, new Intent(context, WelfareActivity.class));
    }

    /** 活动与返利 */
    public static void openWelfareActivity(Context context) {
        start(context, new Intent(context, ActivityAndRebateActivity.class));
    }

    /** 我的礼包 */
    public static void openMyGift(Context context) {
        start(context, new Intent(context, MyGiftActivity.class));
    }

    /** 礼包详情 */
    public static void openGift(Context context, String giftId) {
        start(context, new Intent(context, GiftDetailActivity.class).putExtra("gift_id", giftId));
    }

    /** 我的返利申请详情 */
    public static void openDetail(Context context, int id) {
        start(context, new Intent(context, MyRebateDetailActivity.class).putExtra("data", id));
    }

    /** 返利活动：查看 */
    public static void openRebate(Context context, RebateData data) {
        openRebate(context, data, 0);
    }

    /** 返利活动：needUserId 为 1 时申请返利 */
    public static void openRebate(Context context, RebateData data, int needUserId) {
        start(context, new Intent(context, GameBtRebateActivity.class)
                .putExtra("id", String.valueOf(data.packageId))
                .putExtra("name", data.packageName)
                .putExtra("need_user_id", needUserId)
                .putExtra("data", data));
    }

    /** 申请返利 */
    public static void openApplyRebate(Context context, String appId, String appName, int needUserId) {
        start(context, new Intent(context, GameBtRebateActivity.class)
                .putExtra("id", appId)
                .putExtra("name", appName)
                .putExtra("need_user_id", needUserId));
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
