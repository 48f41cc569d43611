/*
 * Holds a flash-login result parsed from JSON: the status, phone, authorization token and operator
 * protocol details. It is carried between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel use the same field order, one int then six strings, and
 * FlashLoginInfoCreator calls that constructor, so all three must change together.
 */
package com.syvitec.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.c4197.syvitec.utils.ListUtils;

import org.json.JSONObject;

public class FlashLoginInfo implements Parcelable {

    public int flashStatus;
    public String phone;
    public String token;
    public String protocolName;
    public String phoneOperator;
    public String protocolDesc;
    public String protocolUrl;

    public FlashLoginInfo(){

    }
    public FlashLoginInfo(JSONObject json){
            this.flashStatus = json.optInt("flashStatus");
            this.phone = ListUtils.safeString(json.optString("phone"));
            this.token = json.optString("authorization_token");
            // The four protocol fields stay null when operatorInfo is missing or is not an object.
            JSONObject info = json.optJSONObject("operatorInfo");
            if (info!=null) {
                this.protocolName = ListUtils.safeString(info.optString("protocolName"));
                this.phoneOperator = ListUtils.safeString(info.optString("phoneOperator"));
                this.protocolDesc = ListUtils.safeString(info.optString("protocolDesc"));
                // The nested key is read in lowercase, as protocolurl.
                this.protocolUrl = ListUtils.safeString(info.optString("protocolurl"));
            }
    }
    /**
     * isFlashPending is true only for 3 and isFlashSuccessful only for 1; any other value,
     * including 0 from a missing flashStatus, makes both false.
     */
    public boolean isFlashPending(){
        return flashStatus==3?true:false;
    }
    public boolean isFlashSuccessful(){
        return flashStatus==1;
    }

    /**
     * This constructor is protected, yet FlashLoginInfoCreator can still reach it through package
     * access.
     */
    protected FlashLoginInfo(Parcel in) {
        flashStatus = in.readInt();
        phone = in.readString();
        token = in.readString();
        protocolName = in.readString();
        phoneOperator = in.readString();
        protocolDesc = in.readString();
        protocolUrl = in.readString();
    }

    public static final Creator CREATOR = new FlashLoginInfoCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(flashStatus);
        dest.writeString(phone);
        dest.writeString(token);
        dest.writeString(protocolName);
        dest.writeString(phoneOperator);
        dest.writeString(protocolDesc);
        dest.writeString(protocolUrl);
    }

}
