package com.dravofen.em.adapter;

import android.content.Context;

import com.dravofen.em.util.DensityUtil;
import com.dravofen.em.util.DisplayUtil;

/**
 * Scales a pixel size drawn for a 360dp wide screen to the width of this one.
 */
public class ScreenAdapter {
	private static final int DESIGN_WIDTH_DP = 360;

	public static int scale(Context context, int px) {
		int screenWidth = DisplayUtil.getScreenWidth(context);
		if (screenWidth <= 0) {
			return px;
		}
		// Multiplying first keeps precision: 100 px on a 1080 px screen where dpToPx gives 990
		// becomes 109.
		return px * screenWidth / DensityUtil.dpToPx(context, DESIGN_WIDTH_DP);
	}
}
