/*
 * Converts between dp, sp and pixels using the densities from DisplayUtil. The float versions
 * return -1 for a null context, and the int versions add 0.5 and truncate, which rounds
 * non-negative results to the nearest integer.
 */
package com.dravofen.em.util;

import android.content.Context;

public class DensityUtil {
    public static float dpToPxF(Context ctx, float dpValue) {
        if (ctx == null) {
            return -1f;
        }
        return dpValue * DisplayUtil.getDensity(ctx);
    }

    public static int dpToPx(Context ctx, float dpValue) {
        // Example: 1 dp at density 2.75 gives 2.75 + 0.5 = 3.25, truncated to 3; a null context
        // gives -1 + 0.5, truncated to 0.
        return (int) (DensityUtil.dpToPxF(ctx, dpValue) + 0.5f);
    }

    public static float pxToDpF(Context ctx, float pxValue) {
        if (ctx == null) {
            return -1f;
        }
        return pxValue / DisplayUtil.getDensity(ctx);
    }

    public static int pxToDp(Context ctx, float pxValue) {
        return (int) (DensityUtil.pxToDpF(ctx, pxValue) + 0.5f);
    }

    public static float pxToSpF(Context ctx, float pxValue) {
        if (ctx == null) {
            return -1f;
        }
        return pxValue / DisplayUtil.getScaledDensity(ctx);
    }

    public static int pxToSp(Context ctx, float pxValue) {
        return (int) (DensityUtil.pxToSpF(ctx, pxValue) + 0.5f);
    }

    public static float spToPxF(Context ctx, float spValue) {
        if (ctx == null) {
            return -1f;
        }
        return spValue * DisplayUtil.getScaledDensity(ctx);
    }

    public static int spToPx(Context ctx, float spValue) {
        return (int) (DensityUtil.spToPxF(ctx, spValue) + 0.5f);
    }
}
