/*
 * Receives images loaded by ImageLoader and sets each bitmap on the account photo view, without
 * using the URL.
 */
package com.dravofen.entermove;

import android.graphics.Bitmap;

import com.dravofen.em.util.ImageLoader;

class MyAccountPhotoLoadListener implements ImageLoader.ImageCallback {
		final MyAccountActivity activity;

		MyAccountPhotoLoadListener(MyAccountActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onImageLoaded(Bitmap bitmap, String imageUrl) {
			activity.myaccout_photo.setImageBitmap(bitmap);
		}
	};
