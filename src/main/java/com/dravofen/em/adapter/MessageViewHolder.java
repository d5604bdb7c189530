/*
 * Holds the four text views of an item_message_list row and fills them from a Message. createView
 * inflates the row and caches the views. bindMessage must run after it and may run again on the
 * same holder as rows are recycled.
 */
package com.dravofen.em.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dravofen.common.model.Message;
import com.dravofen.entermove.R;
import com.dravofen.em.util.DateUtil;

public class MessageViewHolder {

    private Context context;

    public TextView titleView;

    public TextView timeView;

    public TextView contentView;

    public TextView statusView;

    public MessageViewHolder(Context context) {
        this.context = context;
    }

    public View createView() {
        View convertView = View.inflate(context, R.layout.item_message_list, null);

        titleView = (TextView) convertView.findViewById(R.id.em_msg_title);
        timeView = (TextView) convertView.findViewById(R.id.em_msg_time);
        contentView = (TextView) convertView.findViewById(R.id.em_msg_content);
        statusView = (TextView) convertView.findViewById(R.id.em_msg_statu);
        return convertView;
    }

    @SuppressLint("NewApi")
    public void bindMessage(Message message) {


        titleView.setText(message.title);

        //设置时间
        DateUtil dateUtil = new DateUtil();
        // This list shows times to the minute, while the integral records show seconds.
        timeView.setText(dateUtil.formatDate(message.createTime, "yyyy-MM-dd HH:mm"));

        //设置内容
        contentView.setText(message.content);

        // Status 2 and status 1 each set their own label and background (message_text_bg_yidu or
        // message_text_bg_weidu). Any other status leaves the label untouched, so a recycled row
        // keeps the previous message's label.
        if ( message.status == 2 ) {
            statusView.setText("\u5df2\u8bfb");
            statusView.setBackgroundResource(R.drawable.message_text_bg_yidu);
        } else if ( message.status == 1 ) {
            statusView.setText("\u65b0\u6d88\u606f");
            statusView.setBackgroundResource(R.drawable.message_text_bg_weidu);
        }

    }
}
