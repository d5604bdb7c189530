/*
 * Base activity that registers each screen in ActivityStack for its lifetime and logs a visit on
 * every resume. onCreate pushes the instance and onDestroy pops it, so subclasses must call super
 * in both to keep the stack balanced. onResume records the simple class name with ClickRecorder.
 */
package com.dravofen.entermove;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.dravofen.em.support.ActivityStack;
import com.dravofen.em.support.ClickRecorder;

public class BaseActivity extends Activity {

	private static final String TAG = "BaseActivity";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityStack.getInstance().push(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.getInstance().pop(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		//进入页面的访问统计
		Log.d(TAG, "activityname=" + this.getLocalClassName());
		ClickRecorder.getInstance().record(this.getClass().getSimpleName());
	}
}
