// Stand-in for Bugly crash reporting (no Bugly service here): records the set-up call.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
	public static String appId;
	public static boolean debug;

	public static void initCrashReport(Context context, String appId, boolean debug) {
		CrashReport.appId = appId;
		CrashReport.debug = debug;
	}
}
