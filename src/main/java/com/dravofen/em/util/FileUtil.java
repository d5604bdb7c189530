package com.dravofen.em.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import com.dravofen.em.constant.ShareTexts;

import java.io.File;

/**
 * The app's folders on external storage: <sdcard>/entermove/ and its cache/ folder.
 */
public class FileUtil {

	public static String getAppDir() {
		// The trailing slash lets callers append names directly. The folder is created on every
		// call if it is missing, and the mkdirs result is ignored.
		String dir = Environment.getExternalStorageDirectory().getPath() + "/entermove/";
		new File(dir).mkdirs();
		return dir;
	}

	public static String getStoragePath() {
		return getAppDir();
	}

	public static String getCacheDir() {
		// The cache folder is not created here; createCacheDir does that.
		return getAppDir() + "cache/";
	}

	public static File getCacheDirectory() {
		return new File(getCacheDir());
	}

	public static void createCacheDir() {
		getCacheDirectory().mkdirs();
	}

	/** The same URL always maps to the same file name. */
	public static String getFileName(String url) {
		// getBytes uses the platform default charset.
		return HashUtil.encode(url.getBytes());
	}

	public static File getCacheFile(String fileName) {
		return new File(getCacheDir(), fileName);
	}

	/** Deletes the files in dir, and with recursive also its sub-folders; dir itself stays. */
	public void clearDirectory(File dir, boolean recursive) {
		File[] files = dir.listFiles();
		// listFiles gives null when dir is missing or is not a folder. Then nothing happens.
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.isDirectory() && recursive) {
				clearDirectory(file, true);
				// A sub-folder is deleted only after it is emptied, because a folder that still
				// has files cannot be deleted. Without recursive, sub-folders are left alone.
				file.delete();
			} else if (file.isFile()) {
				file.delete();
			}
		}
	}

	/** Deletes the cached copy of the file at this URL. */
	public boolean deleteFile(String url) {
		// A null URL returns false. So does a URL with no cached file.
		return url != null && getCacheFile(getFileName(url)).delete();
	}

	public void share(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, ShareTexts.SHARE_TITLE);
		intent.putExtra(Intent.EXTRA_TEXT, ShareTexts.KTV_SHARE_TEXT + ShareTexts.SITE_URL);
		// The chooser lets the user pick the app to share with.
		activity.startActivity(Intent.createChooser(intent, ShareTexts.SHARE_TITLE));
	}
}
