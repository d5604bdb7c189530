package com.dravofen.entermove;

import android.os.Handler;
import android.os.Message;

/**
 * Same two-second picture loop as the room handler, driving the pager inside detailAdapter.
 */
class TuijianDetailHandler extends Handler {
		final TuijianDetailActivity activity;
		TuijianDetailHandler(TuijianDetailActivity activity){
			this.activity=activity;
		}
			@Override
			public void handleMessage(Message msg) {
				switch(msg.what) {
				case 1:
				//发送消息时1,切换到下一张图片
					if ( activity.index == activity.picLength) {
						activity.index = 0;
						activity.detailAdapter.gallery.setCurrentItem(activity.index++);  //切换当前显示的图片
						}else {
							activity.detailAdapter.gallery.setCurrentItem(activity.index++);  //切换当前显示的图片
							}
					activity.mHandler.sendEmptyMessageDelayed(1, 2000);  //延迟两秒,继续发送handler
					break;
				// Message 2 just schedules the next step without moving the pager.
				case 2:
					activity.mHandler.sendEmptyMessageDelayed(1, 2000); //延迟两秒,继续发送handler
					break;
				}
			} 
		 
		}
