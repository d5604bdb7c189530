/*
 * One screen with two modes, chosen by the integer intent extra yaoqingma: when it is 1, the text
 * field takes a friend's invitation code; otherwise it edits the current user's nickname. onCreate
 * reads the mode, binds the views through initUI and sets the title and field for that mode. On
 * submit, the trimmed input either goes to SubmitYaoqingTask, which posts the code and stores the
 * parsed reply in AppState.giftExchange, or to UserUpdateTask for the rename.
 */
package com.dravofen.entermove;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravofen.common.model.GiftMoneyExchange;
import com.dravofen.em.constant.ApiUrls;
import com.dravofen.em.constant.AppState;
import com.dravofen.em.constant.ResultDispatcher;
import com.dravofen.em.task.UserUpdateTask;
import com.dravofen.em.util.JsonHttpClient;
import com.dravofen.em.util.ToastUtil;
import com.dravofen.em.watcher.ButtonStateWatcher;

/**
 * 
 * 修改用户名及邀请码填写
 *
 */
public class AlterNameActivity extends BaseActivity implements View.OnClickListener {
	private TextView add_title,em2_alterName_rule;
	private LinearLayout back;
	private Button tijiao_btn;// 提交按钮
	private EditText new_username;
	private Context context = this;
	private String nickName;
	/**
	 * Mode flag: 1 means invitation-code entry, and any other value means rename. getIntExtra
	 * returns 0 when the extra is absent, so rename is the default.
	 */
	private int yaoqingma = 0;
	private TextView yuan_username;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alter_name);
		
		yaoqingma = this.getIntent().getIntExtra("yaoqingma", 0);
				
		//findViewId 和点击监听器
		initUI();
		
		//是否是邀请码填写跳转过来，初始化相应界面
		if(yaoqingma==1){
			add_title.setText(R.string.title_friend_yaoqingma);
			new_username.setHint("输入好友邀请码，享受更多优惠哦");
			em2_alterName_rule.setVisibility(View.GONE);
		}else{
			add_title.setText(R.string.title_altername);
			// Prefills the current nickname; AppState.currentUser must be set before this screen
			// opens in rename mode.
			new_username.setText(AppState.currentUser.nickName);
			new_username.setSelection(new_username.getText().toString().length());		
		}

		new_username.addTextChangedListener(new ButtonStateWatcher(tijiao_btn,1));

	}

	//findViewId 和点击监听器
	private void initUI() {

		add_title = (TextView) findViewById(R.id.add_title);
		back = (LinearLayout) findViewById(R.id.back);
		back.setOnClickListener(this);
		tijiao_btn = (Button) findViewById(R.id.tijiao_btn);
		tijiao_btn.setVisibility(View.VISIBLE);
		tijiao_btn.setOnClickListener(this);
		new_username = (EditText) findViewById(R.id.new_username);
		em2_alterName_rule = (TextView) findViewById(R.id.em2_alterName_rule);		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;		
		case R.id.tijiao_btn://提交按钮
			// The trimmed text is stored in nickName in both modes, even when it holds an
			// invitation code.
			nickName = new_username.getText().toString().trim();			
			int stringLength = nickName.length();
			if (stringLength < 1) {
				ToastUtil.showToast(context, "请把所有信息填写完整");
			} else {
				if(yaoqingma==1){ // 邀请码填写
					new SubmitYaoqingTask().execute();
				}else{// 修改用户名
					// Rename accepts 2 to 16 characters after trimming. For example, "a" has
					// length 1, so it passes the empty check above but fails here and shows the
					// length toast. Invitation codes only need to be non-empty.
					if(stringLength>1 && stringLength<17){
						new UserUpdateTask(context, nickName, "", "", "修改用户名").execute();						
					}else{
						ToastUtil.showToast(context, "用户名只能2到16个字符");
					}
				 
				}
			}
			break;		
		default:
			break;
		}
	}

	// 邀请码提交
	class SubmitYaoqingTask extends AsyncTask<Void, Void, Integer> {
		@Override
		protected Integer doInBackground(final Void... params) {
			// 请求接口：提交输入的邀请码
			String url = ApiUrls.giftMoneyExchangeUrl(new_username.getText().toString().trim(), 1);
			return submitYaoqing(url);
		}

		@Override
		protected void onPostExecute(final Integer result) {
			showResult(result);

			super.onPostExecute(result);
		}

		protected void showResult(Integer result) {
			// A client result code of 0 counts as a completed request. The server's verdict is
			// then AppState.giftExchange.result: 0 accepts the code and closes the screen, and any
			// other value shows an incorrect-code toast.
			if (result == 0) {
				if(AppState.giftExchange.result==0){//0:成功
					ToastUtil.showToast(context, "邀请码提交成功");
					finish();
				}else{
					ToastUtil.showToast(context, "邀请码不正确");				
				}
			} else {
				//错误码处理
				ResultDispatcher.showResult(context, result,"邀请码提交");			
			}
		}
	}

	/**
	 * 提交邀请码，返回结果码
	 */
	private int submitYaoqing(String url) {
		JsonHttpClient client = new JsonHttpClient<GiftMoneyExchange>();
		client.setContentType("application/x-www-form-urlencoded");
		// Posts the form-encoded request and casts the parsed body to GiftMoneyExchange, using the
		// type supplied by the callback. showResult reads this shared AppState field afterwards,
		// so it must be set before the task finishes.
		AppState.giftExchange = (GiftMoneyExchange) client.post(new GiftMoneyExchangeCallback(AlterNameActivity.this).getType(), url);
		return client.getResultCode();
	}
}
