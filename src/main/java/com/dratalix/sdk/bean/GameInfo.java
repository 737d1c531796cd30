/*
 * Static, read-only accessors over the shared preferences held in InitImpl.sharedPreferences. Role
 * and server getters return the string stored under a fixed key, or a default when that key is
 * absent. The three boolean checks all compare the single "_id" entry against a different action
 * name, so at most one of them is true at a time.
 */
package com.dratalix.sdk.bean;

import com.dratalix.sdk.impl.InitImpl;

/**
 * 游戏内数据
 */
public class GameInfo {

	/**
	 * @return 玩家id
	 */
	public static String getRoleId() {
		// Numeric fields such as level and VIP are also stored and returned as strings. The
		// default "0" is what callers get when the key was never written.
		return InitImpl.sharedPreferences.getString("roleId", "0");
	}

	/**
	 * @return 玩家name
	 */
	public static String getRoleName() {
		return InitImpl.sharedPreferences.getString("roleName", "0");
	}

	/**
	 * @return 玩家等级
	 */
	public static String getRoleLevel() {
		return InitImpl.sharedPreferences.getString("roleLevel", "0");
	}

	/**
	 * @return 服务器id
	 */
	public static String getZoneId() {
		return InitImpl.sharedPreferences.getString("zoneId", "0");
	}

	/**
	 * @return 服务器name
	 */
	public static String getZoneName() {
		return InitImpl.sharedPreferences.getString("zoneName", "0");
	}

	/**
	 * @return 玩家vip等级
	 */
	public static String getVip() {
		return InitImpl.sharedPreferences.getString("vip", "0");
	}

	/**
	 * @return 公会名称
	 */
	public static String getPartyName() {
		// Unlike the other getters, a missing party name falls back to "无" rather than "0".
		return InitImpl.sharedPreferences.getString("partyName", "无");
	}

	/**
	 * @return 玩家当前游戏币
	 */
	public static String getBalance() {
		return InitImpl.sharedPreferences.getString("balance", "0");
	}

	/**
	 * 判断玩家是否创建角色
	 * 
	 * @return 当前行为为创建角色时为true
	 */
	public static boolean isCreatRole() {
		// A missing "_id" yields "", which matches no action name, so all three checks return
		// false. If "_id" is "levelUp", only isLevelUp returns true.
		if (InitImpl.sharedPreferences.getString("_id", "").equals("createRole"))
			return true;
		else
			return false;
	}

	/**
	 * 判断玩家是否选服进入游戏
	 * 
	 * @return 当前行为 为选服切换服务器为true
	 */
	public static boolean isEnterServer() {
		if (InitImpl.sharedPreferences.getString("_id", "").equals("enterServer"))
			return true;
		else
			return false;
	}

	/**
	 * 判断玩家是否升级
	 * 
	 * @return 当前行为为升级时为true
	 */
	public static boolean isLevelUp() {
		if (InitImpl.sharedPreferences.getString("_id", "").equals("levelUp"))
			return true;
		else
			return false;
	}
}
