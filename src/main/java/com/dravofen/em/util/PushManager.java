/*
 * Controls push registration for a Context, either under the current user's id, for the device
 * alone, or with the account "*", and keeps the enabled flag in SessionStore.
 */
package com.dravofen.em.util;

import android.content.Context;

import com.dravofen.em.constant.AppState;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

public class PushManager {
	Context context;

	@SuppressWarnings("static-access")
	public PushManager(Context context) {
		this.context = context;
	}

	/*
	 * 使用当前用户账号注册PUSH提示
	 */
	public void registerWithAccount() {
		// AppState.currentUser must be set; the enabled flag is stored only when
		// PushRegisterCallback reports success.
		XGPushManager.registerPush(context, String.valueOf(AppState.currentUser.id), new PushRegisterCallback(this));
	}

	/*
	 * 开启 关闭
	 */
	@SuppressWarnings("static-access")
	public void enablePush() {
		XGPushConfig.enableDebug(context, true);
		XGPushManager.registerPush(context);
		new SessionStore(context).setPushEnabled(true);
	}

	@SuppressWarnings("static-access")
	public void disablePush() {
		XGPushManager.registerPush(context, "*");
		new SessionStore(context).setPushEnabled(false);
	}
}
