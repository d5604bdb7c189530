// Stand-in for AMap Services' RegeocodeQuery: a point, a radius in metres and a coordinate type.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
	final LatLonPoint point;

	/**
	 * Drops the radius and coordinate type, which the SDK's query keeps.
	 */
	public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
		this.point = point;
	}
}
