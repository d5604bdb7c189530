/*
 * Holds process-wide mutable state as static fields that any code can read or overwrite: the
 * session cookie, the logged-in user, location and address, paging and retry settings and a gift
 * exchange. Two helpers read this app's version from the package manager.
 */
package com.dravofen.em.constant;

import android.content.Context;

import com.dravofen.common.model.GiftMoneyExchange;
import com.dravofen.common.model.User;

public class AppState {
	/**
	 * 当前会话的cookie
	 */
	public static String cookie = null;
	/**
	 * 当前登录信息
	 */
	public static User currentUser = null;
	/**
	 * 当前用户使用的纬度
	 */
	public static double latitude = -1;
	/**
	 * 当前用户使用的经度
	 */
	public static double longitude = -1;
	/**
	 * 当前用户的地址
	 */
	public static String address = null;
	
	public static String DEFAULT_CITY = "广州";
	public static String LOGO_FILE_NAME = "Entermove.png";
	public static String LOGO_URL = "http://www.sample-host.example/images/logo.png";
	public static boolean IS_ENABLED = true;
	
	public static int PAGE_LIMIT = 10;
	public static int RETRY_TIMES = 0;
	
	public static GiftMoneyExchange giftExchange;
	
	public static boolean FIRST_LOAD = false;
	
	/**
	 * Returns 0 when the package lookup throws, so a caller cannot tell a failure from a real
	 * version code of 0.
	 */
	public static int getVersionCode(Context context){
		int code = 0;
		try {
			code = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return code;
	}
	
	/**
	 * On any lookup failure the Chinese placeholder text is returned instead of a version name.
	 */
	public static String getVersionName(Context context){
		String version = "没获取到版本号";
		try {
			version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return version;
	}
}
