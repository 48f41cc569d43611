/*
 * Carries one created order as returned by the order API and can be passed between Android
 * components as a Parcelable. All fields are public strings, filled directly by
 * CreateBuyOrderRequest.parseData. The Parcel constructor reads back the ten fields in exactly the
 * order writeToParcel writes them, and CREATOR is the entry point Android uses to rebuild an
 * instance.
 */
package com.c4197.ccsdk;

import android.os.Parcel;
import android.os.Parcelable;

public class SdkOrderInfo implements Parcelable {

    //订单提供者名称（或游戏名称）
    public String packageTitle;

    //产品编号
    public String productId;

    //产品标题
    public String productTitle;

    //订单金额
    public String orderAmount;

    //交易号(可以理解为支付单号)
    public String transactionNo;

    //扩展信息
    public String ext;

    //开发者平台用户唯一标识
    public String partnerUserId;

    //支付结果通知地址
    public String payResultNotifyUrl;

    /**
     * Filled from the server field orderID.
     */
    public String orderId;

    public String ts;

    /**
     * Leaves every field null. Callers then assign the public fields directly.
     */
    public SdkOrderInfo() {
    }

    /**
     * The read order must match writeToParcel field for field. Swapping any two lines would
     * silently put values in the wrong fields, because every field is a string.
     */
    protected SdkOrderInfo(Parcel in) {
        packageTitle = in.readString();
        productId = in.readString();
        productTitle = in.readString();
        this.orderAmount = in.readString();
        transactionNo = in.readString();
        ext = in.readString();
        partnerUserId = in.readString();
        payResultNotifyUrl = in.readString();
        orderId = in.readString();
        ts = in.readString();
    }

    /**
     * Each name is followed by its value with no separator. For example, productId "p1" gives the
     * line "productIdp1". ts is not included.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("packageTitle").append(packageTitle).append("\n");
        stringBuilder.append("productId").append(productId).append("\n");
        stringBuilder.append("productTitle").append(productTitle).append("\n");
        stringBuilder.append("orderAmount").append(orderAmount).append("\n");
        stringBuilder.append("transactionNo").append(transactionNo).append("\n");

        stringBuilder.append("partnerUserId").append(partnerUserId).append("\n");
        stringBuilder.append("payResultNotifyUrl").append(payResultNotifyUrl).append("\n");

        stringBuilder.append("orderId").append(orderId).append("\n");
        stringBuilder.append("ext").append(ext).append("\n");
        return stringBuilder.toString();
    }

    /**
     * Zero here means the parcel contains no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is packageTitle, productId, productTitle, orderAmount, transactionNo, ext,
     * partnerUserId, payResultNotifyUrl, orderId, ts. It must stay in step with the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageTitle);
        dest.writeString(productId);
        dest.writeString(productTitle);
        dest.writeString(orderAmount);
        dest.writeString(transactionNo);

        dest.writeString(ext);
        dest.writeString(partnerUserId);
        dest.writeString(payResultNotifyUrl);

        dest.writeString(orderId);
        dest.writeString(ts);
    }

    /**
     * Android looks up this static field by name to recreate SdkOrderInfo objects and arrays from
     * a Parcel.
     */
    public static final Creator<SdkOrderInfo> CREATOR = new Creator<SdkOrderInfo>() {
        @Override
        public SdkOrderInfo createFromParcel(Parcel in) {
            return new SdkOrderInfo(in);
        }

        @Override
        public SdkOrderInfo[] newArray(int size) {
            return new SdkOrderInfo[size];
        }
    };
}
