// Stand-in for AMap 2D map's Marker: keeps what it is given; showInfoWindow asks the map to show its window.
package com.amap.api.maps2d.model;

public final class Marker {
	public interface InfoWindowHost {
		void showInfoWindow(Marker marker);
	}

	private final InfoWindowHost host;
	private LatLng position;
	private final String title;
	private final String snippet;
	private boolean draggable;
	private Object object;

	public Marker(InfoWindowHost host, MarkerOptions options) {
		this.host = host;
		this.position = options.position;
		this.title = options.title;
		this.snippet = options.snippet;
	}

	public void setPosition(LatLng position) {
		this.position = position;
	}

	public LatLng getPosition() {
		return position;
	}

	public String getTitle() {
		return title;
	}

	public String getSnippet() {
		return snippet;
	}

	public void setDraggable(boolean draggable) {
		this.draggable = draggable;
	}

	public void setObject(Object object) {
		this.object = object;
	}

	public Object getObject() {
		return object;
	}

	/**
	 * With no InfoWindowAdapter set on the map nothing is shown, whereas AMap shows a default
	 * window with the title and snippet.
	 */
	public void showInfoWindow() {
		host.showInfoWindow(this);
	}
}
