/*
 * Cycles the room gallery. Message 2 schedules the first switch, and each message 1 shows the
 * picture at index, advances index and reschedules itself after 2000 ms.
 */
package com.dravofen.entermove;

import android.os.Handler;
import android.os.Message;

class KtvDetailRoomPicSwitchHandler extends Handler {
    final KtvDetail_Room_Activity activity;

	KtvDetailRoomPicSwitchHandler(KtvDetail_Room_Activity activity) {
        this.activity = activity;
    }

	public void handleMessage(Message msg) {
		switch (msg.what) {
	        case 1:
		        // Once index has passed the last picture, the gallery returns to item 0 and index
		        // restarts from 1.
		        if (activity.index == activity.picLength){
			        activity.index = 0;
			        activity.kdv.gallery.setCurrentItem(activity.index++);
		        }
		        else{
			        activity.kdv.gallery.setCurrentItem(activity.index++);
		        }
                activity.mHandler.sendEmptyMessageDelayed(1, 2000L);
		        break;
	        case 2:
                activity.mHandler.sendEmptyMessageDelayed(1, 2000L);
	    }
	}
}
