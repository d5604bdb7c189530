// Stand-in for the com.app.sdk.util.base string helper.
package com.app.sdk.util.base;

public class StringUtils {

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}
}
