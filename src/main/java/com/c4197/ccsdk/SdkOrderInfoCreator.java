/*
 * Lets Android rebuild SdkOrderInfo from a Parcel: the untyped Parcelable.Creator callbacks
 * delegate to typed helpers that construct one from the Parcel or allocate an array of the
 * requested size.
 */
package com.c4197.ccsdk;

import android.os.Parcel;
import android.os.Parcelable;

final class SdkOrderInfoCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        return readFromParcel(in);
    }

    public SdkOrderInfo readFromParcel(Parcel in) {
        return new SdkOrderInfo(in);
    }

    @Override
    public Object[] newArray(int size) {
        return createOrderInfoArray(size);
    }

    public SdkOrderInfo[] createOrderInfoArray(int size) {
        return new SdkOrderInfo[size];
    }
}
