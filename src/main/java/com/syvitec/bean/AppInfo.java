/*
 * Describes one app or game listing and builds it from a server JSON object. The JSON constructor
 * runs in a fixed order: plain strings and numbers first, then derived values such as a default
 * property flag, the cracked flag and a display label, then the nested open-testing records, and
 * last the channel title that may replace title. The no-argument constructor leaves every field at
 * its Java default, except enabled, which starts true, and opentestingList, which starts as an
 * empty list.
 */
package com.syvitec.bean;

import android.text.TextUtils;

import com.c4197.syvitec.utils.DateFormatter;
import com.c4197.syvitec.utils.JsonUtils;
import com.c4197.syvitec.utils.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppInfo extends AppBaseInfo implements Serializable, Cloneable {
    /**
     * This is the fixed serialization version, and changing it makes previously serialized AppInfo
     * data fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    public int appId;
    public String appType;
    public String authorName;
    public String categoryName;
    public String standardCategoryName;
    public String secStandardCategoryName;
    public int secStandardCategoryId;
    public String versionName;
    public int versionCode;
    /**游戏最新版本*/
    public int latestVersionId;
    /**游戏版本*/
    public int versionId;
    public int hotRate;  // 游戏热度

    public long downloadSize;
    public boolean isCracked;// 破解版
    /**
     * Starts true, and the JSON constructor never changes it.
     */
    public boolean enabled = true;

    public String summary;
    public String description;
    public String icon;
    public String cover;
    public String video;

    public String downloadUrl;
    public String packageName;
    public String title;
    public String gfTitle;//GF直发渠道游戏名
    public String realPackageName;
    public String realInstallPackageName;

    public String smallCover;
    public String supportedLanguages;
    /** 活动(activity) 独家(exclusive) 首发(first) 礼包(giftbag)
     *  热门(hot) 推荐(recommend) 封测(test) 变态(superb) 新游(news)*/
    public String propertyFlag;// 资源属性
    /**
     * The constructor's label chain picks this display text from propertyFlag.
     */
    public String propertyLabel;
    public long openServiceTime;
    public String releasedDatetime;
    public String downloadType; // 下载方式
    public String coopFlag;
    public int downloadCount;
    public int banDownloadFlag;//是否禁止下载


    public String speedDownloadUrl;
    public long speedDownloadSize;
    public String speedVersionName;
    public int speedVersionCode;
    // 是否确认发版时间
    public String confirmPublishTimeFlag;

    // 预约游戏发版时间
    public long releasedTime;

    // 预约人数
    public int foreshowAmount;
    // 游戏预约状态
    public String status;
    public String reminder;
    // 开测列表
    public List opentestingList = new ArrayList();
    public String shareUrl;

    public int hasGiftBagFlag;
    public int btlRebateFlag;
    public int needRoleId;
    public int btGameFlag;
    // 游戏评价
    public float star; // 游戏平均星级
    public String grade;// 游戏等级
    public int awardPoint;
    public String speedDownloadMd5;
    public String speedDownloadSign;
    public String gameChannel;

    public AppInfo() {
    }

    public AppInfo(JSONObject json){
        appType = JsonUtils.getString(json, "app_type");
        authorName = JsonUtils.getString(json, "author_name");
        categoryName = JsonUtils.getString(json, "categoryName");
        // Several alternative key names are passed for one value, so responses using version_name,
        // appVersionName or versionName can all fill this field.
        versionName = JsonUtils.getString(json, "version_name", "appVersionName", "versionName");
        summary = JsonUtils.getString(json, "summary");
        icon = JsonUtils.getString(json, "icon");
        title = JsonUtils.getString(json, "title", "appTitle");
        gfTitle=JsonUtils.getString(json, "gfTitle");
        downloadUrl = JsonUtils.getString(json, "download_url", "downloadUrl");
        packageName = JsonUtils.getString(json, "package_name", "packageName");

        realPackageName = JsonUtils.getString(json, "realPackageName");
        realInstallPackageName = JsonUtils.getString(json, "realInstallPackageName");

        // optInt gives 0 when latest_version_id is missing or not numeric.
        latestVersionId = json.optInt("latest_version_id");
        appId = JsonUtils.getInt(json, "app_id", "appId", "packageId", "package_id");
        // versionCode is set in two passes: first from version_code or versionId, then replaced
        // below when the verionCode or versionCode lookup is nonzero. For example, version_code 10
        // with versionCode 12 ends at 12, while versionCode 0 keeps 10.
        versionCode = JsonUtils.getInt(json, "version_code", "versionId");
        versionId = JsonUtils.getInt(json, "versionId");
        int verionCode = JsonUtils.getInt(json, "verionCode", "versionCode");
        // Zero is treated as absent here, so a real value of 0 can never override the first pass.
        if(verionCode != 0){
            versionCode = verionCode;
        }

        downloadCount = JsonUtils.getInt(json, "download_count", "downloadCount");
        hotRate = JsonUtils.getInt(json, "hotRate");
        downloadSize = JsonUtils.getLong(json, "download_size", "downloadSize");
        smallCover = ListUtils.safeString((json.optString("small_cover")));
        propertyFlag = ListUtils.safeString(json.optString("property_flag"));
        // 没有属性且今天开服时，标记为新游
        openServiceTime = json.optLong("openServiceTime");
        // An empty propertyFlag becomes news only when openServiceTime falls on today according to
        // DateFormatter.isToday; any non-empty flag from the server is kept.
        propertyFlag = TextUtils.isEmpty(propertyFlag) ? (DateFormatter.isToday(openServiceTime) ? "news" : "") : propertyFlag;
        downloadType = ListUtils.safeString(json.optString("download_type"));
        // optString yields an empty string for a missing key, so the equals calls below cannot
        // throw.
        coopFlag = json.optString("coop_flag");
        isCracked = coopFlag.equals("crack");
        // isCracked ends true when coop_flag is crack or modSoftware; modSoftware is tested only
        // if the first check gave false.
        isCracked = isCracked?isCracked:coopFlag.equals("modSoftware");// 标记修改版的软件
        speedVersionName = JsonUtils.getString(json, "speed_version_name");
        standardCategoryName = JsonUtils.getString(json, "standard_category_name", "standardCategoryName");
        secStandardCategoryName = JsonUtils.getString(json, "sec_standard_category_name");
        secStandardCategoryId = JsonUtils.getInt(json, "sec_standard_category_id");
        speedDownloadUrl = JsonUtils.getString(json, "speed_download_url");
        cover = JsonUtils.getString(json, "cover");
        video = JsonUtils.getString(json, "video");
        speedDownloadSize = json.optLong("speed_download_size");
        speedDownloadMd5 = JsonUtils.getString(json, "speed_download_md5");
        speedDownloadSign = JsonUtils.getString(json, "speed_download_sign");
        releasedDatetime = json.optString("releasedDatetime");
        hasGiftBagFlag = JsonUtils.getInt(json, "has_gift_bag_flag");
        btGameFlag = JsonUtils.getInt(json, "btGameFlag");

        grade = JsonUtils.getString(json, "grade");
        // A missing or empty star gives 0. Text that does not parse as a float is caught and
        // ignored, which leaves star at 0.
        try {
            String str = JsonUtils.getString(json, "star");
            if (!TextUtils.isEmpty(str)) {
                star = Float.parseFloat(str);
            }else {
                star = 0;
            }
        } catch (Exception e) {
        }
        speedVersionCode = json.optInt("speed_version_code");

        awardPoint = json.optInt("awardPoint");
        banDownloadFlag = json.optInt("banDownloadFlag");

        supportedLanguages = JsonUtils.getString(json, "supported_languages", "supportLanguage");

        description = ListUtils.safeString(json.optString("description"));
        // 属性标签文字
        if ("activity".equals(propertyFlag)) {
            propertyLabel = "\u6d3b\u52a8";
        } else if ("exclusive".equals(propertyFlag)) {
            propertyLabel = "\u72ec\u5bb6";
        } else if ("first".equals(propertyFlag)) {
            propertyLabel = "\u9996\u53d1";
        } else if ("giftbag".equals(propertyFlag)) {
            propertyLabel = "\u793c\u5305";
        } else if ("hot".equals(propertyFlag)) {
            propertyLabel = "\u70ed\u95e8";
        } else if ("recommend".equals(propertyFlag)) {
            propertyLabel = "\u63a8\u8350";
        } else if ("test".equals(propertyFlag)) {
            propertyLabel = "\u5c01\u6d4b";
        } else if ("superb".equals(propertyFlag)) {
           propertyLabel = "\u53d8\u6001";
        }
        gameChannel = json.optString("game_channel");

        confirmPublishTimeFlag = JsonUtils.getString(json, "confirm_publish_time_flag");

        // released_datetime is read here as a long, separately from the camel-case
        // releasedDatetime, which was kept earlier as text.
        releasedTime = json.optLong("released_datetime");
        // The key is read exactly as foreshow_amout; any other spelling in the response leaves
        // foreshowAmount at 0.
        foreshowAmount = json.optInt("foreshow_amout");

        status = json.optString("status");
        reminder = ListUtils.safeString(json.optString("reminder"));

        shareUrl = JsonUtils.getString(json, "share_url", "shareUrl");

        btlRebateFlag = json.optInt("btl_rebate_flag");
        needRoleId = json.optInt("need_role_id");

        // A missing or non-array opentesting_list leaves the list empty. Non-object elements are
        // skipped, and each object becomes one ServiceRecord, kept in array order.
        JSONArray jsonArray = json.optJSONArray("opentesting_list");
        if(jsonArray != null){
            for(int i=0; i<jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                if(jsonObject == null){
                    continue;
                }
                ServiceRecord record = new ServiceRecord(jsonObject);
                opentestingList.add(record);
            }
        }
        // This runs last, so a non-empty gfTitle overrides whatever title or appTitle supplied.
        if(!TextUtils.isEmpty(gfTitle)){
            title=gfTitle;//GF直发渠道游戏名
        }

    }

    @Override
    public Object clone() {
        // Returns null when super.clone throws CloneNotSupportedException, after printing the
        // stack trace. Callers must therefore handle a null result and cast the Object themselves.
        Object app = null;
        try {
            app = super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return app;
    }



}
