/*
 * A swipe-enabled party list. newView inflates an item_huodong_list row and wires its ll_menu area
 * to PartyDeleteListener. bindView fills the row from the party at a position. Unlike
 * PartyAdapter, the row's view references live in fields of the adapter itself. bindView therefore
 * looks them up again in the given view before bindParty writes to them, and initViews must come
 * before bindParty every time.
 */
package com.dravofen.em.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dravofen.common.model.Party;
import com.dravofen.entermove.R;
import com.dravofen.em.scrolldelet.SwipeAdapter;
import com.dravofen.em.scrolldelet.SwipeLayout;
import com.dravofen.em.util.DateUtil;

import java.util.ArrayList;

/**
 * @ClassName: PartyListAdapter
 * @Description: 活动列表适配器
 */
public class PartyListAdapter extends SwipeAdapter {

    /**
     * Package-visible for PartyDeleteListener, which removes entries from parties, notifies the
     * adapter and shows emptyView.
     */
    Context context;

    ArrayList<Party> parties;

    TextView emptyView;

    /**
     * initViews overwrites these view fields on every call, so they only point at the row bound
     * most recently.
     */
    public TextView statusView;

    public TextView timeView;

    public TextView topicView;

    public TextView joinNumberView;

    public Button deleteButton;

    /**
     * initialization
     * @param context
     * @param parties
     * @param emptyView
     */
    public PartyListAdapter(Context context, ArrayList<Party> parties, TextView emptyView) {
        this.context = context;
        this.parties = parties;
        this.emptyView = emptyView;
    }

    @Override
    public int getCount() {
        return parties.size();
    }

    @Override
    public Object getItem(int i) {
        return parties.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Every position uses the same swipe_huodong id, and newView looks that id up in the inflated
     * row.
     */
    @Override
    public int getSwipeViewId(int i) {
        return R.id.swipe_huodong;
    }

    @Override
    public View newView(final int position, ViewGroup viewGroup) {

        View view = View.inflate(context, R.layout.item_huodong_list, null);
        final SwipeLayout swipeLayout = (SwipeLayout) view.findViewById(getSwipeViewId(position));
        // The listener keeps the position passed to newView. bindView never replaces it.
        view.findViewById(R.id.ll_menu).setOnClickListener(new PartyDeleteListener(this, position, swipeLayout));
        return view;
    }

    @Override
    public void bindView(int position, View view) {
        initViews(view);
        bindParty(parties.get(position));
    }

    public void initViews(View convertView) {
        statusView = (TextView) convertView.findViewById(R.id.em2_faqi_or_join);
        timeView = (TextView) convertView.findViewById(R.id.em2_time);
        topicView = (TextView) convertView.findViewById(R.id.em2_huodong_topic);
        joinNumberView = (TextView) convertView.findViewById(R.id.em2_join_number);

        // deleteButton is looked up and underlined here but gets no listener. Deletion goes
        // through the ll_menu listener set in newView.
        deleteButton = (Button) convertView.findViewById(R.id.em2_huodong_delete);

        deleteButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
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
