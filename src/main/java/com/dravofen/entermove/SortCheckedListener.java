/*
 * Handles the sort header's radio group. The four sort buttons give the activity a category from 1
 * to 4 and a method, then have it recheck with checkMethod. The map and login buttons open other
 * screens instead.
 */
package com.dravofen.entermove;

import android.content.Intent;
import android.widget.RadioGroup;

class SortCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final Fragment1_1Activity activity;
	/**
	 * Shared by the map and login cases; each of those cases builds a fresh Intent before using
	 * it.
	 */
	Intent 				intent;
	
	SortCheckedListener(Fragment1_1Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {	// 监听排序抬头
		switch (checkedId) {
			case R.id.radio_sort_price:			// 价格排序
				activity.category = 1;
				// Price and distance sorting use method 0, while comment and like-level sorting
				// use method 1.
				activity.method = 0;
				activity.checkMethod();
				break;
			case R.id.radio_sort_comment:		// 评论排序
				activity.category = 2;
				activity.method = 1;		
				activity.checkMethod();
				break;		
			case R.id.radio_sort_likelevel:		// 最喜爱排序
				activity.category = 3;
				activity.method = 1;		
				activity.checkMethod();
				break;
			case R.id.radio_sort_distance:		// 距离排序
				activity.category = 4;
				activity.method = 0;
				activity.checkMethod();
				break;
			case R.id.radio_map:				// 地图按钮
				intent = new Intent(activity, MapActivity.class);
				// The map screen gets the activity's current oneList together with schemeType 1.
				intent.putExtra("list", activity.oneList);
				intent.putExtra("schemeType", 1);
				activity.startActivity(intent);
				break;
			case R.id.radio_login:			// 登录按钮
				intent = new Intent(activity, LoginActivity.class);
				activity.startActivity(intent);
				break;
 			default:
				break;
		}
	}
}
