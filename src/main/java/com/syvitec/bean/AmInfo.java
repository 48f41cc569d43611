package com.syvitec.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AmInfo implements Parcelable {
    public String id;
    public String name;
    public String amValue;
    public String icon;
    public boolean enabled;
    public boolean checked;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(amValue);
        dest.writeString(icon);
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    public static final Creator CREATOR = new AmCreator();
}
