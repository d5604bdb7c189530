/*
 * Feedback form that sends the text typed by the user to the server. ButtonStateWatcher ties the
 * submit button's state to the EditText. Submitting non-empty text starts SubmitFeedbackTask. The
 * task builds the feedback URL from the current user's phone number (or an empty uid) and the
 * URL-encoded text, then sends it with CommentRequest on a background thread. A result of 0 shows
 * a success toast and closes the screen; any other code goes to ResultDispatcher.
 */
package com.dravofen.entermove;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravofen.em.constant.ApiUrls;
import com.dravofen.em.constant.AppState;
import com.dravofen.em.constant.ResultDispatcher;
import com.dravofen.em.request.CommentRequest;
import com.dravofen.em.util.DialogUtil;
import com.dravofen.em.util.ToastUtil;
import com.dravofen.em.watcher.ButtonStateWatcher;
import java.net.URLEncoder;

/**
 * 意见反馈
 * 
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

	private String content = null;// 意见反馈内容
	private Button tijiao_btn;// 提交
	private EditText more_feedback_content;// 意见反馈内容
	/**
	 * Used in the task and in the toasts; it is the activity itself.
	 */
	private Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		tijiao_btn = (Button) this.findViewById(R.id.tijiao_btn);
		tijiao_btn.setOnClickListener(this);
		tijiao_btn.setVisibility(View.VISIBLE);

		TextView t = (TextView) this.findViewById(R.id.add_title);
		t.setText(R.string.title_feedback);

		LinearLayout back = (LinearLayout) this.findViewById(R.id.back);
		back.setOnClickListener(this);

		more_feedback_content = (EditText) this
				.findViewById(R.id.more_feedback_content);

		more_feedback_content.addTextChangedListener(new ButtonStateWatcher(
				tijiao_btn, 1));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.tijiao_btn:
			content = more_feedback_content.getText().toString();
			// Only non-empty text starts the request; empty text shows a prompt instead.
			if (content.length() >= 1 && content != null) {
				new SubmitFeedbackTask(context).execute();
			} else {
				ToastUtil.showToast(context, "请输入反馈意见");
			}
			break;
		}
	}

	private class SubmitFeedbackTask extends AsyncTask<Void, Integer, Integer> {
		ProgressDialog progressDialog = null;

		public SubmitFeedbackTask(Context context) {
			// The dialog is created here, shown in onPreExecute and dismissed in showResult on
			// both outcomes.
			progressDialog = DialogUtil.createProgressDialog(context,
					"提交中.....");
		}

		@Override
		protected void onPreExecute() {
			progressDialog.show();
			super.onPreExecute();
		}

		@Override
		protected Integer doInBackground(Void... params) {
			return submit(params);
		}

		@Override
		protected void onPostExecute(Integer res) {
			showResult(res);
			super.onPostExecute(res);
		}

		protected Integer submit(Void... params) {
			String url = null;
			if (AppState.currentUser != null) {
				// Concatenating with "" turns the phone number into the uid string.
				String uid = "" + AppState.currentUser.phonenum;
				// The one-argument URLEncoder.encode uses the platform default charset, so the
				// text is safe to place in a query string.
				url = ApiUrls.feedbackUrl(uid, "1111", URLEncoder.encode(content));
			} else {
				url = ApiUrls.feedbackUrl("", "1111", URLEncoder.encode(content));
			}
			Log.d("FeedbackActivity", "意见反馈url==" + url);

			CommentRequest com = new CommentRequest();
			return com.send(url);
		}

		protected void showResult(Integer res) {
			progressDialog.dismiss();
			// 0 is the only success code; every other code is passed to ResultDispatcher with the
			// "意见反馈" label so it can show the matching message.
			if (res == 0) {
				ToastUtil.showToast(context, "意见反馈成功");
				Log.d("AlterPhoneActivity", "意见反馈成功");
				finish();
			} else {
				ResultDispatcher.showResult(context, res, "意见反馈");
			}
		}
	}

}
