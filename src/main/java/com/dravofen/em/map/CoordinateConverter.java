package com.dravofen.em.map;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * Turns a search service point into a map position.
 */
public class CoordinateConverter {

	/**
	 * Latitude and longitude are copied unchanged.
	 */
	public static LatLng toLatLng(LatLonPoint point) {
		return new LatLng(point.getLatitude(), point.getLongitude());
	}
}
