/*
 * A selectable option with key, label, type and selected flag that Android can pass as a Parcel;
 * writeToParcel fixes the field order that OptionItemCreator reads back.
 */
package com.syvitec.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 支付方式
 */
public class OptionItem implements Parcelable {
    public String key;
    public String label;
    public int type;
    public boolean selected;

    @Override
    public boolean equals(Object obj) {
        // A String argument matches against key, so a lookup by key string finds the item; key
        // must be non-null here, and other arguments fall back to Object identity.
        if (obj instanceof String) {
            return key.equals(obj.toString());
        }
        return super.equals(obj);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(label);
        dest.writeInt(type);
        dest.writeInt(selected ? 1 : 0);
    }

    public static final Creator CREATOR = new OptionItemCreator();
}
