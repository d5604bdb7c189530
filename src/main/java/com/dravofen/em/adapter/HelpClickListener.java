/*
 * Opens HelpActivity when a pager item is tapped. It passes the item's url under adUrl and the
 * fixed value 4 under xieyi, and uses the pager adapter's context to start the activity.
 */
package com.dravofen.em.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.dravofen.entermove.HelpActivity;

class HelpClickListener implements OnClickListener{

	final String url;
	final BasPagerAdapter pagerAdapter;
	
	HelpClickListener(BasPagerAdapter pagerAdapter, String url) {
		this.pagerAdapter=pagerAdapter;
		this.url = url;
	}
	
	public void onClick(View v) {
		Intent intent = new Intent(pagerAdapter.context,HelpActivity.class);
		intent.putExtra("xieyi",4);
		intent.putExtra("adUrl",url);
		pagerAdapter.context.startActivity(intent);
	}

}
