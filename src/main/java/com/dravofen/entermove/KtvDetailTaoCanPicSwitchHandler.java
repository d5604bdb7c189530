/*
 * Auto-advances the adapter's gallery. Message 2 starts the loop after 2000 ms, and each message 1
 * shows the picture at index, moves index on and posts itself again.
 */
package com.dravofen.entermove;

import android.os.Handler;
import android.os.Message;

class KtvDetailTaoCanPicSwitchHandler extends Handler {
    final KtvDetail_TaoCan_Activity activity;

	KtvDetailTaoCanPicSwitchHandler(KtvDetail_TaoCan_Activity activity) {
        this.activity = activity;
    }

		@Override
		public void handleMessage(Message msg){
			switch (msg.what) {
			case 1:
				// With 4 pictures, index reaches 4 after item 3, so the gallery goes back to item
				// 0.
				if (activity.index == activity.picLength) {
					activity.index = 0;
					activity.detailAdapter.gallery.setCurrentItem(activity.index++);
				} else {
					activity.detailAdapter.gallery.setCurrentItem(activity.index++);
				}
				activity.mHandler.sendEmptyMessageDelayed(1, 2000L);
				break;

			case 2:
				activity.mHandler.sendEmptyMessageDelayed(1, 2000L);
				break;
			}
		}
}
