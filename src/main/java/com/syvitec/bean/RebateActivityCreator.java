/*
 * Parcelable creator for RebateData: it rebuilds one through its Parcel constructor and allocates
 * typed arrays of the requested size.
 */
package com.syvitec.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class RebateActivityCreator implements Parcelable.Creator {

    public RebateData createFromParcel(Parcel in) {
        return new RebateData(in);
    }

    public RebateData[] newArray(int size) {
        return new RebateData[size];
    }
}
