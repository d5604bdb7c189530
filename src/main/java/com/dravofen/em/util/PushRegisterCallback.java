/*
 * Receives the result of registerWithAccount: on success it stores push as enabled and installs a
 * notification style, and on failure it only logs.
 */
package com.dravofen.em.util;

import android.app.Notification;
import android.media.RingtoneManager;
import android.util.Log;

import com.dravofen.entermove.R;
import com.tencent.android.tpush.XGBasicPushNotificationBuilder;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;

class PushRegisterCallback implements XGIOperateCallback {
	final PushManager owner;

	PushRegisterCallback(PushManager owner) {
		this.owner = owner;
	}

	// 注册成功的回调
	@SuppressWarnings("deprecation")
	@Override
	public void onSuccess(Object data, int flag) {
		Log.d("TPush", "注册成功，设备token为：" + data);

		new SessionStore(owner.context).setPushEnabled(true);

		XGBasicPushNotificationBuilder builder = new XGBasicPushNotificationBuilder();
		// Notifications built with this use the tupian drawable, the default alarm ringtone as
		// sound and the default vibration, and are not removed by clear-all.
		builder.setIcon(R.drawable.tupian).setSound(RingtoneManager.getActualDefaultRingtoneUri(owner.context, RingtoneManager.TYPE_ALARM)).setDefaults(Notification.DEFAULT_VIBRATE).setFlags(Notification.FLAG_NO_CLEAR);

		// The builder is registered under id 2.
		XGPushManager.setPushNotificationBuilder(owner.context, 2, builder);
	}

	@Override
	public void onFail(Object data, int errCode, String msg) {
		Log.d("TPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
	}
}
