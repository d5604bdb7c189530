/*
 * Image-load callback that puts each loaded bitmap into the fragment's userPhoto view and ignores
 * the image URL it is given.
 */
package com.dravofen.entermove;

import android.graphics.Bitmap;

import com.dravofen.em.util.ImageLoader;

class Fragment3PhotoLoadListener implements ImageLoader.ImageCallback {
	final Fragment3 fragment;

	Fragment3PhotoLoadListener(Fragment3 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onImageLoaded(Bitmap bitmap, String imageUrl) {
		fragment.userPhoto.setImageBitmap(bitmap);
	}
}
