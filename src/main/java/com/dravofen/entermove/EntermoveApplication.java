package com.dravofen.entermove;

import android.app.Application;

import com.d.a.b.c_2;
import com.d.a.b.d_2;
import com.d.a.b.e_2;
import com.dravofen.em.util.FileUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;

/**
 * Runs once per process, before any activity. Crash reporting is set up first, so a failure in the
 * image-loader setup below is already reported.
 */
public class EntermoveApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();

		CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
		
		new File(FileUtil.getAppDir());
		c_2 options = new c_2.a_2().c(R.drawable.tupian)
		.d(R.drawable.tupian)
		.b(true)
				.c(true).d();
		e_2 config = new e_2.a_2(getApplicationContext())
		.a(10)
				.a(new com.d.a.b.d.a_2(getApplicationContext())).a(new com.d.a.b.b.a_2(true))
				.a(options).c();
		d_2.a().a(config);
	}
}
