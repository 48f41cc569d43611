package com.syvitec.bean;

/**
 * 游戏上报的角色信息（SyviTecSdk.submitExtraData、支付时附带）。
 */
public class PlayUserInfo {

    private int dataType; // 数据类型：1 选择服务器 2 创建角色 3 进入游戏 4 等级提升 5 退出游戏 6 进入副本 7 退出副本 8 VIP等级升级
    private int serverID; // 服务器ID
    private String serverName = ""; // 服务器名称
    private String roleID = ""; // 角色ID
    private String roleName = ""; // 角色名称
    private String partyName = ""; // 帮会
    private int roleLevel; // 角色等级
    private String vip = ""; // 角色VIP
    private long moneyNum; // 剩余元宝
    private long roleCreateTime; // 创建时间（秒或毫秒时间戳）
    private long roleLevelUpTime; // 升级时间
    private int roleGender; // 性别

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public int getServerID() {
        return serverID;
    }

    public void setServerID(int serverID) {
        this.serverID = serverID;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getRoleID() {
        return roleID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public long getMoneyNum() {
        return moneyNum;
    }

    public void setMoneyNum(long moneyNum) {
        this.moneyNum = moneyNum;
    }

    public long getRoleCreateTime() {
        return roleCreateTime;
    }

    public void setRoleCreateTime(long roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public long getRoleLevelUpTime() {
        return roleLevelUpTime;
    }

    public void setRoleLevelUpTime(long roleLevelUpTime) {
        this.roleLevelUpTime = roleLevelUpTime;
    }

    public int getRoleGender() {
        return roleGender;
    }

    public void setRoleGender(int roleGender) {
        this.roleGender = roleGender;
    }

    @Override
    public String toString() {
        return "PlayUserInfo{dataType=" + dataType + ", serverID=" + serverID + ", serverName=" + serverName
                + ", roleID=" + roleID + ", roleName=" + roleName + ", partyName=" + partyName + ", roleLevel=" + roleLevel
                + ", vip=" + vip + ", moneyNum=" + moneyNum + ", roleCreateTime=" + roleCreateTime
                + ", roleLevelUpTime=" + roleLevelUpTime + ", roleGender=" + roleGender + "}";
    }
}
