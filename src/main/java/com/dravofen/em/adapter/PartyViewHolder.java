/*
 * Holds the views of an item_huodong_list row for PartyAdapter and fills them from a Party.
 * createView inflates the row, caches the four text views and the delete button, and underlines
 * the button text. bindParty writes the begin time, topic and member count, and clears the status
 * text. PartyAdapter uses deleteButton after binding to attach the delete listener, so createView
 * must already have run on the holder.
 */
package com.dravofen.em.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dravofen.common.model.Party;
import com.dravofen.entermove.R;
import com.dravofen.em.util.DateUtil;

public class PartyViewHolder {

    private Context context;

    public TextView statusView;

    public TextView timeView;

    public TextView topicView;

    public TextView joinNumberView;

    public Button deleteButton;

    public PartyViewHolder(Context context) {
        this.context = context;
    }

    public View createView() {

        View convertView = View.inflate(context, R.layout.item_huodong_list, null);
        statusView = (TextView) convertView.findViewById(R.id.em2_faqi_or_join);
        timeView = (TextView) convertView.findViewById(R.id.em2_time);
        topicView = (TextView) convertView.findViewById(R.id.em2_huodong_topic);
        joinNumberView = (TextView) convertView.findViewById(R.id.em2_join_number);

        deleteButton = (Button) convertView.findViewById(R.id.em2_huodong_delete);

        deleteButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线

        return convertView;
    }

    @SuppressLint("NewApi")
    public void bindParty(Party party) {

        //设置事件的发起状态
        statusView.setText("");

        //设置时间
        DateUtil dateUtil = new DateUtil();
        timeView.setText(dateUtil.formatDate(party.beginTime, "MM\u6708dd\u53f7"));

        //设置主题
        topicView.setText(party.topic);

        //设置参与人数
        joinNumberView.setText(party.memCounts + "");
    }
}
