/*
 * Runs on ImageLoader's executor: downloads one image, decodes it, keeps it in the loader's memory
 * cache and passes it to BitmapUtil.saveBitmap under the same url, then posts it to
 * ImageLoader.handler so the callback runs on that handler's thread.
 */
package com.dravofen.em.util;

import android.graphics.Bitmap;
import android.os.Message;

import java.io.InputStream;

class CacheLoadTask implements Runnable {
	final ImageLoader loader;
	final String url;
	final long maxSize;
	final ImageLoader.ImageCallback callback;

	CacheLoadTask(ImageLoader loader, String url, long maxSize,
			ImageLoader.ImageCallback callback) {
		this.loader = loader;
		this.url = url;
		this.maxSize = maxSize;
		this.callback = callback;
	}

	public void run() {
		try {
			InputStream stream = HttpUtil.openStream(url);
			byte[] data = StreamUtil.readBytes(stream);
			Bitmap bitmap = BitmapUtil.decodeBytes(data,maxSize);

			loader.cacheBitmap(url, bitmap);
			BitmapUtil.saveBitmap(url, bitmap);

			// The what value 0 and the bundle keys must match CallbackHandler; any exception above
			// means no message is sent, so the callback is never called.
			Message msg = ImageLoader.handler.obtainMessage(0);
			msg.getData().putString("image_url", url);
			msg.getData().putSerializable("listener", callback);
			msg.obj = bitmap;
			ImageLoader.handler.sendMessage(msg);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
