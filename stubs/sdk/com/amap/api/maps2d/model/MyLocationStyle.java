// Stand-in for AMap 2D map's MyLocationStyle; the stand-in draws nothing, so the style is only accepted.
package com.amap.api.maps2d.model;

public final class MyLocationStyle {

	public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
		return this;
	}

	public MyLocationStyle strokeColor(int color) {
		return this;
	}

	public MyLocationStyle radiusFillColor(int color) {
		return this;
	}

	public MyLocationStyle strokeWidth(float width) {
		return this;
	}
}
