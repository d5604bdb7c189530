/*
 * Hosts a lucky-draw wheel view that spans the screen width and is 400 dp tall, and spins it to a
 * random stop when the draw button is tapped. The view is created in code and added to the Lottery
 * frame; the button handler picks the stop position and then clears the view's stop flag.
 */
package com.dravofen.entermove;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravofen.em.util.DensityUtil;
import com.dravofen.em.luckydraw.LuckyDrawView;

import java.util.Random;

public class MyLuckyDrawActivity extends BaseActivity implements View.OnClickListener {
	LuckyDrawView luckyDrawView;
	LuckyDrawView view;
	Random random;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_lucky_draw);
		TextView topbar_title = (TextView) findViewById(R.id.add_title);
		topbar_title.setText(R.string.title_myluckydraw);
		LinearLayout topbar_left = (LinearLayout) findViewById(R.id.back);
		topbar_left.setOnClickListener(this);
		FrameLayout lottery = (FrameLayout) findViewById(R.id.Lottery);
		WindowManager wm = this.getWindowManager();
		// The display width in pixels is handed to the view's constructor.
		int width = wm.getDefaultDisplay().getWidth();//手机屏幕的宽度
		random = new Random();
		luckyDrawView = new LuckyDrawView(this, width);
		lottery.addView(luckyDrawView,new FrameLayout.LayoutParams(
	            FrameLayout.LayoutParams.MATCH_PARENT,
	            DensityUtil.dpToPx(this, 400.0F)));
		findViewById(R.id.luckydraw_btn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.luckydraw_btn:
			// nextInt(7) gives a stop position from 0 to 6, which is logged and set before the
			// stop flag is cleared.
			int i = random.nextInt(7);
			Log.e("当前的位置", i+"");
			luckyDrawView.setStopPlace(i);
			luckyDrawView.setStopRoter(false);
			break;
		}
	}
}
