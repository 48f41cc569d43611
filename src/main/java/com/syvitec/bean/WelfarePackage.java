/*
 * Parses a welfare card package and its coupon list. Each parsed coupon is marked received, gets
 * the package's receivable flag, and is preselected only at selectPosition. getCardTypeName maps
 * the type code to a display name.
 */
package com.syvitec.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WelfarePackage {

    public List coupons = new ArrayList();
    public int id;
    public boolean freeAd;
    public String type; // week month quarter year
    public long endTime;
    public boolean receivable;
    public int receiveCoin;
    public int selectPosition;      //默认选中的优惠券位置
    public String receiveText;

    public WelfarePackage(JSONObject jsonObject) {
        id = jsonObject.optInt("id");
        //isFreeAd y=是
        freeAd = jsonObject.optString("isFreeAd", "").equals("y");
        // optString never returns null, so type is non-null for getCardTypeName's contentEquals
        // calls.
        type = jsonObject.optString("type");
        endTime = jsonObject.optLong("endTime");

        //receiveWay y可领取 n不可领取
        receivable = jsonObject.optString("receiveWay", "").equals("y");
        receiveCoin = jsonObject.optInt("receiveWelfareCoin");
        selectPosition = jsonObject.optInt("selectPosition", 0);

        JSONArray array;
        try {
            // getJSONArray throws when welfareCouponDtos is missing or not an array. The catch
            // logs this and leaves coupons empty, or partly filled if a later element fails, and
            // receiveText is still read afterward.
            array = jsonObject.getJSONArray("welfareCouponDtos");
            for (int i = 0; i < array.length(); i++) {
                JSONObject temp = array.getJSONObject(i);
                WelfareCoupon coupon = new WelfareCoupon(temp);
                // Setting status to 1 makes isReceived true for every parsed coupon.
                coupon.status = 1;
                coupon.receivable = receivable;
                // With selectPosition 1 and three coupons, only the second is selected; an
                // out-of-range position such as 5 selects none.
                if (selectPosition == i) {
                    coupon.selected = true;
                } else {
                    coupon.selected = false;
                }
                coupons.add(coupon);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        receiveText = jsonObject.optString("receiveText");
    }

    /**
     * Unknown codes are returned unchanged, so "day" stays "day"; the four known codes map to
     * Chinese card names.
     */
    public String getCardTypeName() {
        String name = type;
        if ("week".contentEquals(type)) {
            name = "周卡";
        } else if ("month".contentEquals(type)) {
            name = "月卡";
        } else if ("quarter".contentEquals(type)) {
            name = "季卡";
        } else if ("year".contentEquals(type)) {
            name = "年卡";
        }
        return name;
    }
}
