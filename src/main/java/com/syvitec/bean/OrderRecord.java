/*
 * Order history entry parsed from JSON and passed between components as a Parcelable. The order of
 * fields in writeToParcel must match OrderRecordCreator.readFromParcel exactly, or every later
 * value is misread.
 */
package com.syvitec.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.c4197.syvitec.utils.ListUtils;

import org.json.JSONObject;

/**
 * @function 订单详情
 */
public class OrderRecord implements Parcelable {

    public String orderItem;       // 游戏名称+针对的服务器
    public String payPrice;        // 充值金额
    public long time;
    public String payWay;          // 充值方式
    public String transactionNo;    // 交易号
    public String orderMoney;       // 消耗金额
    public double couponMoney;              // 代金券
    public String fromApp;          // 来源应用
    public String realMoney;       // 实际消耗金额

    /**
     * Used by OrderRecordCreator to create an empty instance before filling it from the Parcel.
     */
    public OrderRecord() {
    }

    public OrderRecord(JSONObject jsonObject) {
        orderItem = ListUtils.safeString(jsonObject.optString("order_item"));
        payPrice = ListUtils.safeString(jsonObject.optString("pay_price"));
        // create_datetime is read as a number; a missing key gives 0.
        time = jsonObject.optLong("create_datetime");
        payWay = ListUtils.safeString(jsonObject.optString("pay_way"));
        // These four strings skip ListUtils.safeString, unlike the ones above.
        transactionNo = jsonObject.optString("transaction_no");
        orderMoney = jsonObject.optString("order_money");
        // A missing coupon_money becomes NaN and is parceled as-is.
        couponMoney = jsonObject.optDouble("coupon_money");
        realMoney = jsonObject.optString("real_money");
        fromApp = jsonObject.optString("from_app");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderItem);
        dest.writeString(payPrice);
        dest.writeLong(time);
        dest.writeString(payWay);
        dest.writeString(transactionNo);
        dest.writeString(orderMoney);
        dest.writeDouble(couponMoney);
        // fromApp is written before realMoney, the reverse of their declaration order, and the
        // reader follows this same order.
        dest.writeString(fromApp);
        dest.writeString(realMoney);
    }

    public static final Creator CREATOR = new OrderRecordCreator();
}
