// Stand-in for AMap Services' GeocodeSearch (no online service here): answers on the main looper with code 0; a reverse geocode echoes the point as its address, a name search finds nothing and is kept in lastNameQuery.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class GeocodeSearch {
	public static final String AMAP = "autonavi";
	public static GeocodeQuery lastNameQuery;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnGeocodeSearchListener listener;

	public GeocodeSearch(Context context) {
	}

	public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
		this.listener = listener;
	}

	public void getFromLocationAsyn(final RegeocodeQuery query) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onRegeocodeSearched(new RegeocodeResult(new RegeocodeAddress(String.valueOf(query.point))), 0);
				}
			}
		});
	}

	public void getFromLocationNameAsyn(GeocodeQuery query) {
		lastNameQuery = query;
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onGeocodeSearched(new GeocodeResult(new ArrayList<GeocodeAddress>()), 0);
				}
			}
		});
	}

	public interface OnGeocodeSearchListener {
		void onRegeocodeSearched(RegeocodeResult result, int rCode);

		void onGeocodeSearched(GeocodeResult result, int rCode);
	}
}
