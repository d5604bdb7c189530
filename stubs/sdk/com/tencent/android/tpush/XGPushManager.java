// Stand-in for XG push (no push service here): records each call and reports success, with this install's token, to the callback. The account "*" unbinds the account.
package com.tencent.android.tpush;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class XGPushManager {
	public static final List<String> calls = new ArrayList<String>();
	public static String account;
	private static final String token = UUID.randomUUID().toString().replace("-", "");

	public static void registerPush(Context context) {
		record("registerPush");
	}

	public static void registerPush(Context context, String account) {
		registerPush(context, account, null);
	}

	public static void registerPush(Context context, String account, XGIOperateCallback callback) {
		record("registerPush:" + account);
		XGPushManager.account = "*".equals(account) ? null : account;
		if (callback != null) {
			callback.onSuccess(token, 0);
		}
	}

	public static void setPushNotificationBuilder(Context context, int id, XGBasicPushNotificationBuilder builder) {
		record("setPushNotificationBuilder:" + id);
	}

	private static synchronized void record(String call) {
		calls.add(call);
	}
}
