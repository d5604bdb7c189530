// Stand-in for AMap 2D map's BitmapDescriptorFactory.
package com.amap.api.maps2d.model;

public final class BitmapDescriptorFactory {
	public static final float HUE_RED = 0.0F;
	public static final float HUE_BLUE = 240.0F;

	public static BitmapDescriptor defaultMarker(float hue) {
		return new BitmapDescriptor(hue);
	}
}
