/*
 * Inflates the item_comment row, keeps its rating bar and text views, and fills them from a
 * Comment. createView must be called before bindData.
 */
package com.dravofen.em.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dravofen.common.model.Comment;
import com.dravofen.entermove.R;
import com.dravofen.em.util.DateUtil;

public class CommentHolder {

	public TextView	nicknameText, timeText, contentText, extraText;

	private RatingBar	ratingBar;
	private Context		context;

	public CommentHolder(Context context) {
		this.context = context;
	}

	public View createView() {
		View rView = View.inflate(context, R.layout.item_comment, null);
		ratingBar = (RatingBar) rView.findViewById(R.id.ktv_comment_star);
		nicknameText = (TextView) rView.findViewById(R.id.comment_nicheng);
		timeText = (TextView) rView.findViewById(R.id.comment_time);
		contentText = (TextView) rView.findViewById(R.id.comment_content);
		return rView;
	}

	public void bindData(Comment comment) {
		nicknameText.setText(comment.userName);
		// createTime is shown only as a yyyy-MM-dd date, so the time of day is not displayed.
		timeText.setText(new DateUtil().formatDate(comment.createTime, "yyyy-MM-dd"));
		contentText.setText(comment.content);
		ratingBar.setRating(comment.level);
		// Indicator mode makes the stars display-only, so the user cannot change the shown level.
		ratingBar.setIsIndicator(true);
	}
}
