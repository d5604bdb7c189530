/*
 * Shows one party passed in the intent, then fetches that party's feedback in the background and
 * previews at most three entries. onCreate reads mParty, finds the views, fills them from mParty,
 * and only then starts LoadFeedbackListTask. The views must be found first, because
 * initContentValue writes to them. The task builds the URL from mParty.id, pageNo and
 * AppState.PAGE_LIMIT, stores the parsed list in feedbackList, and returns the result code.
 * onPostExecute uses that code to choose how many preview lines to fill or hide. The "more" link
 * opens HoudongDialogListActivity for the full list, and the confirm button opens MainActivity.
 */
package com.dravofen.entermove;

import android.content.Intent;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravofen.common.model.Party;
import com.dravofen.common.model.PartyFeedback;
import com.dravofen.em.constant.ApiUrls;
import com.dravofen.em.constant.AppState;
import com.dravofen.em.constant.ResultDispatcher;
import com.dravofen.em.util.DateUtil;
import com.dravofen.em.util.JsonHttpClient;

import java.util.ArrayList;

//活动详情
public class HuodongDetailActivity extends BaseActivity implements View.OnClickListener {
	
	private TextView add_title,em2_time,em2_topic,em2_content,em2_count,em2_dialogue_1,em2_dialogue_2,em2_dialogue_3,em2_more;
	private LinearLayout back;
	private Button confirm_return_bookingpage_btn;
	//获取活动反馈列表页数
	private int pageNo =0; 
	/**
	 * Stays null until the background step assigns it, and is read only in onPostExecute after a 0
	 * result code.
	 */
	private ArrayList<PartyFeedback> feedbackList = null;
	/**
	 * Must be non-null, because the views, onClick and the task's URL all dereference it.
	 */
	private Party mParty;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_huodong_detail);
		
		// The key "Party" must match the one the sender used; a missing extra leaves mParty null
		// and initContentValue fails.
		mParty = (Party) this.getIntent().getSerializableExtra("Party");
		initTopNavigation();
		initContentUI();
		
		initContentValue(mParty);
		new LoadFeedbackListTask().execute();
	}
	
	private void initContentValue(Party party){
		// DateUtil formats beginTime as month and day, using the Chinese month and day characters
		// in the pattern.
		em2_time.setText(new DateUtil().formatDate(party.beginTime, "MM月dd号"));
		em2_topic.setText(party.topic);
		em2_content.setText(party.content);
		// Concatenating with "" produces a String, so the CharSequence overload of setText is
		// used; an int passed directly would be taken as a resource id.
		em2_count.setText(party.memCounts + "" );
	}
	/**
	 * 初始化标题栏
	 */
	private void initTopNavigation() {
		add_title=(TextView) findViewById(R.id.add_title);
		add_title.setText(R.string.title_start_huodong_msg);
		back=(LinearLayout) findViewById(R.id.back);
		back.setOnClickListener(this);
	}
	/**
	 * 初始化内容
	 */
	private void initContentUI() {
		em2_time=(TextView) findViewById(R.id.em2_time);
		em2_topic=(TextView) findViewById(R.id.em2_topic);
		em2_content=(TextView) findViewById(R.id.em2_content);
		em2_count=(TextView) findViewById(R.id.em2_count);
		em2_dialogue_1=(TextView) findViewById(R.id.em2_dialogue_1);
		em2_dialogue_2=(TextView) findViewById(R.id.em2_dialogue_2);
		em2_dialogue_3=(TextView) findViewById(R.id.em2_dialogue_3);
		em2_more=(TextView) findViewById(R.id.em2_more);
		// setFlags replaces the paint's whole flag set with just the underline flag; it does not
		// add the flag to the others.
		em2_more.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		em2_more.setOnClickListener(this);
		confirm_return_bookingpage_btn=(Button) findViewById(R.id.confirm_return_bookingpage_btn);
		confirm_return_bookingpage_btn.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.em2_more:
			intent= new Intent(this, HoudongDialogListActivity.class);
			// The key "partyId" matches the one HoudongDialogListActivity reads with getIntExtra,
			// where 0 is the default.
			intent.putExtra("partyId", mParty.id);
			startActivity(intent);
			break;
		case R.id.confirm_return_bookingpage_btn:
			intent = new Intent(this, MainActivity.class);
			intent.putExtra("main", 0);
			intent.putExtra("main2", "main2");
			startActivity(intent);
			break;
		case R.id.back:
			this.finish();
			break;
		}
	}
	/**
	 * 请求活动反馈列表，返回结果码
	 */
	private int getDetail_Comment(String urlPath) {
		JsonHttpClient.setCookie(AppState.cookie);
		JsonHttpClient<ArrayList<PartyFeedback>> jsonClient = new JsonHttpClient<ArrayList<PartyFeedback>>();
		feedbackList = jsonClient.get(new HuodongDetailFeedbackCallback(this).getType(),
				urlPath);

		return jsonClient.getResultCode();
	}
	/**
	 * 拉取不到反馈显示的内容
	 */
	private void userMessageInvisable(){
		em2_dialogue_1.setVisibility(View.INVISIBLE);
		em2_dialogue_2.setVisibility(View.INVISIBLE);
		em2_dialogue_3.setVisibility(View.INVISIBLE);
		em2_more.setVisibility(View.INVISIBLE);
	}
	/**
	 * 获取反馈内容
	 */
	private class LoadFeedbackListTask extends AsyncTask<Void, Void, Integer> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Integer doInBackground(Void... params) {
			// pageNo is never changed in this class, so only the first page, of up to PAGE_LIMIT
			// entries, is requested.
			String urlPath = ApiUrls.partyFeedbackListUrl(mParty.id, pageNo, AppState.PAGE_LIMIT);
			Log.d("获取活动反馈列表url", urlPath);
			return getDetail_Comment(urlPath);
		}

		@Override
		protected void onPostExecute(Integer resultCode) {
			if (resultCode == 0) {// 成功
				if (feedbackList.size() <= 0) {
					userMessageInvisable();
				} else {
					// More than three results are shown as four: the first three and the "more" link.
					switch (Math.min(feedbackList.size(), 4)) {
					// With exactly one result, only the first line is filled and the other two
					// lines and the link are hidden; the same pattern holds for two and three
					// results.
					case 1:
						em2_dialogue_1.setText(formatFeedback(feedbackList.get(0)));
						em2_dialogue_2.setVisibility(View.INVISIBLE);
						em2_dialogue_3.setVisibility(View.INVISIBLE);
						em2_more.setVisibility(View.INVISIBLE);
						break;
					case 2:
						em2_dialogue_1.setText(formatFeedback(feedbackList.get(0)));
						em2_dialogue_2.setText(formatFeedback(feedbackList.get(1)));
						em2_dialogue_3.setVisibility(View.INVISIBLE);
						em2_more.setVisibility(View.INVISIBLE);
						break;
					case 3:
						em2_dialogue_1.setText(formatFeedback(feedbackList.get(0)));
						em2_dialogue_2.setText(formatFeedback(feedbackList.get(1)));
						em2_dialogue_3.setText(formatFeedback(feedbackList.get(2)));
						em2_more.setVisibility(View.INVISIBLE);
						break;
					// Four or more results show the first three and make the "more" link visible,
					// linking to the full list.
					case 4:
						em2_dialogue_1.setText(formatFeedback(feedbackList.get(0)));
						em2_dialogue_2.setText(formatFeedback(feedbackList.get(1)));
						em2_dialogue_3.setText(formatFeedback(feedbackList.get(2)));
						em2_more.setVisibility(View.VISIBLE);
						em2_more.setText(R.string.em2_gengduo_text);
						break;
					}
				}
			} else {
				ResultDispatcher.showResult(HuodongDetailActivity.this, resultCode, "评论加载");
			}
			super.onPostExecute(resultCode);
		}

		/**
		 * Joins name and message with a full-width colon; for example, name "A" and message "hi"
		 * give "A：hi".
		 */
		private String formatFeedback(PartyFeedback feedback) {
			return feedback.name + "：" + feedback.message;
		}

	}
}
