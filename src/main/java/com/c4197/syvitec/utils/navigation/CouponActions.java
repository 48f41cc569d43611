package com.c4197.syvitec.utils.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.c4197.syvitec.request.ConfigLoadRequest;
import com.syvitec.bean.CouponDetail;
import com.syvitec.bean.OrderRecord;
import com.syvitec.bean.UserCenterProfile;

/**
 * 钱包、优惠券、福利相关页面。
 */
public class CouponActions {

    public static void openWalletRecharge(Context context) {
        open(context, "user.MyWalletRechargeCCActivity");
    }

    public static void openMyCoupons(Context context) {
        open(context, "user.MyWalletCouponActivity");
    }

    public static void openCouponCenter(Context context) {
        open(context, "user.GetGameCouponActivity");
    }

    public static void openBill(Context context) {
        open(context, "user.MyWalletChangeLogActivity");
    }

    public static void openWelfare(Context context) {
        open(context, "WelfareActivity");
    }

    public static void showDetail(Context context, OrderRecord record) {
        Intent intent = ActivityLauncher.intent(context, "user.MyWalletChangeLogDetailActivity");
        intent.putExtra("data", record);
        ActivityLauncher.startActivity(context, intent);
    }

    public static void openCouponDetail(Context context, CouponDetail couponDetail) {
        Intent intent = ActivityLauncher.intent(context, "OrderInfoActivity");
        intent.putExtra("data", couponDetail);
        ActivityLauncher.startActivity(context, intent);
    }

    /**
     * 领取优惠券后用它下单。
     */
    public static void openCouponOrder(Context context, String couponId, int position) {
        Intent intent = ActivityLauncher.intent(context, "user.GameCouponActivity");
        intent.putExtra("coupon_code", couponId);
        ActivityLauncher.startActivity(context, intent);
    }

    /** 订单页为订单选券（GameCouponActivity）的请求码；所选券码在结果的 "coupon_code" 中。 */
    public static final int REQUEST_COUPON = 1872;

    public static void chooseCoupon(Activity activity, String tn, String orderPrice, String couponCode) {
        Intent intent = ActivityLauncher.intent(activity, "user.GameCouponActivity");
        intent.putExtra("tn", tn);
        intent.putExtra("order_price", orderPrice);
        intent.putExtra("coupon_code", couponCode);
        activity.startActivityForResult(intent, REQUEST_COUPON);
    }

    public static void openRechargeCardPay(Context context, String tn, String cardData, int requestTimes) {
        openCardPay(context, "user.MyRechargeCardActivity", tn, cardData, requestTimes);
    }

    public static void openGameCardPay(Context context, String tn, String cardData, int requestTimes) {
        openCardPay(context, "user.MyGameCardActivity", tn, cardData, requestTimes);
    }

    private static void openCardPay(Context context, String className, String tn, String cardData, int requestTimes) {
        Intent intent = ActivityLauncher.intent(context, className);
        intent.putExtra("tn", tn);
        intent.putExtra("card_data", cardData);
        intent.putExtra("request_times", requestTimes);
        ActivityLauncher.startActivity(context, intent);
    }

    public static void openUserInfo(Context context, UserCenterProfile userInfo) {
        Intent intent = ActivityLauncher.intent(context, "SyviTecUserInformationActivity");
        intent.putExtra("data", userInfo);
        ActivityLauncher.startActivity(context, intent);
    }

    /**
     * 购买福利卡的网页。
     */
    public static void openWelfareCard(Context context) {
        Intent intent = ActivityLauncher.intent(context, "welfare.WelfareCardBuyActivity");
        intent.putExtra("title", "");
        intent.putExtra("url", ConfigLoadRequest.getWelfareCardBuyPageUrl(context));
        ActivityLauncher.startActivity(context, intent);
    }

    private static void open(Context context, String className) {
        ActivityLauncher.startActivity(context, ActivityLauncher.intent(context, className));
    }
}
