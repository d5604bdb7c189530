// Stand-in for AMap Location SDK v1's provider names.
package com.amap.api.location;

public class LocationProviderProxy {
	public static final String AMapNetwork = "lbs";
}
