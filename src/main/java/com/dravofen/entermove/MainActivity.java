/*
 * Builds the app's main screen from four fragments in a FragmentTabHost whose own tab bar is
 * hidden. A radio group stands in for it: its check changes go to MainTabCheckChangeListener, and
 * the first button is toggled on at start. onCreate also starts InitTask, which works on a
 * background thread: it enables push when allowed, collects device info, hands the guid to
 * JsonHttpClient, uploads recorded clicks and reports the environment. Leaving the screen with the
 * back key takes two presses.
 */
package com.dravofen.entermove;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost.TabSpec;
import android.widget.Toast;

import com.dravofen.em.constant.AppState;
import com.dravofen.em.report.ReportClient;
import com.dravofen.em.support.ClickRecorder;
import com.dravofen.em.support.DeviceInfo;
import com.dravofen.em.util.JsonHttpClient;
import com.dravofen.em.util.PushManager;

@SuppressLint("HandlerLeak")
public class MainActivity extends FragmentActivity {

	FragmentTabHost mTabHost;
	private RadioGroup m_radioGroup;

	/**
	 * tabs and cls are parallel arrays: init loops over tabs.length and uses the same index into
	 * cls, so both must keep the same length and order.
	 */
	String[] tabs = { "Tab1", "Tab2", "Tab3", "Tab4" };

	// 为每个选项卡定义的Fragment
	private Class[] cls = { 
			Em2_Fragment1.class, 
			Fragment2_huodong.class,
			Fragment3.class,
			Fragment4.class,
	};

	private int whichTab = 0;

	/**
	 * The field is static, so the pending-exit flag is shared by every instance of this activity.
	 */
	static boolean isExit = false;
	Handler mHandler = new MainExitHandler(this );

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_fragment_tabs);
		init();
		new InitTask(getApplicationContext()).execute();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	private void init() {

		mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
		// 得到fragment的个数
		int count = tabs.length;
		mTabHost.getTabWidget().setVisibility(View.GONE);
		for (int i = 0; i < count; i++) {
			// 为每一个Tab按钮设置文字和内容
			TabSpec tabSpec = mTabHost.newTabSpec(tabs[i]).setIndicator(tabs[i]);
			// 将Tab按钮添加进Tab选项卡中
			mTabHost.addTab(tabSpec, cls[i], null);

		}

		m_radioGroup = (RadioGroup) findViewById(R.id.main_radiogroup);

		// whichTab picks which radio button is checked at start; the child at that index must be a
		// RadioButton or the cast fails.
		m_radioGroup.setOnCheckedChangeListener(new MainTabCheckChangeListener(this));
		((RadioButton) m_radioGroup.getChildAt(whichTab)).toggle();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exit();
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	private void exit() {
		// The first back press only sets the flag, shows a hint and schedules message 0 on
		// mHandler after 2000 ms. A second press while the flag is still set flushes
		// ClickRecorder, finishes and ends the process.
		if (isExit == false) {
			isExit = true; // 准备退出
			Toast.makeText(getApplicationContext(), "再按一次退出音幕", Toast.LENGTH_SHORT).show();
			mHandler.sendEmptyMessageDelayed(0, 2000);
		} else{
			ClickRecorder.getInstance().flush();
			finish();
			System.exit(0);
		}
	}

	class InitTask extends AsyncTask<Void, Void, Integer> {

		private Context context;

		public InitTask(Context context) {
			this.context = context;
		}

		@Override
		protected Integer doInBackground(Void... params) {
			return initAppData();
		}

		protected Integer initAppData() {
			if (AppState.IS_ENABLED) {
				new PushManager(context).enablePush();
			}
			DeviceInfo.collect(context);
			// The guid is read from DeviceInfo.env after collect has run with this context.
			JsonHttpClient.setGuid(DeviceInfo.env.guid);
			ClickRecorder.getInstance().uploadClicks();
			return ReportClient.uploadEnv(DeviceInfo.env);
		}
	}
}
