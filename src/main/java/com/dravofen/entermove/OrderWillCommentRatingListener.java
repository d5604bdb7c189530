/*
 * Rating listener for the comment form that writes each new rating back onto the bar and logs a
 * debug line.
 */
package com.dravofen.entermove;

import android.util.Log;
import android.widget.RatingBar;

class OrderWillCommentRatingListener implements RatingBar.OnRatingBarChangeListener
{
	final OrderWillCommentActivity activity;

	OrderWillCommentRatingListener(
			OrderWillCommentActivity orderwillcommentactivity)
	{
		activity = orderwillcommentactivity;
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating,
			boolean fromUser)
	{
		ratingBar.setRating(rating);
		Log.d("OrderWillCommentActivity", "星星评论");
	}
}
