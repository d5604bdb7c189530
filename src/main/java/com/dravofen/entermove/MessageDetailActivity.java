/*
 * Loads one message by the messageId intent extra, which is 0 when absent, and shows it.
 * MessageLoadTask fetches the message through getMessageItem on a background thread. Then, on the
 * UI thread, it either reports a non-zero result code through ResultDispatcher or shows the title
 * in the header, the creation time and the content.
 */
package com.dravofen.entermove;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravofen.common.model.Message;
import com.dravofen.em.constant.ApiUrls;
import com.dravofen.em.constant.AppState;
import com.dravofen.em.constant.ResultDispatcher;
import com.dravofen.em.util.DateUtil;
import com.dravofen.em.util.JsonHttpClient;

public class MessageDetailActivity extends BaseActivity {
	private int messageId;
	private Message message;
	private TextView add_title;
	private TextView msg_detail_title;
	private TextView msg_detail_time;
	private TextView msg_detail_context;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_detail);
		Intent intent = getIntent();
		messageId = intent.getIntExtra("messageId", 0);
		// The task starts before the views are looked up. Its onPostExecute is delivered on the
		// main thread only after onCreate returns, and by then every view field is set.
		new MessageLoadTask().execute();
		
		add_title = (TextView)findViewById(R.id.add_title);
		LinearLayout backView = (LinearLayout)findViewById(R.id.back);
		backView.setOnClickListener(new MessageDetailBackClickListener(this));
		
		msg_detail_title = (TextView)findViewById(R.id.msg_detail_title);
		msg_detail_time = (TextView)findViewById(R.id.msg_detail_time);
		msg_detail_context = (TextView)findViewById(R.id.msg_detail_context);
		
	}
	private class MessageLoadTask extends AsyncTask< Void, Void, Void>{
		private int resultCode;

		@Override
		protected Void doInBackground(Void... params) {
			return loadMessage();
		}
		
		protected Void loadMessage(){
			String url = ApiUrls.messageItemUrl(messageId);
			// resultCode is written on the background thread and read in onPostExecute, which the
			// task runs after doInBackground completes.
			resultCode = getMessageItem(url);
			return null;
		};
		
		protected void showMessage(Void result){
			// message is filled only when getMessageItem's result code is 0.
			if (resultCode != 0) {
				ResultDispatcher.showResult(MessageDetailActivity.this, resultCode, "消息加载");
				return;
			}
			add_title.setText(message.title);
			// The detail title view is hidden, so the title appears only in the header.
			msg_detail_title.setVisibility(View.GONE);
			// createTime is formatted with the pattern yyyy-MM-dd HH:mm, which uses a 24-hour
			// clock.
			msg_detail_time.setText(new DateUtil().formatDate(message.createTime, "yyyy-MM-dd HH:mm"));
			msg_detail_context.setText(message.content);
		};
		
		@Override
		protected void onPostExecute(Void result) {
			showMessage(result);
		}
	}
	
	private int getMessageItem(String url){
		// The static cookie on JsonHttpClient is set from AppState.cookie before the request is
		// made.
		JsonHttpClient.setCookie(AppState.cookie);
		JsonHttpClient<Message> client = new JsonHttpClient<Message>();
		message = client.get(new MessageDetailCallback(this).getType(), url);
		return client.getResultCode();
		
	}

}
