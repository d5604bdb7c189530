/*
 * Puts remote images into views through three tiers: a url-keyed map of soft references,
 * BitmapUtil.loadBitmap, and a download on a pool of ten threads. Hits in the first two tiers set
 * the image synchronously and never call the callback; only downloads report back, through a task
 * and the shared static handler. displayOnImageView downloads with LoadTask, which does not cache,
 * while displayOnView uses CacheLoadTask, which fills the memory cache and calls
 * BitmapUtil.saveBitmap.
 */
package com.dravofen.em.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import java.io.Serializable;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {
	public interface ImageCallback extends Serializable {
		public void onImageLoaded(Bitmap bitmap, String imageUrl);
	}

	

	private static final String LISTENER_KEY = "listener";
	private static final String IMAGE_URL_KEY = "image_url";
	// 图片缓存
	private HashMap<String, SoftReference<Bitmap>> memoryCache;
	// 缓存线程
	private ExecutorService executor;
	/**
	 * Handler() binds to the Looper of the thread that first initialises this class, and that is
	 * where callbacks run.
	 */
	static Handler handler = new CallbackHandler();

	

	public ImageLoader() {
		memoryCache = new HashMap<String, SoftReference<Bitmap>>();
		executor = Executors.newFixedThreadPool(10);
	}

	public void clearCache() {
		for (Map.Entry<String, SoftReference<Bitmap>> entry : memoryCache
				.entrySet()) {
			SoftReference<Bitmap> ref = entry.getValue();
			if (ref != null) {
				Bitmap bitmap = ref.get();
				if (bitmap != null && !bitmap.isRecycled()) {
					bitmap.recycle();
				}
			}
		}
		// After shutdown, any display call that reaches the download step is rejected by submit.
		if (!executor.isShutdown()) {
			executor.shutdown();
		}

	}
	/*
	 * 加载图片到ImageView 的方法，内部带有缓存处理机制，可直接调用，参数是ImageView 控件，图片 URL,最大显示尺寸，回调
	 */

	public void displayOnImageView(ImageView imageView, String imageUrl,
			long maxSize, ImageCallback callback) {
		if (memoryCache.containsKey(imageUrl)) {
			SoftReference<Bitmap> ref = memoryCache.get(imageUrl);
			// A present key can still hold a reference the collector has cleared; then the lookup
			// falls through to the next tier.
			Bitmap bitmap = ref != null ? ref.get() : null;
			if (bitmap != null) {
				imageView.setImageBitmap(bitmap);
				return;
			}
		}
		try {

			// If local cache already exists, load directly
			Bitmap bitmap = BitmapUtil.loadBitmap(imageUrl);
			if (bitmap != null) {
				cacheBitmap(imageUrl, bitmap);
				imageView.setImageBitmap(bitmap);
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		executor.submit(new LoadTask(this, imageUrl, maxSize, callback));

	}
	public void displayOnView(View view, String imageUrl, long maxSize,
			ImageCallback callback) {
		if (memoryCache.containsKey(imageUrl)) {
			SoftReference<Bitmap> ref = memoryCache.get(imageUrl);
			Bitmap bitmap = ref != null ? ref.get() : null;
			if (bitmap != null) {
				((ImageView) view).setImageBitmap(bitmap);
				return;
			}
		}
		try {

			// If local cache already exists, load directly
			Bitmap bitmap = BitmapUtil.loadBitmap(imageUrl);
			if (bitmap != null) {
				cacheBitmap(imageUrl, bitmap);
				((ImageView) view).setImageBitmap(bitmap);
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		executor.submit(new CacheLoadTask(this, imageUrl, maxSize, callback));

	}
	final void cacheBitmap(String imageUrl, Bitmap bitmap) {
		if (bitmap != null) {
			memoryCache.put(imageUrl, new SoftReference<Bitmap>(bitmap));
		}
	}

}
