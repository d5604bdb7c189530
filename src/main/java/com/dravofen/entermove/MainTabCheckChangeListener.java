/*
 * Maps the bottom radio buttons onto the TabHost. Each checked button switches to the tab whose
 * tag sits at the same index of the activity's tabs array.
 */
package com.dravofen.entermove;

import android.widget.RadioGroup;

class MainTabCheckChangeListener implements RadioGroup.OnCheckedChangeListener {
		final MainActivity activity;

		MainTabCheckChangeListener(MainActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Any other id falls through and leaves the current tab unchanged.
			switch (checkedId) {
			case R.id.RadioButton0:
				// 重点。通知TabHost切到当前的一个Tab
				 activity.mTabHost.setCurrentTabByTag(activity.tabs[0]);
				break;
			case R.id.RadioButton1:
				activity.mTabHost.setCurrentTabByTag(activity.tabs[1]);
				break;
			case R.id.RadioButton2:
				activity.mTabHost.setCurrentTabByTag(activity.tabs[2]);
				break;
			case R.id.RadioButton3:
				activity.mTabHost.setCurrentTabByTag(activity.tabs[3]);
				break;
			}//end switch
		}//end callback
		
	}
