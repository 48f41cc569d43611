/*
 * Rebuilds AmInfo objects from a Parcel for the Android Parcelable machinery. It reads four
 * strings and then two flag bytes, in a fixed order that must match the writing side exactly.
 */
package com.syvitec.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class AmCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        // Because the Creator is raw, callers get back an Object that they must cast to AmInfo.
        return readAmFromParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newAmArray(size);
    }

    /**
     * 从Parcel中读取数据，返回一个AmInfo对象
     * @param in Parcel
     * @return AmInfo
     */
    public AmInfo readAmFromParcel(Parcel in) {
        AmInfo am = new AmInfo();
        am.id = in.readString();
        am.name = in.readString();
        am.amValue = in.readString();
        am.icon=in.readString();
        // Each boolean travels as one byte, and any nonzero byte reads as true, so 1 gives true
        // and 0 gives false.
        am.enabled = in.readByte() != 0;
        am.checked = in.readByte() != 0;
        return am;
    }

    /**
     * 根据size创建AmInfo数组
     * @param size 数组的长度
     * @return AmInfo数组
     */
    public AmInfo[] newAmArray(int size) {
        return new AmInfo[size];
    }
}
