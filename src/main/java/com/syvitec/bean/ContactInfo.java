/*
 * Carries a contact's title, email and mobile, built from JSON or passed between Android
 * components as a Parcelable. writeToParcel writes the three strings in the order
 * ContactInfoCreator reads them back.
 */
package com.syvitec.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * 联系方式：名称、邮箱、手机号
 */
public class ContactInfo implements Parcelable{
    public String title;//  联系人名称
    public String email;	//  邮箱
    public String mobile;	//	手机号

    public ContactInfo(){

    }

    public static final Creator CREATOR = new ContactInfoCreator();

    public ContactInfo(JSONObject jsonObject){
        // optString leaves each field as an empty string, not null, when its key is missing.
        this.title = jsonObject.optString("title");
        this.email = jsonObject.optString("email");
        this.mobile = jsonObject.optString("mobile");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(email);
        dest.writeString(mobile);
    }
}
