/*
 * Runs a gallery slideshow through handler messages. Message 2 starts the cycle, and each message
 * 1 shows the picture at index, advances index and posts itself again after PHOTO_CHANGE_TIME.
 */
package com.dravofen.entermove;

import android.os.Handler;
import android.os.Message;

class KtvDetailPicSwitchHandler extends Handler
{
    final KtvDetailActivity activity;

    KtvDetailPicSwitchHandler(KtvDetailActivity ktvdetailactivity)
    {
        activity = ktvdetailactivity;
    }

    @Override
    public void handleMessage(Message message)
    {
        switch (message.what)
        {
        case 2:
            activity.mHandler.sendEmptyMessageDelayed(1, KtvDetailActivity.PHOTO_CHANGE_TIME);
            break;

        case 1:
            // index wraps to 0 once it reaches picLength. With 3 pictures, items 0, 1 and 2 show,
            // then item 0 shows again.
            if (activity.index == activity.picLength)
            {
                activity.index = 0;
                activity.bas_gallery.setCurrentItem(activity.index++);
            }
            else
            {
                activity.bas_gallery.setCurrentItem(activity.index++);
            }
            activity.mHandler.sendEmptyMessageDelayed(1, KtvDetailActivity.PHOTO_CHANGE_TIME);
            break;
        }
    }
}
