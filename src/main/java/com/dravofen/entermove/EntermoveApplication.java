/*
 * At process start, sets up crash reporting and configures the shared ImageLoader with caching and
 * a placeholder image.
 */
package com.dravofen.entermove;

import android.app.Application;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.dravofen.em.support.CrashHandler;
import com.dravofen.em.util.FileUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;

public class EntermoveApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();

		CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
		// Installs the app's own CrashHandler after Bugly has been set up.
		CrashHandler.getInstance().init(getApplicationContext());
		
		new File(FileUtil.getAppDir());
		// The tupian drawable is shown both for an empty image URI and for a failed load; images
		// are cached in memory and on disk.
		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.tupian)
		.showImageOnFail(R.drawable.tupian)
		.cacheInMemory(true)
				.cacheOnDisc(true).build();
		// Ten download threads; passing true to BaseImageDecoder turns on decoder logging.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
		.threadPoolSize(10)
				.imageDownloader(new com.nostra13.universalimageloader.core.download.BaseImageDownloader(getApplicationContext())).imageDecoder(new com.nostra13.universalimageloader.core.decode.BaseImageDecoder(true))
				.defaultDisplayImageOptions(options).build();
		// ImageLoader must be initialised before any screen calls displayImage, which is why this
		// is done in Application.onCreate.
		ImageLoader.getInstance().init(config);
	}
}
