// Stand-in for AMap 2D map's BitmapDescriptor: the hue of a default marker.
package com.amap.api.maps2d.model;

public final class BitmapDescriptor {
	final float hue;

	BitmapDescriptor(float hue) {
		this.hue = hue;
	}
}
