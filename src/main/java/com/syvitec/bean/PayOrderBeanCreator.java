/*
 * Parcelable creator for CouponDetail: it rebuilds one through its Parcel constructor and
 * allocates typed arrays of the requested size.
 */
package com.syvitec.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class PayOrderBeanCreator implements Parcelable.Creator {
    public CouponDetail createFromParcel(Parcel in) {
        return new CouponDetail(in);
    }

    public CouponDetail[] newArray(int size) {
        return new CouponDetail[size];
    }
}
