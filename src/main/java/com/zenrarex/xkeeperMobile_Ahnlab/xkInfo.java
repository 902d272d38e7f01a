package com.zenrarex.xkeeperMobile_Ahnlab;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.main.DashBoardData;

/**
 * What the older screens keep between runs (in the app's preferences), and the child device
 * chosen in this run (kept by the Application).
 */
public class xkInfo {
	private static SharedPreferences GetPreference() {
		return xkMan.GetContext().getSharedPreferences("xkInfo", Context.MODE_PRIVATE);
	}

	public static String GetID() {
		return GetPreference().getString("ID", "");
	}

	static void SetID(String id) {
		GetPreference().edit().putString("ID", id).commit();
	}

	public static String GetPassword() {
		return GetPreference().getString("Password", "");
	}

	static void SetPassword(String password) {
		GetPreference().edit().putString("Password", password).commit();
	}

	public static boolean IsAutoLogin() {
		return GetPreference().getBoolean("AutoLogin", true);
	}

	public static boolean SetAutoLogin(boolean autoLogin) {
		return GetPreference().edit().putBoolean("AutoLogin", autoLogin).commit();
	}

	public static boolean isDisabledAutoLogin() {
		return GetPreference().getBoolean("DisabledAutoLogin", false);
	}

	public static void setDisabledAutoLogin(boolean disabled) {
		GetPreference().edit().putBoolean("DisabledAutoLogin", disabled).commit();
	}

	public static int GetAlarmType() {
		return GetPreference().getInt("AlarmType", 1);
	}

	public static void SetAlarmType(int alarmType) {
		GetPreference().edit().putInt("AlarmType", alarmType).commit();
	}

	public static DashBoardData GetSelectProductData() {
		return xkMan.instance.selectProductData;
	}

	public static void SetSelectProductData(DashBoardData data) {
		xkMan.instance.selectProductData = data;
	}

	public static boolean IsInitGuide() {
		return GetPreference().getBoolean("InitGuide", true);
	}

	public static void SetInitGuide(boolean show) {
		GetPreference().edit().putBoolean("InitGuide", show).commit();
	}

	public static boolean IsInitProductSelectGuide() {
		return GetPreference().getBoolean("InitProductSelectGuide", true);
	}

	public static void SetInitProductSelectGuide(boolean show) {
		GetPreference().edit().putBoolean("InitProductSelectGuide", show).commit();
	}

	public static boolean IsInitDashboardGuideMobile() {
		return GetPreference().getBoolean("InitDashboardGuideMobile", true);
	}

	public static void SetInitDashboardGuideMobile(boolean show) {
		GetPreference().edit().putBoolean("InitDashboardGuideMobile", show).commit();
	}

	public static boolean IsInitDashboardGuidePC() {
		return GetPreference().getBoolean("InitDashboardGuidePC", true);
	}

	public static void SetInitDashboardGuidePC(boolean show) {
		GetPreference().edit().putBoolean("InitDashboardGuidePC", show).commit();
	}

	public static void SetLocationRequestTime(long time) {
		GetPreference().edit().putLong("LocationRequestTime", time).commit();
	}

	/**
	 * The password and the session are forgotten (so no auto-login follows); the ID stays for the
	 * login screen.
	 */
	public static void Logout() {
		GetPreference().edit().remove("Password").commit();
		xkMan.instance.selectProductData = null;
		xkMan.instance.sessionToken = null;
	}

	public static void DeletePreference() {
		GetPreference().edit().clear().commit();
		xkMan.instance.selectProductData = null;
	}

	public static String getLastSyncFCMToken() {
		return GetPreference().getString("LastSyncFCMToken", null);
	}

	public static void setLastSyncFCMToken(String token) {
		GetPreference().edit().putString("LastSyncFCMToken", token).commit();
	}
}
