// Stand-in for Umeng Social 4.x's UMImage: an image from the app's resources.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage implements UMediaObject {
	public final int resId;

	public UMImage(Context context, int resId) {
		this.resId = resId;
	}
}
