// Stand-in for the com.app.sdk.util.base device helper: phone ids from TelephonyManager, ANDROID_ID when refused.
package com.app.sdk.util.base;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class DeviceUtils {

	public static String getDeviceId(Context context) {
		try {
			return telephony(context).getDeviceId();
		} catch (SecurityException e) {
			return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
	}

	public static String getSubscriberId(Context context) {
		try {
			return telephony(context).getSubscriberId();
		} catch (SecurityException e) {
			return null;
		}
	}

	private static TelephonyManager telephony(Context context) {
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}
}
