package com.syvitec.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class KeyValueItemCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return new KeyValueItem(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new KeyValueItem[size];
    }
}
