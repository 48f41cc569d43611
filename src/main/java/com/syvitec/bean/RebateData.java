/*
 * Describes one rebate activity for a package: its title, icon, tag, content, minimum recharge,
 * time range, channel, type, progress and time state. It is filled either from a server JSON
 * object or from a Parcel, and RebateActivityCreator serves as its CREATOR. The Parcel reader and
 * writeToParcel share one field order that differs from the JSON constructor's order, so changes
 * must touch both parcel methods together.
 */
package com.syvitec.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class RebateData implements Parcelable {
    /**
     * id
     */
    public int id;
    /**
     * 活动包id
     */
    public int packageId;
    /**
     * 包名
     */
    public String packageName;
    /**
     * icon地址
     */
    public String icon;
    /**
     * 活动标题
     */
    public String activityTitle;
    /**
     * 标签类型
     */
    public int activityFlag;
    /**
     * 标签名字
     */
    public String flagName;
    /**
     * 活动内容
     */
    public String activityContent;
    /**
     * 最小充值金额
     */
    public int rechargeMin;
    /**
     * 开始时间
     */
    public long startTime;
    /**
     * 结束时间
     */
    public long endTime;
    /**
     * 渠道类型
     */
    public int activityWay;
    /**
     * 渠道名字
     */
    public String wayName;
    /**
     * 活动类型
     */
    public int activityType;
    /**
     * 活动类型名字
     */
    public String typeName;
    /**
     * 创建时间
     */
    public long createTime;
    /**
     * 进度
     */
    public String scheduleName;
    /**
     * 进度状态
     */
    public int scheduleStatus;
    /**
     * 活动状态
     */
    public int timeState;

    /**
     * packageId comes from warehousePackageId, packageName from title, the three times from the
     * Millis keys as longs, and scheduleStatus from the key scheduleStatu; absent numbers become
     * 0.
     */
    public RebateData(JSONObject object) {
        this.id = object.optInt("id");
        this.packageId = object.optInt("warehousePackageId");
        this.activityTitle = object.optString("activityTitle");
        this.icon = object.optString("icon");
        this.packageName = object.optString("title");
        this.flagName = object.optString("flagName");
        this.activityFlag = object.optInt("activityFlag");
        this.activityContent = object.optString("activityContent");
        this.rechargeMin = object.optInt("rechargeMin");
        this.startTime = object.optLong("beginTimeMillis");
        this.endTime = object.optLong("endTimeMillis");
        this.activityWay = object.optInt("activityWay");
        this.wayName = object.optString("wayName");
        this.activityType = object.optInt("activityType");
        this.typeName = object.optString("typeName");
        this.createTime = object.optLong("createTimeMillis");
        this.scheduleName = object.optString("scheduleName");
        this.scheduleStatus = object.optInt("scheduleStatu");
        this.timeState = object.optInt("timeState");
    }

    /**
     * 活动是否进行中
     */
    public boolean isOngoing() {
        // Only timeState 1 counts as ongoing; every other value, including 0 from a missing key,
        // does not.
        return timeState == 1;
    }

    /**
     * Reads in writeToParcel's order, with icon before activityTitle unlike the JSON constructor;
     * any mismatch would shift every later value.
     */
    protected RebateData(Parcel in) {
        id = in.readInt();
        packageId = in.readInt();
        icon = in.readString();
        activityTitle = in.readString();
        packageName = in.readString();
        activityFlag = in.readInt();
        flagName = in.readString();
        activityContent = in.readString();
        rechargeMin = in.readInt();
        startTime = in.readLong();
        endTime = in.readLong();
        activityWay = in.readInt();
        wayName = in.readString();
        activityType = in.readInt();
        typeName = in.readString();
        createTime = in.readLong();
        scheduleName = in.readString();
        scheduleStatus = in.readInt();
        timeState = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each int, long or string written here must be read back by the Parcel constructor at the
        // same position and with the same type.
        dest.writeInt(id);
        dest.writeInt(packageId);
        dest.writeString(icon);
        dest.writeString(activityTitle);
        dest.writeString(packageName);
        dest.writeInt(activityFlag);
        dest.writeString(flagName);
        dest.writeString(activityContent);
        dest.writeInt(rechargeMin);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeInt(activityWay);
        dest.writeString(wayName);
        dest.writeInt(activityType);
        dest.writeString(typeName);
        dest.writeLong(createTime);
        dest.writeString(scheduleName);
        dest.writeInt(scheduleStatus);
        dest.writeInt(timeState);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name when unparceling RebateData.
     */
    public static final Creator CREATOR = new RebateActivityCreator();

    @Override
    public String toString() {
        // The labels title and content show activityTitle and activityContent, and scheduleStatu
        // shows scheduleStatus.
        return "EntityRebateActivityBean{" +
                "id=" + id +
                ", packageId=" + packageId +
                ", icon='" + icon + '\'' +
                ", title='" + activityTitle + '\'' +
                ", packageName='" + packageName + '\'' +
                ", activityFlag=" + activityFlag +
                ", flagName='" + flagName + '\'' +
                ", content='" + activityContent + '\'' +
                ", rechargeMin=" + rechargeMin +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", activityWay=" + activityWay +
                ", wayName='" + wayName + '\'' +
                ", activityType=" + activityType +
                ", typeName='" + typeName + '\'' +
                ", createTime=" + createTime +
                ", scheduleName='" + scheduleName + '\'' +
                ", scheduleStatu=" + scheduleStatus +
                ", timeState=" + timeState +
                '}';
    }
}
