/*
 * Cycles the picture pager every 2000 ms: message 1 shows page index, advances it and wraps once
 * index equals picLength; message 2 restarts the loop.
 */
package com.dravofen.entermove;

import android.os.Handler;
import android.os.Message;

class RoomTimeSelectHandler extends Handler {
	final RoomTimeSelectActivity activity;

	RoomTimeSelectHandler(RoomTimeSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// 发送消息时1,切换到下一张图片
			if (activity.index == activity.picLength) {
				activity.index = 0;
				activity.myViewPager.setCurrentItem(activity.index++); // 切换当前显示的图片
			} else {
				activity.myViewPager.setCurrentItem(activity.index++); // 切换当前显示的图片
			}
			activity.mHandler.sendEmptyMessageDelayed(1, 2000); // 延迟两秒,继续发送handler
			break;
		case 2:
			activity.mHandler.sendEmptyMessageDelayed(1, 2000); // 延迟两秒,继续发送handler
			break;
		}
	}


}
