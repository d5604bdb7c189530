// Stand-in for Bugly crash reporting (no Bugly service here): records the set-up call, and like Bugly catches uncaught crashes: each is kept in crashes, and the process goes on.
package com.tencent.bugly.crashreport;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CrashReport {
	public static String appId;
	public static boolean debug;
	public static final List<Throwable> crashes = new CopyOnWriteArrayList<Throwable>();

	public static void initCrashReport(Context context, String appId, boolean debug) {
		CrashReport.appId = appId;
		CrashReport.debug = debug;
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread thread, Throwable ex) {
				ex.printStackTrace();
				crashes.add(ex);
			}
		});
	}
}
