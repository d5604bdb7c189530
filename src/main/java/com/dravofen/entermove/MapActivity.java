/*
 * Shows the shops passed in the intent as markers on an AMap view and tracks the user's position
 * through the map's location layer. onCreate sends one reverse-geocode request per shop, and
 * onRegeocodeSearched either places the markers or shows an error toast chosen by the result code.
 * The map calls activate and deactivate to start and stop location updates; each fix updates the
 * address label and the latitude, longitude and address in AppState. Tapping a marker opens a
 * custom info window built by getInfoWindow and render, which passes the shop stored on the marker
 * to a click listener. The activity forwards its lifecycle calls to the MapView.
 */
package com.dravofen.entermove;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMap.InfoWindowAdapter;
import com.amap.api.maps2d.AMap.OnInfoWindowClickListener;
import com.amap.api.maps2d.AMap.OnMarkerClickListener;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.LocationSource.OnLocationChangedListener;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.dravofen.common.model.Shop;
import com.dravofen.em.constant.AppState;
import com.dravofen.em.map.CoordinateConverter;
import com.dravofen.em.util.ToastUtil;

import java.util.ArrayList;

@SuppressLint("ClickableViewAccessibility")
public class MapActivity extends BaseActivity implements AMapLocationListener,InfoWindowAdapter, OnInfoWindowClickListener, OnMarkerClickListener,LocationSource, OnGeocodeSearchListener {
	
	private AMap aMap;
	private MapView mapView;
	private LinearLayout back;
	private GeocodeSearch geocoderSearch;
	private Marker regeoMarker;
	private ArrayList<Shop> list;
	private LatLonPoint latLonPoint;
	View infoWindow;
	private OnLocationChangedListener mListener;
	private LocationManagerProxy mAMapLocationManager;
	private TextView em_nowplace;
	Context context = this;
	int schemeType = 1;
	private OnTouchListener touchListener = new MapTouchListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map);
		em_nowplace = (TextView)findViewById(R.id.em_nowplace);
		Intent intent = getIntent();
		// The intent must carry a serializable shop list under "list"; the loop below calls size
		// on it with no null check.
		list = (ArrayList<Shop>)intent.getSerializableExtra("list");
		schemeType = intent.getIntExtra("schemeType", 1);
		
		TextView add_title = (TextView)findViewById(R.id.add_title);
		add_title.setText("");
		back = (LinearLayout)findViewById(R.id.back);
		back.setOnClickListener(new MapBackClickListener(this));

		mapView = (MapView) findViewById(R.id.map);
		// mapView.onCreate runs with the saved state before init reads the map from it.
		mapView.onCreate(savedInstanceState);
		init();
		
		// One reverse-geocode request is sent per shop. The first successful reply in
		// onRegeocodeSearched adds the markers for the whole list; later replies add none.
		for(int x=0; x<list.size(); x++){
			latLonPoint = new LatLonPoint(list.get(x).lat, list.get(x).lng);
			getAddress(latLonPoint);
		}
		// The same touch listener is attached to both the wrapping layout and the map view.
		findViewById(R.id.entermove_map_linearlayout).setOnTouchListener(touchListener);
		mapView.setOnTouchListener(touchListener);
	}
	/**
	 * 初始化AMap对象
	 */
	private void init() {
		// aMap is set up only once, but the geocoder and the marker and info-window listeners are
		// set on every call.
		if (aMap == null) {
			aMap = mapView.getMap();
			setUpMap();
		}
		geocoderSearch = new GeocodeSearch(this);
		geocoderSearch.setOnGeocodeSearchListener(this);
		aMap.setOnMarkerClickListener(this);// 添加点击marker监听事件
		aMap.setInfoWindowAdapter(this);// 添加显示infowindow监听事件
	}
	/**
	 * 设置一些amap的属性
	 */
	private void setUpMap() {

		MyLocationStyle myLocationStyle = new MyLocationStyle();// 初始化定位蓝点样式类
		// Location dot style: a hue-0 default marker icon, a black border of width 1.0 and a fill
		// with alpha 100 out of 255.
		myLocationStyle.myLocationIcon(BitmapDescriptorFactory.defaultMarker(0.0F));
		myLocationStyle.strokeColor(Color.BLACK);// 设置圆形的边框颜色

		myLocationStyle.radiusFillColor(Color.argb(100, 0, 0,180));// 设置圆形的填充颜色
		myLocationStyle.strokeWidth(1.0f);// 设置圆形的边框粗细
		aMap.setMyLocationStyle(myLocationStyle);
		aMap.setLocationSource(this);// 设置定位监听
		aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
		aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
		aMap.moveCamera(CameraUpdateFactory.zoomTo(13));
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
		// deactivate is called directly on pause so location updates stop while the screen is
		// hidden. Because it nulls the manager, activate creates a new one next time.
		deactivate();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}

	@Override
	public void onLocationChanged(Location location) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public void onLocationChanged(AMapLocation aLocation) {
		
		// A fix is used only while the map has handed over a listener through activate. The label
		// shows the fix's address every time, but AppState.address is filled from the first fix
		// only and kept after that. A null location or a missing listener shows the failure text
		// in red.
		if (mListener != null && aLocation != null) {
			mListener.onLocationChanged(aLocation);// 显示系统小蓝点
			AppState.latitude = aLocation.getLatitude();
			AppState.longitude = aLocation.getLongitude();
			em_nowplace.setText(aLocation.getAddress());
			if(AppState.address==null){
				AppState.address = aLocation.getAddress();
			}
			
		}else{
			em_nowplace.setText("定位失败");
			em_nowplace.setTextColor(getResources().getColor(R.color.em_ktvDetial_text_color_red));
		}
	}
	
	@Override
	public void activate(OnLocationChangedListener listener) {
		mListener = listener;
		// A manager is created only when none exists, so repeated activate calls just replace the
		// listener. Updates are requested from the "lbs" provider every 2000 ms, with 10 as the
		// minimum distance.
		if (mAMapLocationManager == null) {
			mAMapLocationManager = LocationManagerProxy.getInstance(this);
			mAMapLocationManager.requestLocationUpdates(
					"lbs", 2000, 10, this);
		}
	}

	@Override
	public void deactivate() {
		mListener = null;
		if (mAMapLocationManager != null) {
			mAMapLocationManager.removeUpdates(this);
			// The manager is destroyed, not just unsubscribed, and nulling it afterwards lets
			// activate build a fresh one.
			mAMapLocationManager.destory();
		}
		mAMapLocationManager = null;
	}

	@Override
	public void onGeocodeSearched(GeocodeResult result, int rCode) {
		
	}

	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
		// regeoMarker is reassigned on each pass and ends as the last shop's marker; that non-null
		// value is what blocks later replies. With three shops, three requests go out and the
		// first reply with code 0 adds three markers. The reply's own address is not read, because
		// title and snippet come from each Shop.
		if (rCode == 0) {
			// The markers go on with the first reply only, one per shop.
			if (regeoMarker == null) for (int x = 0; x < list.size(); x++) {
				latLonPoint = new LatLonPoint(list.get(x).lat,list.get(x).lng);
				MarkerOptions markerOption = new MarkerOptions();
				markerOption.anchor(0.5f, 0.5f)
						.position(CoordinateConverter.toLatLng(latLonPoint)).icon(BitmapDescriptorFactory
								.defaultMarker(240.0F))
						.title(list.get(x).name)
						.snippet(list.get(x).address);
				regeoMarker = aMap.addMarker(markerOption);
				regeoMarker.setDraggable(true);
				regeoMarker.setObject(list.get(x));

			}
		} else if (rCode == 27) {
			// Codes 27 and 32 map to their own string resources. Any other non-zero code is
			// appended to error_other, so a code of 33 shows that text followed by 33. Each failed
			// reply shows its own toast, so several failing requests give several toasts.
			ToastUtil.showToastRes(this, R.string.error_network);
		} else if (rCode == 32) {
			ToastUtil.showToastRes(this, R.string.error_key);
		} else {
			ToastUtil.showToast(this,getString(R.string.error_other) + rCode);
		}
	}

	/**
	 * 开始逆向地理编码
	 */
	public void getAddress(final LatLonPoint latLonPoint) {
		// Asks for an address within 200 of the point, in AMap coordinates. The call returns at
		// once, and the answer arrives in onRegeocodeSearched.
		RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
		geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		Log.i("地图页面", "onMarkerClick");
		// The info window is opened by hand here; its view comes from getInfoWindow.
		marker.showInfoWindow();
		return false;
	}

	@Override
	public void onInfoWindowClick(Marker marker) {
		Log.i("地图页面", "onInfoWindowClick()");
	}

	@Override
	public View getInfoContents(Marker marker) {
		Log.i("地图页面", "getInfoContents()");
		// Returning null leaves the content to getInfoWindow, which supplies the whole window.
		return null;
	}

	@Override
	public View getInfoWindow(Marker marker) {
		Log.i("地图页面", "getInfoWindow()");
		// A new view is inflated on each call and kept in infoWindow.
		infoWindow = getLayoutInflater().inflate(R.layout.custom_info_window, null);
		render(marker, infoWindow);
		return infoWindow;
	}
	/**
	 * 自定义infowinfow窗口
	 */
	public void render(Marker marker, View view) {

		Log.i("地图页面", "render()");
		// The Shop was attached with setObject in onRegeocodeSearched and is handed to the click
		// listener as it is. A null title or snippet is shown as empty text.
		Shop shop = (Shop)marker.getObject();
		String title = marker.getTitle();
		TextView titleUi = ((TextView) view.findViewById(R.id.title));
		view.setOnClickListener(new MapShopClickListener(this, shop));
		if (title != null) {
			SpannableString titleText = new SpannableString(title);
			titleUi.setText(titleText);
		} else {
			titleUi.setText("");
		}
		String snippet = marker.getSnippet();
		TextView snippetUi = ((TextView) view.findViewById(R.id.snippet));
		if (snippet != null) {
			SpannableString snippetText = new SpannableString(snippet);
			snippetUi.setText(snippetText);
		} else {
			snippetUi.setText("");
		}
	}
	

}
