/*
 * Static helpers that turn a view into a bitmap, decode image bytes under a pixel budget, and save
 * or load bitmaps as files in FileUtil's cache directory, named from a url.
 */
package com.dravofen.em.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.view.View;
import android.view.View.MeasureSpec;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtil {
    public static Bitmap viewToBitmap(Context ctx, View view){
        // Measuring with UNSPECIFIED lets the view take its natural size, which layout then
        // applies at the origin so the drawing cache has those dimensions.
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),  
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));  
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());  
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        return view.getDrawingCache();
    }
    public static Bitmap decodeStream(InputStream ins, long fileSize) throws IOException {
        // fileSize is passed on as the pixel budget for decodeBytes.
        byte[] decoded = StreamUtil.readBytes(ins);
        return decodeBytes(decoded, fileSize);
    }

	public static Bitmap decodeBytes(byte[] buf, long decodeSize){
		Options bitmapOptions = new Options();
		bitmapOptions.inJustDecodeBounds = true;
		// Bounds-only pass: fills outWidth and outHeight without allocating pixels.
		BitmapFactory.decodeByteArray(buf, 0, buf.length, bitmapOptions);
		// decodeSize is the most pixels to decode: halve the sides until the image fits
		bitmapOptions.inSampleSize = 1;
		// Example: 4000x3000 with decodeSize 1000000 tests 12000000, then 3000000, then 750000,
		// and stops at 4, giving about 1000x750.
		while ((long) bitmapOptions.outWidth * bitmapOptions.outHeight / bitmapOptions.inSampleSize / bitmapOptions.inSampleSize > decodeSize) {
			bitmapOptions.inSampleSize *= 2;
		}
		bitmapOptions.inJustDecodeBounds = false;
		return BitmapFactory.decodeByteArray(buf, 0, buf.length,bitmapOptions);
	}
    public static Bitmap loadBitmap(String url) throws FileNotFoundException, IOException {
        String filePath = FileUtil.getCacheDir() + FileUtil.getFileName(url);
		File file = new File(filePath);
        // Throws FileNotFoundException when the url has no cached file; the image is decoded at
        // full size.
        InputStream in = new FileInputStream(file);
        byte[] bytes = StreamUtil.readBytes(in);
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}

	public static void saveBitmap(String url, Bitmap bmp)
			throws FileNotFoundException {
		FileUtil.createCacheDir();
		String fileName = FileUtil.getFileName(url);
		File file = FileUtil.getCacheFile(fileName);
		FileOutputStream fout = new FileOutputStream(file);
		// Written as JPEG at quality 100 whatever the source format, so transparency is not kept.
		bmp.compress(CompressFormat.JPEG, 100, fout);
	}
}
