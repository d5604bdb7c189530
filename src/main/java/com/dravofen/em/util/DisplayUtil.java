/*
 * Reads screen size and density values through a Context's WindowManager or resources, and caches
 * each one in a static field on first success. Zero doubles as the not-yet-read marker, so a call
 * with a null context returns 0 and a later call tries again. Once set, a value is never
 * refreshed, even when a different context is passed.
 */
package com.dravofen.em.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class DisplayUtil {
	private static int screenWidth = 0;
	private static int screenHeight = 0;
	private static float density = 0;
	private static float densityDpi = 0;
	private static float scaledDensity = 0;

	public static WindowManager getWindowManager(Context context) {
		if (context == null) {
			return null;
		}
		return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	}

	public static int getScreenWidth(Context context) {
		// The width is read once from the default display, so a later rotation does not change the
		// cached value.
		if (screenWidth != 0) {
			return screenWidth;
		} else {
			WindowManager wm = getWindowManager(context);
			if (wm != null) {
				Display display = wm.getDefaultDisplay();
				screenWidth = display.getWidth();
			}
			return screenWidth;
		}
	}

	public static int getScreenHeight(Context context) {
		if (screenHeight != 0) {
			return screenHeight;
		} else {
			WindowManager wm = getWindowManager(context);
			if (wm != null) {
				Display display = wm.getDefaultDisplay();
				screenHeight = display.getHeight();
			}
			return screenHeight;
		}
	}

	public static DisplayMetrics getDisplayMetrics(Context context) {
		DisplayMetrics dm = null;
		if (context != null) {
			dm = context.getResources().getDisplayMetrics();
		}
		// Resource metrics are used when the context exists, then overwritten from the default
		// display when a WindowManager is available; with a null context a blank DisplayMetrics is
		// returned.
		WindowManager wm = getWindowManager(context);
		if (dm == null) {
			dm = new DisplayMetrics();
		}
		if (wm != null) {
			wm.getDefaultDisplay().getMetrics(dm);
		}

		return dm;
	}

	public static float getDensity(Context context) {
		if (density == 0) {
			DisplayMetrics dm = getDisplayMetrics(context);
			density = dm.density;
		}
		return density;
	}

	public static float getDensityDpi(Context context) {
		if (densityDpi == 0) {
			DisplayMetrics dm = getDisplayMetrics(context);
			densityDpi = dm.densityDpi;
		}
		return densityDpi;
	}

	public static float getScaledDensity(Context context) {
		if (scaledDensity == 0) {
			DisplayMetrics dm = getDisplayMetrics(context);
			scaledDensity = dm.scaledDensity;
		}
		return scaledDensity;
	}
}
