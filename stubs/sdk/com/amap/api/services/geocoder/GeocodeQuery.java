// Stand-in for AMap Services' GeocodeQuery: a place name and a city.
package com.amap.api.services.geocoder;

public class GeocodeQuery {

	public GeocodeQuery(String locationName, String city) {
	}
}
