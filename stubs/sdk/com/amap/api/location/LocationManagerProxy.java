// Stand-in for AMap Location SDK v1's LocationManagerProxy: reports the fix set by the system properties amap.latitude, amap.longitude (and amap.address) on the main looper; none when they are unset.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LocationManagerProxy {
	private final Handler handler = new Handler(Looper.getMainLooper());

	public static LocationManagerProxy getInstance(Context context) {
		return new LocationManagerProxy();
	}

	public void requestLocationUpdates(String provider, long minTime, float minDistance, final AMapLocationListener listener) {
		String lat = System.getProperty("amap.latitude");
		String lng = System.getProperty("amap.longitude");
		if (lat == null || lng == null) {
			return;
		}
		final AMapLocation location = new AMapLocation(provider);
		location.setLatitude(Double.parseDouble(lat));
		location.setLongitude(Double.parseDouble(lng));
		location.setAddress(System.getProperty("amap.address"));
		location.setTime(System.currentTimeMillis());
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onLocationChanged(location);
			}
		});
	}

	public void removeUpdates(AMapLocationListener listener) {
		// Ignores the listener and drops every pending fix; the SDK stops only that listener's
		// updates.
		handler.removeCallbacksAndMessages(null);
	}

	public void destory() {
		handler.removeCallbacksAndMessages(null);
	}
}
