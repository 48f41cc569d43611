/*
 * Carries an order's payment details: the service contact, the available pay channels, order
 * fields, coupon and discount state, and welfare coin amounts. One constructor fills it from a
 * server JSON response, and it moves between Android components as a Parcelable through
 * PayOrderBeanCreator. A Parcel holds no field names, so the Parcel constructor must read fields
 * in exactly the order writeToParcel writes them.
 */
package com.syvitec.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CouponDetail implements Parcelable {

    public boolean selectedFlag;//是否选择了代金券
    /**
     * created is neither parsed from JSON nor written to the Parcel, so callers set it and it
     * comes back false after parceling.
     */
    public boolean created;//订单已创建

    public CouponDetail() {
    }

    /**
     * Reads fields in the same sequence writeToParcel writes them; booleans come back from single
     * bytes, where any nonzero byte means true.
     */
    protected CouponDetail(Parcel in) {
        serviceInfo = in.readParcelable(ContactInfo.class.getClassLoader());
        payChannels = in.createTypedArrayList(PayChannel.CREATOR);
        transactionNo = in.readString();
        payPrice = in.readString();
        productId = in.readString();
        remark = in.readString();
        quantity = in.readString();
        selectedFlag = in.readByte() != 0;
        displayUserName = in.readString();
        rebateCoupon = in.readString();
        discountPrice = in.readDouble();
        discountRate = in.readInt();
        hasCoupon = in.readByte() != 0;
        discountApplied = in.readByte() != 0;
        welfareCoinFit = in.readByte() != 0;
        welfareCoinBalance = in.readDouble();
        welfareCoinLock = in.readDouble();
        discountType = in.readString();
    }

    public static final Creator CREATOR = new PayOrderBeanCreator();

    public ContactInfo serviceInfo;
    public List payChannels = new ArrayList();//充值渠道

    public String transactionNo;
    public String payPrice;
    public String productId;
    public String remark;
    public String quantity;
    public String displayUserName;

    public String rebateCoupon;
    public double discountPrice;
    public int discountRate;
    public boolean hasCoupon;
    public boolean discountApplied;

    public boolean welfareCoinFit;
    public double welfareCoinBalance;// 可用福利币
    public double welfareCoinLock;// 已锁定福利币
    public String discountType;

    /**
     * service_info.ccplay, order_info, and order_info's transactionNo, payPrice, remark, quantity,
     * displayUserName and rebateCoupon are required, because getJSONObject and getString throw
     * JSONException when a key is missing; the other fields fall back to defaults.
     */
    public CouponDetail(JSONObject object) throws JSONException {
        this.hasCoupon = object.optBoolean("has_coupon");
        JSONObject serviceObject = object.getJSONObject("service_info").getJSONObject("ccplay");
        this.serviceInfo = new ContactInfo(serviceObject);

        JSONArray channels;
        // pay_channels wins when both keys exist; if neither exists, getJSONArray throws.
        if (object.has("pay_channels")) {
            channels = object.getJSONArray("pay_channels");
        } else {
            channels = object.getJSONArray("recharge_channels");
        }
        for (int i = 0; i < channels.length(); i++) {
            PayChannel channel = new PayChannel(channels.getJSONObject(i));
            this.payChannels.add(channel);
        }

        JSONObject orderObject = object.getJSONObject("order_info");
        this.transactionNo = orderObject.getString("transactionNo");
        this.payPrice = orderObject.getString("payPrice");
        this.remark = orderObject.getString("remark");
        this.quantity = orderObject.getString("quantity");
        this.displayUserName = orderObject.getString("displayUserName");

        this.rebateCoupon = orderObject.getString("rebateCoupon");
        this.productId = orderObject.optString("productId");
        this.discountRate = orderObject.optInt("discountRate");
        // optDouble yields NaN for a missing discountPrice and NaN > 0 is false, so
        // discountApplied is true only for a positive price: 5.0 gives true, 0 gives false.
        discountPrice = orderObject.optDouble("discountPrice");
        this.discountApplied = discountPrice > 0;
        // Each welfare coin field is read only when its key is present; otherwise it keeps false
        // or 0.0.
        if (object.has("welfareCoinFit")) {
            this.welfareCoinFit = object.optBoolean("welfareCoinFit", false);
        }
        if (object.has("welfareCoinBalance")) {
            this.welfareCoinBalance = object.optDouble("welfareCoinBalance", 0);
        }
        if (object.has("welfareCoinLock")) {
            this.welfareCoinLock = object.optDouble("welfareCoinLock", 0);
        }
        this.discountType = object.optString("discount_type");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must mirror the Parcel constructor, so a new field goes at the same
        // position in both methods.
        dest.writeParcelable(serviceInfo, flags);
        dest.writeTypedList(payChannels);
        dest.writeString(transactionNo);
        dest.writeString(payPrice);
        dest.writeString(productId);
        dest.writeString(remark);
        dest.writeString(quantity);
        dest.writeByte((byte) (selectedFlag ? 1 : 0));
        dest.writeString(displayUserName);
        dest.writeString(rebateCoupon);
        dest.writeDouble(discountPrice);
        dest.writeInt(discountRate);
        dest.writeByte((byte) (hasCoupon ? 1 : 0));
        dest.writeByte((byte) (discountApplied ? 1 : 0));
        dest.writeByte((byte) (welfareCoinFit ? 1 : 0));
        dest.writeDouble(welfareCoinBalance);
        dest.writeDouble(welfareCoinLock);
        dest.writeString(discountType);
    }
}
