/*
 * Shows the logged-in user's points and links to two screens: the points detail list, and
 * HelpActivity opened with the "xieyi" extra set to 3. The points are read once from
 * AppState.currentUser in onCreate.
 */
package com.dravofen.entermove;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravofen.em.constant.AppState;

/**
 * 我的积分界面
 */
public class NowJiFenActivity extends BaseActivity implements View.OnClickListener{
	/**
	 * The activity itself, used as the Context for the intents below.
	 */
	private Context context = this;
	private LinearLayout jifen_mingxi;
	private LinearLayout jifen_shuoming;
	private TextView jifen_number;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_now_ji_fen);
		TextView add_title = (TextView) findViewById(R.id.add_title);
		add_title.setText(R.string.title_nowjifen);
		LinearLayout back = (LinearLayout) findViewById(R.id.back);
		// 返回按钮
		back.setOnClickListener(this);

		jifen_mingxi = (LinearLayout) findViewById(R.id.jifen_mingxi);
		jifen_shuoming = (LinearLayout) findViewById(R.id.jifen_shuoming);
		jifen_number = (TextView) findViewById(R.id.jifen_number);
		jifen_mingxi.setOnClickListener(this);
		jifen_shuoming.setOnClickListener(this);
		// AppState.currentUser must be set before this screen opens; the value is read only here,
		// so a change while the screen is open is not shown.
		jifen_number.setText(AppState.currentUser.jifen + "");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jifen_mingxi:
			startActivity(new Intent(context, JifenDetailActivity.class));
			break;
		case R.id.jifen_shuoming:
			Intent intent = new Intent(context, HelpActivity.class);
			intent.putExtra("xieyi", 3);
			startActivity(intent);
			break;
		case R.id.back:
			finish();
			break;

		default:
			break;
		}

	}
}
