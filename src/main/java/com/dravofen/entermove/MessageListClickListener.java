/*
 * Shared click handler for the message list screen that dispatches on view id. The back view
 * finishes the activity, and the empty-message view opens MainActivity.
 */
package com.dravofen.entermove;

import android.content.Intent;
import android.view.View;

class MessageListClickListener implements View.OnClickListener {
	final MessageListActivity activity;

	MessageListClickListener(MessageListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back:
			activity.finish();
			break;

		case R.id.zanshiNoMessage:
			Intent intent = new Intent(activity, MainActivity.class);
			intent.putExtra("whichTab", 0);
			activity.startActivity(intent);
			break;

		// Clicks from any other view are ignored.
		default:
			break;
		}
	}

}
