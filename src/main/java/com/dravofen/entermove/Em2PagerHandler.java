/*
 * Runs the ad pager: message 1 shows page pageIndex, advances it and posts message 1 again after
 * AD_INTERVAL_MS; message 2 only schedules that message 1.
 */
package com.dravofen.entermove;

import android.os.Handler;
import android.os.Message;

class Em2PagerHandler extends Handler {
	final Em2_Fragment1 fragment;
	Em2PagerHandler(Em2_Fragment1 fragment){
		this.fragment=fragment;
	}
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// Wraps when pageIndex reaches adList.size(): with 3 ads, pages 0, 1 and 2 show,
				// then index 3 resets and page 0 shows again.
				if (fragment.pageIndex == fragment.adList.size()) {
					fragment.pageIndex = 0;
					fragment.viewPager.setCurrentItem(fragment.pageIndex++); // 切换当前显示的图片
				} else {
					fragment.viewPager.setCurrentItem(fragment.pageIndex++); // 切换当前显示的图片
				}
				fragment.handler.sendEmptyMessageDelayed(1, Em2_Fragment1.AD_INTERVAL_MS);
				break;
			case 2:
				fragment.handler.sendEmptyMessageDelayed(1, Em2_Fragment1.AD_INTERVAL_MS);
				break;
			}
		}
	}
