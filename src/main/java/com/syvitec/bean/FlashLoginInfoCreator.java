/*
 * Supplies FlashLoginInfo.CREATOR. It rebuilds an object by handing the Parcel to FlashLoginInfo's
 * protected Parcel constructor, which reads fields in writeToParcel order, and it builds empty
 * typed arrays for the Parcelable framework.
 */
package com.syvitec.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class FlashLoginInfoCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return readFlashFromParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newFlashArray(size);
    }

    /**
     * 从Parcel中读取数据，返回一个FlashLoginInfo对象
     * @param in Parcel
     * @return FlashLoginInfo
     */
    public FlashLoginInfo readFlashFromParcel(Parcel in) {
        return new FlashLoginInfo(in);
    }

    /**
     * 根据size创建FlashLoginInfo数组
     * @param size 数组的长度
     * @return FlashLoginInfo数组
     */
    public FlashLoginInfo[] newFlashArray(int size) {
        return new FlashLoginInfo[size];
    }
}
