package com.syvitec.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class PayChannelCreator implements Parcelable.Creator {
    public PayChannel createFromParcel(Parcel in) {
        PayChannel channel = new PayChannel();
        channel.id = in.readString();
        channel.name = in.readString();
        channel.code = in.readString();
        channel.icon = in.readString();
        channel.useCouponFlag = in.readByte() != 0;
        channel.useWelfareCoinFlag = in.readByte() != 0;
        return channel;
    }

    public PayChannel[] newArray(int size) {
        return new PayChannel[size];
    }
}
