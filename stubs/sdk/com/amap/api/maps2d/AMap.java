// Stand-in for AMap 2D map's AMap: keeps the markers, camera, location layer and listeners it is given; draws nothing.
package com.amap.api.maps2d;

import android.location.Location;
import android.view.View;

import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
	private final MapView mapView;
	private final UiSettings uiSettings = new UiSettings();
	private final List<Marker> markers = new ArrayList<Marker>();
	private LatLng cameraTarget;
	private MyLocationStyle myLocationStyle;
	private LocationSource locationSource;
	private boolean myLocationEnabled;
	private Location myLocation;
	private OnMarkerClickListener onMarkerClickListener;
	private InfoWindowAdapter infoWindowAdapter;
	private View infoWindow;

	private final LocationSource.OnLocationChangedListener myLocationListener = new LocationSource.OnLocationChangedListener() {
		@Override
		public void onLocationChanged(Location location) {
			myLocation = location;
		}
	};

	private final Marker.InfoWindowHost infoWindowHost = new Marker.InfoWindowHost() {
		@Override
		public void showInfoWindow(Marker marker) {
			if (infoWindowAdapter == null) {
				return;
			}
			View view = infoWindowAdapter.getInfoWindow(marker);
			if (view == null) {
				view = infoWindowAdapter.getInfoContents(marker);
			}
			if (infoWindow != null) {
				mapView.removeView(infoWindow);
			}
			infoWindow = view;
			if (view != null) {
				mapView.addView(view);
			}
		}
	};

	AMap(MapView mapView) {
		this.mapView = mapView;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public void setMyLocationStyle(MyLocationStyle style) {
		myLocationStyle = style;
	}

	public void setLocationSource(LocationSource source) {
		locationSource = source;
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
		if (locationSource != null) {
			if (enabled) {
				locationSource.activate(myLocationListener);
			} else {
				locationSource.deactivate();
			}
		}
	}

	void onResume() {
		if (myLocationEnabled && locationSource != null) {
			locationSource.activate(myLocationListener);
		}
	}

	/**
	 * The update's zoom is dropped and only a target is kept, so zoomTo has no effect here, unlike
	 * AMap, which changes the zoom level.
	 */
	public void moveCamera(CameraUpdate update) {
		if (update.target != null) {
			cameraTarget = update.target;
		}
	}

	public void animateCamera(CameraUpdate update) {
		moveCamera(update);
	}

	public LatLng getCameraTarget() {
		return cameraTarget;
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(infoWindowHost, options);
		markers.add(marker);
		return marker;
	}

	/**
	 * Gives a copy of every marker added so far, whereas AMap gives only the markers on screen.
	 */
	public List<Marker> getMapScreenMarkers() {
		return new ArrayList<Marker>(markers);
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		onMarkerClickListener = listener;
	}

	public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
		infoWindowAdapter = adapter;
	}

	/** What a tap on the marker does on a drawn map: the listener first, else the marker's info window. */
	public void clickMarker(Marker marker) {
		if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(marker)) {
			marker.showInfoWindow();
		}
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	public interface OnInfoWindowClickListener {
		void onInfoWindowClick(Marker marker);
	}

	public interface InfoWindowAdapter {
		View getInfoWindow(Marker marker);

		View getInfoContents(Marker marker);
	}
}
