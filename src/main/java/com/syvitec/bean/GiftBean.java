/*
 * Extends the app record with gift-pack data parsed from the same JSON object. The superclass
 * constructor runs first; this constructor then reads the gift's code, counts, dates and status,
 * and fills several inherited fields only where the superclass left them empty or zero. Two checks
 * answer whether the pack is inside its 淘号 window and whether it can be exchanged for points, and
 * toString prints the main gift fields.
 */
package com.syvitec.bean;

import android.text.TextUtils;

import com.c4197.syvitec.utils.ListUtils;

import org.json.JSONObject;

public class GiftBean extends AppInfo {

    private static final long serialVersionUID = 1L;

    public String giftId;// 礼包id
    public String code;// 领取码
    public String url;// 链接
    public String title2;// 礼包名称
    public String versionId2;// 版本
    public String summary;
    public long publishDatetime;// 发放时间
    public long expiryDatetime;// 失效时间
    public String icon;// 礼包图标
    public String btnStatus;// 礼包使用状态
    public String btnStatusCn;// 领取按钮的状态
    public int remainingCount;// 剩余数量
    public int totalCount;// 总数量
    public int amoyCount;
    public int giftbagCount;
    public int packageTempFlag;

    public long allowTaoDatetime; /*可以淘号时间*/
    public int needInstallGame;/**是否需要安装游戏*/

    /**
     * 游戏礼包
     */
    public String usageDescription;// 使用说明
    public String issueDescription;// 礼包说明
    public String packageTitle;//游戏名称
    public String gameSummary;//游戏简介

    public String take;
    public int exchangePoint; /*积分兑换价*/

    public GiftBean(JSONObject json) {
        super(json);
        usageDescription = ListUtils.safeString(json.optString("usage_description"));
        issueDescription = ListUtils.safeString(json.optString("issue_description"));

        giftId = ListUtils.safeString(json.optString("id"));
        code = ListUtils.safeString(json.optString("code"));// code
        btnStatus = ListUtils.safeString(json.optString("btn_status"));
        btnStatusCn = ListUtils.safeString(json.optString("btn_status_cn"));
        take = ListUtils.safeString(json.optString("take"));

        packageTempFlag = json.optInt("package_temp_flag");
        // title is inherited, and it falls back to package_title only if the superclass left it
        // null or empty. A non-empty gfTitle replaces it again at the end.
        if(TextUtils.isEmpty(title)) {
            title = json.optString("package_title");
        }
        // packageName is overwritten every time, even if the superclass already set it.
        packageName = json.optString("package_name");//:包名
        url = ListUtils.safeString(json.optString("url"));
        // The raw title key goes into title2, which keeps the gift name apart from the inherited
        // title.
        title2 = ListUtils.safeString(json.optString("title"));//:礼包名称
        versionId2 = ListUtils.safeString(json.optString("version_id"));//: 游戏版本号
        summary = ListUtils.safeString(json.optString("summary"));
        packageTitle = ListUtils.safeString(json.optString("package_title"));
        gameSummary = ListUtils.safeString(json.optString("game_summary")); /*游戏摘要*/
        publishDatetime = json.optLong("publish_datetime");
        expiryDatetime = json.optLong("expiry_datetime");
        icon = ListUtils.safeString(json.optString("icon"));

        remainingCount = json.optInt("remaining_count");//:剩余数量
        totalCount = json.optInt("total_count");
        amoyCount = json.optInt("amoy_count");
        giftbagCount = json.optInt("giftbagCount");

        // Same fallback pattern as title: package_status and package_released_datetime are used
        // only when the inherited status is empty or releasedTime is 0.
        if(TextUtils.isEmpty(status)) {
            status = json.optString("package_status");
        }

        if(releasedTime == 0) {
            releasedTime = json.optLong("package_released_datetime");
        }

        allowTaoDatetime = json.optLong("allowTaoDatetime");
        needInstallGame = json.optInt("needInstallGame");
        exchangePoint = json.optInt("exchangePoint");
        // Runs last, so a non-empty inherited gfTitle wins over both the superclass title and the
        // package_title fallback.
        if(!TextUtils.isEmpty(gfTitle)) {
            title = gfTitle;
        }
    }

    /*是否在淘号时间内*/
    public boolean isWithinTaoWindow() {
        // True only when none remain, a 淘号 time was given, and now is before that time. For
        // example, remainingCount 0 with allowTaoDatetime one hour ahead gives true, while a count
        // of 1 gives false at any time.
        return remainingCount <= 0 /*领完*/ && allowTaoDatetime > 0 /*有淘号时间*/ && System.currentTimeMillis() < allowTaoDatetime; /*淘号时间内*/
    }

    /*是否可以进行积分兑换*/
    public boolean isExchangeable() {
        // Any positive exchangePoint makes the pack exchangeable, and the 0 from a missing key
        // does not.
        return exchangePoint > 0;
    }

    /**
     * Prints the inherited title, prints versionId2 under the label versionId, and prints
     * remainingCount as surplusCount.
     */
    @Override
    public String toString() {
        return "EntityGiftBean [giftId=" + giftId + ", code=" + code
                + ", url=" + url + ", title=" + title + ", versionId="
                + versionId2 + ", summary=" + summary + ", publish_datetime="
                + publishDatetime + ", expiry_datetime=" + expiryDatetime
                + ", icon=" + icon
                + ", take=" + take
                + ", btn_status_cn=" + btnStatusCn
                + ", btn_status=" + btnStatus + ", package_temp_flag=" + packageTempFlag
                + ", usageDescription=" + usageDescription
                + ", issueDescription=" + issueDescription
                + ", surplusCount=" + remainingCount
                + ", totalCount=" + totalCount
                + "]";
    }

    /**
     * Not set in the constructor, so it is false until a caller sets it.
     */
    public boolean isAvailable;
}
