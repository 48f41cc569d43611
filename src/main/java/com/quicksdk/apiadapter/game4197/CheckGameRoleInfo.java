package com.quicksdk.apiadapter.game4197;

import android.text.TextUtils;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;

/**
 * 游戏传来的角色信息里，要按数字读的项(区服 id、等级、创建时间)不是数字时记下并置 0，其余空值置空串
 */
public class CheckGameRoleInfo {

	public static void setGameRoleInfo(GameRoleInfo roleInfo) {
		roleInfo.setServerID(number("serverID", roleInfo.getServerID()));
		roleInfo.setGameRoleLevel(number("gameRoleLevel", roleInfo.getGameRoleLevel()));
		roleInfo.setRoleCreateTime(number("roleCreateTime", roleInfo.getRoleCreateTime()));
		roleInfo.setServerName(text(roleInfo.getServerName()));
		roleInfo.setGameRoleID(text(roleInfo.getGameRoleID()));
		roleInfo.setGameRoleName(text(roleInfo.getGameRoleName()));
		roleInfo.setVipLevel(text(roleInfo.getVipLevel()));
	}

	private static String number(String name, String value) {
		if (!TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value.trim())) {
			return value.trim();
		}
		Log.e(ActivityAdapter.TAG, "GameRoleInfo." + name + " is not a number: " + value);
		return "0";
	}

	private static String text(String value) {
		return value == null ? "" : value;
	}
}
