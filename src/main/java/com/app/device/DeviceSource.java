/*
 * Gives each install one stable random id. The first read makes it and stores it in private
 * preferences, and later reads return the stored value.
 */
package com.app.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;

/**
 * Keeps one random id per install: made on the first read, then stored and read back.
 */
public class DeviceSource {
	private final SharedPreferences preferences;

	private DeviceSource(Context context) {
		preferences = context.getApplicationContext().getSharedPreferences("device_source", Context.MODE_PRIVATE);
	}

	public static DeviceSource getSource(Context context) {
		return new DeviceSource(context);
	}

	public String read() {
		synchronized (DeviceSource.class) {
			String id = preferences.getString("id", null);
			if (id == null) {
				// 18 random bytes encode to exactly 24 Base64 characters with no padding. The
				// class-wide lock stops two instances from each storing a different id.
				byte[] bytes = new byte[18];
				new SecureRandom().nextBytes(bytes);
				id = Base64.encodeToString(bytes, Base64.NO_WRAP);
				preferences.edit().putString("id", id).commit();
			}
			return id;
		}
	}
}
