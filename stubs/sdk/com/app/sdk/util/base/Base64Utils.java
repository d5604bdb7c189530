// Stand-in for the com.app.sdk.util.base Base64 helper; hands on to android.util.Base64.
package com.app.sdk.util.base;

import android.util.Base64;

public class Base64Utils {

	public static String encode(byte[] data, int flags) {
		return Base64.encodeToString(data, flags);
	}

	public static byte[] decode(String s) {
		return Base64.decode(s, Base64.DEFAULT);
	}
}
