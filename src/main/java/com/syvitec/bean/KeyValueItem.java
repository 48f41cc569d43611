/*
 * Parcelable key/value pair with a time and a user id. writeToParcel and the Parcel constructor
 * must keep the same order (key, value, time, userId), or values are read into the wrong fields.
 */
package com.syvitec.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class KeyValueItem implements Parcelable {
    public String key;
    public String value;
    public long time;
    public String userId;

    public KeyValueItem() {
    }

    public KeyValueItem(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Package-private, so only classes in this package can rebuild an item from a Parcel.
     */
    KeyValueItem(Parcel in) {
        key = in.readString();
        value = in.readString();
        time = in.readLong();
        userId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
        dest.writeLong(time);
        dest.writeString(userId);
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator CREATOR = new KeyValueItemCreator();
}
