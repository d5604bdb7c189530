/*
 * Inflates the layout_top_back title bar and keeps its back, collect and share areas, title and
 * collect texts, and collect progress bar. Callers can then set text and listeners on them after
 * createView returns.
 */
package com.dravofen.em.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravofen.entermove.R;

public class TopBackBar {

	public LinearLayout backLayout;
	public RelativeLayout collectLayout;
	public LinearLayout menuLayout;
	public TextView	titleText;
	public TextView	collectText;

	public ProgressBar	collectProgress;

	public View createView(Context context) {

		View rView = View.inflate(context, R.layout.layout_top_back, null);
		titleText = (TextView) rView.findViewById(R.id.add_title);
		backLayout = (LinearLayout) rView.findViewById(R.id.back);
		collectLayout = (RelativeLayout) rView.findViewById(R.id.collect);
		// menuLayout is the view with id share.
		menuLayout = (LinearLayout) rView.findViewById(R.id.share);
		collectText = (TextView) rView.findViewById(R.id.collect2);
		collectProgress = (ProgressBar) rView.findViewById(R.id.collect_progress);
		
		return rView;
	}
}
