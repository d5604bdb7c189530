/*
 * Lets the user rate and comment on the shop of an order handed over as the "orderVo" extra. A
 * ButtonStateWatcher ties the submit button to the comment text. Tapping submit copies the trimmed
 * text and the whole-star rating into fields, then SubmitCommentTask builds the request URL and
 * sends it on a background thread. On result 0 it shows a toast and finishes; any other result
 * goes to ResultDispatcher and the screen stays open.
 */
package com.dravofen.entermove;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dravofen.common.model.vo.OrderVo;
import com.dravofen.em.constant.ApiUrls;
import com.dravofen.em.constant.ResultDispatcher;
import com.dravofen.em.request.CommentRequest;
import com.dravofen.em.util.ToastUtil;
import com.dravofen.em.watcher.ButtonStateWatcher;
import java.net.URLEncoder;

public class OrderWillCommentActivity extends BaseActivity implements
		View.OnClickListener {
	private Context context = this;

	/**
	 * Read only in submitComment, for the shop id; onCreate does not check that the extra is
	 * present.
	 */
	private OrderVo orderVo;

	private EditText comment_content;

	/** 评分控件 */
	private RatingBar comment_star;

	private Button tijiao_btn;

	/** 评分 */
	private int level = 0;

	/** 评论内容 */
	private String content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_will_comment);
		orderVo = (OrderVo) getIntent().getSerializableExtra("orderVo");
		TextView add_title = (TextView) findViewById(R.id.add_title);
		add_title.setText(R.string.title_orderwillcomment);
		LinearLayout back = (LinearLayout) findViewById(R.id.back);
		// 返回按钮
		back.setOnClickListener(this);
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);

		// Width and height are only logged and affect no layout.
		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();
		Log.d("OrderWillCommentActivity", "width====" + width);
		Log.d("OrderWillCommentActivity", "height====" + height);

		comment_content = (EditText) findViewById(R.id.comment_content);

		comment_star = (RatingBar) findViewById(R.id.comment_star);
		// Rating changes go to a separate listener class given this activity; level itself is read
		// from the bar at submit time.
		comment_star
				.setOnRatingBarChangeListener(new OrderWillCommentRatingListener(
						this));
		tijiao_btn = (Button) findViewById(R.id.tijiao_btn);
		tijiao_btn.setOnClickListener(this);
		tijiao_btn.setVisibility(View.VISIBLE);
		comment_content.addTextChangedListener(new ButtonStateWatcher(
				tijiao_btn, 1));

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;

		case R.id.tijiao_btn:
			content = comment_content.getText().toString().trim();
			// The cast truncates, so a 3.5-star rating is sent as 3.
			level = (int) comment_star.getRating();
			// Text that is empty after trimming, including whitespace only, gets a toast instead
			// of a request.
			if (content.length() >=1) {
				new SubmitCommentTask().execute();

			} else {
				ToastUtil.showToast(context, "请写下你的评论");
			}

			break;
		default:
			break;
		}

	}

	private class SubmitCommentTask extends AsyncTask<Void, Integer, Integer> {
		@Override
		protected Integer doInBackground(Void... params) {
			return submitComment();
		}

		@Override
		protected void onPostExecute(Integer result) {
			handleSubmitResult(result);
		}

		/** 提交评论 */
		protected Integer submitComment() {
			// The comment is URL-encoded because it travels in the URL; the one-argument encode
			// uses the platform default charset. level and content were set on the UI thread
			// before execute.
			String url = ApiUrls.commentSetUrl(orderVo.getShop().id, level,
					URLEncoder.encode(content));
			Log.d("OrderWillCommentActivity", "评论列表url==" + url);
			return new CommentRequest().send(url);
		}

		protected void handleSubmitResult(Integer result) {
			// The screen finishes only on success, so after a failure the user can submit again.
			if (result == 0) {
				ToastUtil.showToast(context, "评论成功");
				Log.d("ForgetPasswordActivity", "评论成功");
				finish();

			} else {
				ResultDispatcher.showResult(context, result, "评论");
			}
			super.onPostExecute(result);
		}
	}
}
