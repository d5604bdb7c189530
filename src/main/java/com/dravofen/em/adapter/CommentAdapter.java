/*
 * Feeds a list of Comment objects to a list view and reuses row views. A new row gets a
 * CommentHolder stored as its tag, and a recycled row gets its holder back from the tag. Either
 * way, bindData then fills the row with the comment at that position.
 */
package com.dravofen.em.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.dravofen.common.model.Comment;

import java.util.ArrayList;

public class CommentAdapter extends BaseAdapter {

	private ArrayList<Comment>	commentList;
	private Context	context;

	/**
	 * The ListView argument is not kept, so this constructor behaves like the two-argument one.
	 */
	public CommentAdapter(Context context, ArrayList<Comment> commentList,ListView view) {
		super();
		this.context = context;
		this.commentList = commentList;
	}
	
	public CommentAdapter(Context context, ArrayList<Comment> commentList) {
		super();
		this.context = context;
		this.commentList = commentList;
	}
	
	public int getCount() {
		return commentList.size();
	}

	public Object getItem(int position) {
		return commentList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		
		final Comment comment = commentList.get(position);
		
		CommentHolder holder = null;
		if (convertView == null) {
			holder = new CommentHolder(context);
			convertView = holder.createView();
			convertView.setTag(holder);
		} else {
			holder = (CommentHolder) convertView.getTag();
		}
		holder.bindData(comment);
		
		return convertView;
	}

}
