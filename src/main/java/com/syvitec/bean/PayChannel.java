/*
 * Describes one payment channel parsed from JSON and parceled field by field, with
 * PayChannelCreator as its CREATOR for rebuilding it on the receiving side.
 */
package com.syvitec.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class PayChannel implements Parcelable {
    public String id;
    public String name;
    public String code;
    public String icon;
    public boolean useCouponFlag;
    public boolean useWelfareCoinFlag;

    public PayChannel() {
    }


    public PayChannel(JSONObject object) {
        this.id = object.optString("id");
        this.name = object.optString("name");
        this.code = object.optString("code");
        this.icon = object.optString("icon");
        // Only the integer 1 sets a flag; 0, 2 or a missing key leave it false.
        this.useCouponFlag = object.optInt("useCouponFlag", 0) == 1;
        this.useWelfareCoinFlag = object.optInt("useWelfareCoinFlag", 0) == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as four strings followed by two flag bytes; whatever reads the Parcel must
        // consume them in this order and with these types.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeString(this.icon);
        dest.writeByte((byte) (this.useCouponFlag ? 1 : 0));
        dest.writeByte((byte) (this.useWelfareCoinFlag ? 1 : 0));
    }

    public static final Parcelable.Creator CREATOR = new PayChannelCreator();
}
