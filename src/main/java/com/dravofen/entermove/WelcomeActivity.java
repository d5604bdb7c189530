/*
 * Startup screen. onCreate restores the saved cookie and user into AppState when both exist and
 * reads the push setting. It then lets a stored launch counter choose between a first-run picture
 * pager and a fading logo, and requests network location. Location fixes update AppState's
 * coordinates, and its address if none is set yet. A 9-second check run by this activity stops
 * location when no fix has arrived, and onPause stops it as well.
 */
package com.dravofen.entermove;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.location.LocationProviderProxy;
import com.dravofen.em.adapter.ScreenAdapter;
import com.dravofen.em.adapter.PicViewPagerAdapter;
import com.dravofen.em.anim.AnimationHelper;
import com.dravofen.em.constant.AppState;
import com.dravofen.em.util.DensityUtil;
import com.dravofen.em.util.SessionStore;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseActivity implements AMapLocationListener, Runnable{ 

	Context context = this;
	ImageView em2_welcomeLogo;
	Button em2_to_Main;
	private ViewPager pic_viewpager;
	List<Integer> imageIdList;
	RadioGroup bas_radiogroup;
	private FrameLayout pic_roll;
	
	private LocationManagerProxy aMapLocManager = null;
	private AMapLocation aMapLocation;// 用于判断定位超时
	private Handler handler = new Handler();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);

		// Both the cookie and the user must be present; otherwise AppState keeps whatever values
		// it already held.
		if(new SessionStore(context).getCookie()!=null&&new SessionStore(context).getUser()!=null){
			AppState.cookie=new SessionStore(context).getCookie();
			AppState.currentUser=new SessionStore(context).getUser();
		}
		
		AppState.IS_ENABLED = new SessionStore(context).isPushEnabled();
				
		initUI();
		appRunningTimes();
		location();
	}
	//创建指示图标
	private void createRadioButton(){
		RadioButton radioButton;  
		// Adds one indicator per picture, each sized from 50 dp and then scaled for the screen;
		// afterwards the first indicator is checked to match page 0.
		for (int i = 0; i < imageIdList.size(); i++) {  
			radioButton = new RadioButton(context);  
			radioButton.setButtonDrawable(R.drawable.radio_checked);  
			int minWidth = DensityUtil.dpToPx(context, 50);
			minWidth= ScreenAdapter.scale(context, minWidth);
			RadioGroup.LayoutParams lp = new  RadioGroup.LayoutParams(minWidth, minWidth);
			radioButton.setLayoutParams(lp);
			bas_radiogroup.addView(radioButton);  
		}  
		((RadioButton)bas_radiogroup.getChildAt(0)).setChecked(true);  
	};
	 //判断程序是否第一次运行  
	private void appRunningTimes(){
		SharedPreferences share = context.getSharedPreferences("RunningTimes", Context.MODE_PRIVATE);  
		// The launch count is 0 on the first run. The incremented count is saved after either
		// branch, so the next start takes the logo branch.
		int  launchCount = share.getInt( "number", 0);  
		AppState.RETRY_TIMES = launchCount;
		if(launchCount == 0){  
			pic_roll.setVisibility(View.VISIBLE);
			em2_welcomeLogo.setVisibility(View.GONE);
			// picCollection has to run before createRadioButton, because that method sizes its
			// loop by imageIdList.
			imageIdList=picCollection();//获取照片集合id	
			createRadioButton();
			//设置适配器  
			pic_viewpager.setAdapter( new PicViewPagerAdapter(this,imageIdList));
			//设置OnPageChangeListener监听器  
			pic_viewpager.setOnPageChangeListener(new WelcomePageChangeListener(this));
		}else{ 
			// FIT_XY stretches the logo to fill its view bounds, ignoring its aspect ratio.
			em2_welcomeLogo.setScaleType(ImageView.ScaleType.FIT_XY);
			// Fades the logo from 0.7 to full opacity over 1500 ms; logoFadeListener handles what
			// happens when it ends.
			AlphaAnimation animation = new AnimationHelper().createAlphaAnimation(0.7f, 1.0f, logoFadeListener, 1500);
			em2_welcomeLogo.startAnimation(animation);  
		}  
		launchCount ++;  
		SharedPreferences.Editor editor = share.edit();  
	    editor.putInt("number", launchCount);  
	    // commit writes the incremented count to storage synchronously.
	    editor.commit();  
	}
	/**
	 * Assigns imageIdList itself as well, so the field and the returned value are the same list of
	 * four drawable ids.
	 */
	private ArrayList<Integer> picCollection() {
		imageIdList=new ArrayList<Integer>();
		imageIdList.add(R.drawable.em_viewpager_1);
		imageIdList.add(R.drawable.em_viewpager_2);
		imageIdList.add(R.drawable.em_viewpager_3);
		imageIdList.add(R.drawable.em_viewpager_4);
		return (ArrayList<Integer>) imageIdList;
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Leaving the screen ends location updates; if the 9-second check runs later, stopLocation
		// finds no manager and only sets it to null again.
		stopLocation();
	}
	/**
	 * 销毁定位
	 */
	private void stopLocation() {
		if (aMapLocManager != null) {
			aMapLocManager.removeUpdates(this);
			aMapLocManager.destory();
		}
		// Setting the field to null after destroy makes repeated calls, from onPause and from the
		// timeout check, do nothing further.
		aMapLocManager = null;
	}
	/**
	 * These four plain location callbacks do nothing; fixes are handled in the AMapLocation
	 * overload.
	 */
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
	@Override
	public void onLocationChanged(AMapLocation location) {
		// A null fix is ignored and leaves aMapLocation null, so the timeout check still stops
		// location.
		if (location != null) {
			aMapLocation = location;// 判断超时机制
			
			AppState.latitude = location.getLatitude();
			AppState.longitude = location.getLongitude();
			Log.d("经纬度",AppState.longitude+"--"+AppState.latitude);
			// An address already in AppState is never replaced, while the coordinates are updated
			// on every fix.
			if(AppState.address == null){
				AppState.address = location.getAddress();
			}
		}
	}
	/**
	 * 9秒后判断定位是否超时
	 */
	@Override
	public void run() {
		if (aMapLocation == null) {
			stopLocation();
		}
	}
	
	private void location(){
		// Requests network-based fixes with a 1000 ms minimum interval and a 10 m minimum
		// distance, then schedules run() 9000 ms later as the timeout check.
		aMapLocManager = LocationManagerProxy.getInstance(this);
		aMapLocManager.requestLocationUpdates(
				LocationProviderProxy.AMapNetwork, 1000, 10, this);
		// 超时机制
		handler.postDelayed(this, 9000);
	}
	private void initUI() {
		em2_welcomeLogo=(ImageView) findViewById(R.id.em2_welcomeLogo);
		pic_viewpager = (ViewPager) findViewById(R.id.bas_gallery);  
		bas_radiogroup = (RadioGroup) findViewById(R.id.bas_radiogroup); 
		pic_roll = (FrameLayout) findViewById(R.id.pic_roll);
		// The pager frame and the enter button start hidden; appRunningTimes shows the frame only
		// on the first run.
		pic_roll.setVisibility(View.GONE);
		
		em2_to_Main=(Button) findViewById(R.id.em2_to_Main);
		em2_to_Main.setVisibility(View.GONE);
		em2_to_Main.setOnClickListener(new WelcomeEnterClickListener(this));
	}
	
	/**
	 * Field initializers run before onCreate, so this listener already exists when appRunningTimes
	 * passes it to the logo animation.
	 */
	private Animation.AnimationListener logoFadeListener = new WelcomeLogoAnimationListener(this);
	/**
	 * Package-visible, unlike logoFadeListener, so other classes in this package can reach it.
	 */
	Animation.AnimationListener adHoldListener = new WelcomeAnimationEndListener(this);
}
