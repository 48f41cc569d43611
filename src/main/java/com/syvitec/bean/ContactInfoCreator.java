/*
 * Recreates ContactInfo objects from a Parcel for ContactInfo.CREATOR. It reads title, email and
 * mobile in exactly the order writeToParcel wrote them, so changing one side alone shifts every
 * later field.
 */
package com.syvitec.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class ContactInfoCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return readContactFromParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newContactArray(size);
    }

    /**
     * 从Parcel中读取数据，返回一个ContactInfo对象
     * @param in Parcel
     * @return ContactInfo
     */
    public ContactInfo readContactFromParcel(Parcel in) {
        ContactInfo contactInfo = new ContactInfo();
        contactInfo.title = in.readString();
        contactInfo.email = in.readString();
        contactInfo.mobile = in.readString();
        return contactInfo;
    }

    /**
     * 根据size创建ContactInfo数组
     * @param size 数组的长度
     * @return ContactInfo数组
     */
    public ContactInfo[] newContactArray(int size) {
        // Returns an array of the given length holding only nulls, as newArray is expected to do.
        return new ContactInfo[size];
    }
}
