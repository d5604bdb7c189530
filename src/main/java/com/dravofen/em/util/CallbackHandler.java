/*
 * Unpacks messages with what 0 that the load tasks post, and calls the callback they carry with
 * the bitmap and url on the handler's thread.
 */
package com.dravofen.em.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

final class CallbackHandler extends Handler {
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			Bitmap bitmap = (Bitmap) msg.obj;
			String imageUrl = msg.getData().getString("image_url");
			ImageLoader.ImageCallback callback = (ImageLoader.ImageCallback) msg.getData()
					.getSerializable("listener");
			// Callers may pass a null callback.
			if (callback != null) {
				callback.onImageLoaded(bitmap, imageUrl);
			}
			break;
		default:
			break;
		}
	}
}
