/*
 * Persists the login session in three SharedPreferences files, cookie_id, user and push, and syncs
 * the cookie and user with the static AppState fields. Each instance opens the files in its
 * constructor, so separate instances read and write the same stored data. Every write uses commit,
 * which writes synchronously and returns only once the change is stored.
 */
package com.dravofen.em.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.dravofen.common.model.User;
import com.dravofen.em.constant.AppState;

public class SessionStore {
	// 创造内部变量
	private Context context;
	// Cookie存储
	SharedPreferences cookiePrefs;
	static String cookieKey = "cookie_id";
	// 存入user对象
	SharedPreferences userPrefs;
	// push模块
	SharedPreferences pushPrefs;

	public SessionStore(Context context) {
		this.context = context;
		cookiePrefs = this.context.getSharedPreferences("cookie_id", Context.MODE_PRIVATE);
		userPrefs = this.context.getSharedPreferences("user", Context.MODE_PRIVATE);
		pushPrefs = this.context.getSharedPreferences("push", Context.MODE_PRIVATE);
	}
	
	// 保存当前会话并重新读取
	public void loadSession() {
		// Writes the in-memory session out and reads it back, so AppState.currentUser becomes the
		// reloaded copy, which has no password; AppState.currentUser must be non-null or saveUser
		// throws.
		saveCookie(AppState.cookie);
		AppState.cookie = getCookie();

		new SessionStore(context).saveUser(AppState.currentUser);
		AppState.currentUser = getUser();
	}

	// push提示保存在客户端本地
	public void setPushEnabled(boolean enabled) {
		SharedPreferences.Editor editor = pushPrefs.edit();
		editor.putBoolean("isPush", enabled);
		editor.commit();
	}

	public boolean isPushEnabled() {
		// Push counts as enabled until false is stored.
		return pushPrefs.getBoolean("isPush", true);
	}
	
	
	public void clearPushSettings() {
		pushPrefs.edit() .clear() .commit();
	}

	// 存入cookie
	public void saveCookie(String cookie) {
		Log.d("SharePrepareUtil", "把cookie字符串存入软引");
		SharedPreferences.Editor editor = cookiePrefs.edit();
		// A null cookie acts as removing the key, per the SharedPreferences editor contract.
		editor.putString(cookieKey, cookie);
		editor.commit();
	}

	// 存入本地
	public void saveCurrentCookie() {
		SharedPreferences.Editor editor = cookiePrefs.edit();
		editor.putString(cookieKey, AppState.cookie);
		editor.commit();
	}

	// 清除cookie
	public void clearCookie() {
		Log.d("SharePrepareUtil", "删除Cookie_sid字符串");
		cookiePrefs.edit().clear().commit();
	}

	// 清除User
	public void clearUser() {
		Log.d("SharePrepareUtil", "删除user对象");
		userPrefs.edit().clear().commit();
	}

	public String getCookie() {
		Log.d("SharePrepareUtil", "取出Cookie_sid字符串");
		return cookiePrefs.getString(cookieKey, null);
	}

	public void saveUser(User user) {
		Log.d("SharePrepareUtil", "把user对象存入软引");
		SharedPreferences.Editor editor = userPrefs.edit();
		editor.putInt("id", user.id);
		editor.putString("name", user.name);
		editor.putString("nickName", user.nickName);
		// The password key is deleted rather than written, so getUser falls back to User's default
		// password.
		editor.remove("password");
		editor.putString("phonenum", user.phonenum);
		editor.putString("email", user.email);
		editor.putString("iconPath", user.iconPath);
		editor.putInt("jifen", user.jifen);
		editor.putInt("gameScore", user.gameScore);
		editor.putString("inviteCode", user.inviteCode);
		editor.commit();
	}

	public void saveUserWithScore(User user, int currentJifen) {
		Log.d("SharePrepareUtil", "把user对象存入软引");
		SharedPreferences.Editor editor = userPrefs.edit();
		editor.putInt("id", user.id);
		editor.putString("name", user.name);
		editor.putString("nickName", user.nickName);
		editor.remove("password");
		editor.putString("phonenum", user.phonenum);
		editor.putString("email", user.email);
		editor.putString("iconPath", user.iconPath);
		// Same as saveUser, except that the score stored under jifen comes from currentJifen.
		editor.putInt("jifen", currentJifen);
		editor.putInt("gameScore", user.gameScore);
		editor.putString("inviteCode", user.inviteCode);
		editor.commit();
	}

	public User getUser() {
		Log.d("SharePrepareUtil", "取出user对象");
		// Each read uses a fresh User's field as its default, so missing keys keep those defaults
		// and the result is never null; only gameScore defaults to a literal 0.
		User user = new User();
		user.id = userPrefs.getInt("id", user.id);
		user.name = userPrefs.getString("name", user.name);
		user.nickName = userPrefs.getString("nickName", user.nickName);
		user.password = userPrefs.getString("password", user.password);
		user.phonenum = userPrefs.getString("phonenum", user.phonenum);
		user.email = userPrefs.getString("email", user.email);
		user.iconPath = userPrefs.getString("iconPath", user.iconPath);
		user.jifen = userPrefs.getInt("jifen", user.jifen);
		user.gameScore = userPrefs.getInt("gameScore", 0);
		user.inviteCode = userPrefs.getString("inviteCode", user.inviteCode);
		return user;
	}

	public void trackLaunchCount() {

		// The count file is separate from the session files, so clearCookie and clearUser do not
		// reset it.
		SharedPreferences prefs = context.getSharedPreferences("count", Context.MODE_PRIVATE);
		int launchCount = prefs.getInt("count", 0);
		Log.d("SharePrepareUtil", "" + launchCount);
		// Only a call that finds no stored count (0) wipes the stored and in-memory session; that
		// call stores 1, the next stores 2, and so on.
		if (launchCount == 0) {
			new SessionStore(context).clearCookie();
			new SessionStore(context).clearUser();
			AppState.cookie = null;
			AppState.currentUser = null;
		}
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("count", ++launchCount);
		editor.commit();

	}
}
