/*
 * Popup-style screen for choosing a sort order or jumping to the map or login screens. onCreate
 * places the window at the top left, offset 25 by 200, at 0.9 alpha with a partly transparent
 * background, and listens to the sort radio group. Picking a sort option sets category and method,
 * and checkAfter hands them back as result code 2 before closing. The map and login options start
 * those screens and close this one.
 */
package com.dravofen.entermove;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

/**
 * 点击筛选按钮显示类型的展示界面.
 */
public class ShaiXuanActivity extends BaseActivity implements OnClickListener {

	private RadioGroup shaixuan_rg_sort;
	/**
	 * Set only by SortCheckListener: price 1, comment 2, likelevel 3, distance 4. Distance and
	 * price sort ascending; the other two sort descending.
	 */
	private int category=0;//排序字段
	private int method =0;//0升序 1降序

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shai_xuan);
		
		// 设置Activity的属性
		Window win = this.getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		win.setGravity(Gravity.LEFT | Gravity.TOP);

		// With LEFT|TOP gravity, x and y are offsets from the window's top-left corner.
		winParams.x = 25;
		winParams.y = 200;

		winParams.alpha = 0.9f;

		win.setAttributes(winParams);

		shaixuan_rg_sort = (RadioGroup) findViewById(R.id.shaixuan_rg_sort);
		
		shaixuan_rg_sort.setOnCheckedChangeListener(new SortCheckListener());
		
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.shaixuan_linearlayout);
		// 设置背景色的透明度
		rl.getBackground().setAlpha(100); 
	}

	// 弹出动画
	@SuppressLint("NewApi")
	private void animation(View view, int during) {
		ObjectAnimator animX = ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1f);
		animX.setDuration(during);
		animX.setInterpolator(new DecelerateInterpolator());
		ObjectAnimator animY = ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1f);
		animY.setDuration(during);
		animY.setInterpolator(new DecelerateInterpolator());
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.shaixuan_tv_back:
			finish();
			break;

		default:
			break;
		}
	}

	class SortCheckListener implements RadioGroup.OnCheckedChangeListener{
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			switch (checkedId) {
			case R.id.radio_sort_distance:
				category=4;
				method=0;
				checkAfter((RadioButton)findViewById(R.id.radio_sort_distance));
				break;
			case R.id.radio_sort_comment:
				category=2;
				method=1;
				checkAfter((RadioButton)findViewById(R.id.radio_sort_comment));
				break;
			case R.id.radio_sort_likelevel:
				category=3;
				method=1;
				checkAfter((RadioButton)findViewById(R.id.radio_sort_likelevel));
				break;
			case R.id.radio_sort_price:
				category=1;
				method=0;
				checkAfter((RadioButton)findViewById(R.id.radio_sort_price));
				break;
			// Navigation choices start their screen and close this one without setting a result.
			case R.id.radio_map:
				Intent mapIntent=new Intent(ShaiXuanActivity.this, MapActivity.class);
				startActivity(mapIntent);
				finish();
				break;
			case R.id.radio_login:
				Intent intent=new Intent(ShaiXuanActivity.this, LoginActivity.class);
				startActivity(intent);
				finish();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Returns result code 2 with category, method and the button's trimmed label. The Intent is
	 * only handed back through setResult and is never started.
	 */
	public void checkAfter(RadioButton rd){
		Intent intent=new Intent(this, MainActivity.class);
		intent.putExtra("category", category);
		intent.putExtra("method", method);
		intent.putExtra("name", rd.getText().toString().trim());
		this.setResult(2, intent);
		finish();
	}
}
