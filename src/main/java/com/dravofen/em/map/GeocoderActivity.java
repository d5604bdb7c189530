/*
 * Shows one shop on an AMap 2D map and looks up its location in both directions. onCreate reads a
 * Shop from the intent, runs init to build the map, the two markers, the search client and the
 * progress dialog, then starts a reverse lookup of the shop's lat/lng. The buttons rerun that
 * reverse lookup on the stored point, or run a forward lookup on the shop's address text. Both
 * lookups are asynchronous and come back to onGeocodeSearched or onRegeocodeSearched, which close
 * the shared dialog, zoom to level 15 and move the blue marker (forward) or the red marker
 * (reverse). Every activity lifecycle call is passed on to mapView.
 */
package com.dravofen.em.map;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.dravofen.common.model.Shop;
import com.dravofen.entermove.BaseActivity;
import com.dravofen.entermove.R;
import com.dravofen.em.util.ToastUtil;

/**
 * 在地图上显示店铺位置，支持地理编码与逆地理编码查询
 * */

public class GeocoderActivity extends BaseActivity implements View.OnClickListener, GeocodeSearch.OnGeocodeSearchListener {
	private ProgressDialog progDialog = null;
	private GeocodeSearch geocoderSearch;
	private String addressName;
	private AMap aMap;
	private MapView mapView;
	/**
	 * Blue marker, created in init with no position and moved only by a forward-geocode result.
	 */
	private Marker geoMarker;
	/**
	 * Red marker, moved only by a reverse-geocode result.
	 */
	private Marker regeoMarker;
	/**
	 * Set once in onCreate from the shop's coordinates; both the startup lookup and the reverse
	 * button query this same point.
	 */
	private LatLonPoint latLonPoint = null;
	private Shop shopDetail = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_geocoder);

		// The caller must put a Shop under the key "shopDetail"; its lat, lng, name and address
		// are all read later in this class.
		shopDetail = (Shop) getIntent().getSerializableExtra("shopDetail");
		Log.d("GeocoderActivity", shopDetail.lat + "," + shopDetail.lng);

		((TextView) findViewById(R.id.add_title)).setText(shopDetail.name);

		((LinearLayout) findViewById(R.id.back)).setOnClickListener(this);

		mapView = (MapView) findViewById(R.id.map);
		// init() calls mapView.getMap(), so the map view is created first with the saved state.
		mapView.onCreate(savedInstanceState);// 同步地图生命周期

		init();

		// Starts the reverse lookup at once, so the red marker shows the shop without a button
		// press.
		if (latLonPoint == null && shopDetail != null) {
			latLonPoint = new LatLonPoint(shopDetail.lat, shopDetail.lng);
			getAddress(latLonPoint);
		}
	}

	/**
	 * 初始化AMap对象
	 */
	private void init() {
		// Guards against adding a second pair of markers if init runs again while the map is
		// already held.
		if (aMap == null) {
			// 地图缩放级别
			aMap = mapView.getMap();
			// Start wide at zoom 10; a successful lookup later zooms in to 15.
			aMap.moveCamera(CameraUpdateFactory.zoomTo(10));
			// Anchor (0.5, 0.5) centres the icon on the point rather than hanging it from its tip.
			geoMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE)));
			regeoMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
		}
		((Button) findViewById(R.id.geoButton)).setOnClickListener(this);
		((Button) findViewById(R.id.regeoButton)).setOnClickListener(this);
		// The activity is the listener, so both kinds of result arrive in the two callbacks below.
		geocoderSearch = new GeocodeSearch(this);
		geocoderSearch.setOnGeocodeSearchListener(this);
		// One dialog is shared by both kinds of query; showDialog configures and reuses it on each
		// call.
		progDialog = new ProgressDialog(this);
	}

	/**
	 * 同步地图生命周期
	 */
	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();

	}

	/**
	 * 同步地图生命周期
	 */
	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	/**
	 * 同步地图生命周期
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	/**
	 * 同步地图生命周期
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closing the dialog before the window goes away keeps it from being left attached to a
		// finished activity.
		dismissDialog();
		mapView.onDestroy();
	}

	/**
	 * 显示进度条对话框
	 */
	public void showDialog() {
		progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progDialog.setIndeterminate(false);
		// If the user cancels, the request still completes, and the callback's dismiss call on a
		// hidden dialog does nothing.
		progDialog.setCancelable(true);
		progDialog.setMessage("正在获取地址");
		progDialog.show();
	}

	/**
	 * 隐藏进度条对话框
	 */
	public void dismissDialog() {
		if (progDialog != null) {
			progDialog.dismiss();
		}
	}

	/**
	 * 响应地理编码
	 */
	public void getLatlon(final String name) {
		showDialog();

		// No city is given, so the whole country is searched; the shop's address names its city.
		GeocodeQuery query = new GeocodeQuery(name, "");// 第一个参数表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode，
		geocoderSearch.getFromLocationNameAsyn(query);// 设置异步地理编码请求
	}

	/**
	 * 响应逆地理编码
	 */
	public void getAddress(final LatLonPoint latLonPoint) {
		showDialog();

		RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
		geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
	}

	/**
	 * 地理编码查询回调
	 */
	@Override
	public void onGeocodeSearched(GeocodeResult result, int rCode) {
		dismissDialog();
		if (rCode == 0) {
			// Only the first match is used; a null result or an empty list falls through to the
			// no-result toast.
			if (result != null && result.getGeocodeAddressList() != null && result.getGeocodeAddressList().size() > 0) {

				GeocodeAddress address = result.getGeocodeAddressList().get(0);
				aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(CoordinateConverter.toLatLng(address.getLatLonPoint()), 15));
				geoMarker.setPosition(CoordinateConverter.toLatLng(address.getLatLonPoint()));

				// Combines the matched point and its formatted address into one two-line text.
				addressName = "经纬度值:" + address.getLatLonPoint() + "\n位置描述:" + address.getFormatAddress();
			} else {
				ToastUtil.showToastRes(this, R.string.no_result);
			}
		} else if (rCode == 27) {
			ToastUtil.showToastRes(this, R.string.error_network);
		} else if (rCode == 32) {
			ToastUtil.showToastRes(this, R.string.error_key);
		} else {
			// The raw code is appended, e.g. rCode 33 shows the error_other text followed by "33".
			ToastUtil.showToast(this, getString(R.string.error_other) + rCode);
		}
	}

	/**
	 * 逆地理编码回调
	 */
	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
		dismissDialog();
		if (rCode == 0) {
			if (result != null && result.getRegeocodeAddress() != null && result.getRegeocodeAddress().getFormatAddress() != null) {
				// The formatted address gets a suffix meaning "nearby", since the match lies
				// within the 200 m query radius.
				addressName = result.getRegeocodeAddress().getFormatAddress() + "附近";
				// Uses the field latLonPoint, not a point from the result, so the red marker sits
				// exactly where the query was made.
				aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(CoordinateConverter.toLatLng(latLonPoint), 15));
				regeoMarker.setPosition(CoordinateConverter.toLatLng(latLonPoint));

			} else {
				ToastUtil.showToastRes(this, R.string.no_result);
			}
		} else if (rCode == 27) {
			ToastUtil.showToastRes(this, R.string.error_network);
		} else if (rCode == 32) {
			ToastUtil.showToastRes(this, R.string.error_key);
		} else {
			ToastUtil.showToast(this, getString(R.string.error_other) + rCode);
		}
	}

	/**
	 * 点击事件回调方法
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// 根据经纬度查询地址描述
		case R.id.regeoButton:
			getAddress(latLonPoint);
			break;
		// 根据地址描述查询经纬度
		case R.id.geoButton:
			getLatlon(shopDetail.address);
			break;
		case R.id.back:
			finish();
		default:
			break;
		}
	}

}
