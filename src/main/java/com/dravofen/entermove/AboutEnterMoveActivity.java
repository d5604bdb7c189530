/*
 * About screen that shows the app version and two text links that open external web pages.
 * onCreate inflates the layout, sets the title, fills in the version label, and registers this
 * activity as the click listener for the back bar and both links. onClick then routes by view id,
 * either closing the screen or passing a fixed address to openBrowser.
 */
package com.dravofen.entermove;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravofen.em.constant.AppState;

/**
 * 关于界面
 * 
 *
 */
public class AboutEnterMoveActivity extends BaseActivity implements
		View.OnClickListener {
	
	private TextView em_more_aboutus_version;
	//新浪官方网站,官方网站
	private TextView xinlang_to_network,official_website;
	//顶部logo
	private ImageView about_logo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_entermove);
		
		TextView mTitle = (TextView) findViewById(R.id.add_title);
		mTitle.setText(R.string.title_aboutentermove);
		
		LinearLayout back = (LinearLayout) findViewById(R.id.back);
		back.setOnClickListener(this);
		
		em_more_aboutus_version = (TextView) findViewById(R.id.em_more_aboutus_version);
		// The version text is not fixed in the layout; it comes from AppState.getVersionName at
		// creation time and is shown after a Chinese label.
		em_more_aboutus_version.setText("版本号：" + AppState.getVersionName(this));
		
		xinlang_to_network = (TextView) findViewById(R.id.xinlang_to_network);
		official_website = (TextView) findViewById(R.id.official_website);
		
		xinlang_to_network.setOnClickListener(this);			
		official_website.setOnClickListener(this);
		
		about_logo = (ImageView) findViewById(R.id.about_logo);
		
	}

	@Override
	public void onClick(View v) {
		// Only the three views registered in onCreate send clicks here, and any other id falls to
		// default and does nothing.
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;		
		case R.id.xinlang_to_network:
			openBrowser("http://www.weibo.com/appaccount");
			break;
		case R.id.official_website:
			openBrowser("http://www.company-site.example");
			break;
		default:
			break;
		}
	}

	/**
	 * Sends an implicit ACTION_VIEW intent for the parsed URL and lets the system choose a
	 * handler. If no installed activity can handle it, startActivity throws
	 * ActivityNotFoundException.
	 */
	private void openBrowser(final String url) {
		Intent intent = new Intent();
		intent.setData(Uri.parse(url));
		intent.setAction(Intent.ACTION_VIEW);
		startActivity(intent);
	}
	
}
