/*
 * Lists a party's PartyFeedback entries, one recycled row each, with the name followed by a
 * full-width colon and the message beside it. The list passed in is used directly, so its size
 * drives getCount.
 */
package com.dravofen.em.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravofen.common.model.PartyFeedback;
import com.dravofen.entermove.R;

import java.util.ArrayList;

/**
 * Feedback rows of a party, each "name：" then the message.
 */
public class PartyFeedbackListAdapter extends BaseAdapter {

	Context context;
	ArrayList<PartyFeedback> feedbacks;

	public PartyFeedbackListAdapter(Context context, ArrayList<PartyFeedback> feedbacks) {
		this.context = context;
		this.feedbacks = feedbacks;
	}

	public int getCount() {
		return feedbacks.size();
	}

	public Object getItem(int position) {
		return feedbacks.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_partyfeedback_list, null);
		}
		// Both text views are rewritten on every bind, so a recycled row never shows a previous
		// entry's name or message.
		PartyFeedback feedback = feedbacks.get(position);
		((TextView) convertView.findViewById(R.id.em2_userName)).setText(feedback.name + "：");
		((TextView) convertView.findViewById(R.id.em2_userMessage)).setText(feedback.message);
		return convertView;
	}
}
