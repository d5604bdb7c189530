/*
 * Signs a user in with a phone number and an SMS code, with an optional invite code sent along.
 * Taps go through onClick: the code link starts SmsCodeTask and the countdown timer. The login
 * button builds the login URL and runs LoginTask, which calls login on a background thread. On
 * success it stores the cookie and user in SessionStore and AppState before closing the screen. A
 * user already saved in SessionStore fills in the phone field when the screen opens.
 */
package com.dravofen.entermove;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dravofen.common.model.User;
import com.dravofen.em.constant.ApiUrls;
import com.dravofen.em.constant.AppState;
import com.dravofen.em.constant.ResultDispatcher;
import com.dravofen.em.watcher.ButtonStateWatcher;
import com.dravofen.em.task.SmsCodeTask;
import com.dravofen.em.util.JsonHttpClient;
import com.dravofen.em.util.PushManager;
import com.dravofen.em.util.SessionStore;
import com.dravofen.em.util.SmsCountdownTimer;
import com.dravofen.em.util.ToastUtil;

/**
 * 手机号验证码登录页面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
	/** 获取验证码 */
	private TextView user_getyanzhengma;
	/** 验证码 */
	private EditText input_yazhengma;
	/** 输入邀请码 */
	private EditText input_yaoqingma;
	/** 通过邀请码验证 */
	private TextView yanzheng_yaoqingma;
	private Context context = this;
	private Handler mHandler = new Handler();
	private String class_name;
	private RelativeLayout login_navigation;
	/** 微信登录 */
	private Button login_wechat;
	/** 微博登录 */
	private Button login_weibo;
	private LinearLayout back;
	private Button login_btn;
	private TextView yinmuAgreement;
	/** 手机号 */
	private EditText user_name_login;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		mHandler = new Handler();
		Intent intent = getIntent();
		class_name = intent.getStringExtra("class_name");
		Log.d("LoginActivity", "class_name==" + class_name);
		register_scrollView = (ScrollView) findViewById(R.id.register_scrollView);
		login_navigation = (RelativeLayout) findViewById(R.id.login_navigation);
		login_navigation.setVisibility(View.GONE);

		TextView titleNameView = (TextView) findViewById(R.id.add_title);
		titleNameView.setText(R.string.title_login);
		
		back = (LinearLayout)findViewById(R.id.back);
		back.setVisibility(View.GONE);
		back.setOnClickListener(this);

		login_btn = (Button)findViewById(R.id.login_btn);
		login_btn.setOnClickListener(this);
		yinmuAgreement = (TextView)findViewById(R.id.yinmuAgreement);
		yinmuAgreement.setOnClickListener(this);
		login_weibo = (Button)findViewById(R.id.login_weibo);
		login_weibo.setOnClickListener(this);
		
		login_wechat = (Button)findViewById(R.id.login_wechat);
		login_wechat.setOnClickListener(this);
		/*输入手机号*/
		user_name_login = (EditText)findViewById(R.id.user_name_login);
		/*验证码*/
		input_yazhengma = (EditText)findViewById(R.id.input_yazhengma);

		user_getyanzhengma = (TextView) findViewById(R.id.user_getyanzhengma);
		user_getyanzhengma.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); 
		user_getyanzhengma.setOnClickListener(this);

		/*邀请码*/
		input_yaoqingma = (EditText)findViewById(R.id.input_yaoqingma);
		yanzheng_yaoqingma = (TextView)findViewById(R.id.yanzheng_yaoqingma);
		yanzheng_yaoqingma.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); 
		yanzheng_yaoqingma.setOnClickListener(this);

		em2_close = (LinearLayout)findViewById(R.id.em2_close);
		em2_close.setOnClickListener(this);
		// The timer gets 60000 and 1000 ms and the code link view. It is started only from the
		// code link case in onClick and is cancelled in onDestroy.
		codeTimer = new SmsCountdownTimer(60000L, 1000L, user_getyanzhengma);
		input_yazhengma.addTextChangedListener(new ButtonStateWatcher(login_btn));
		user_name_login.setOnClickListener(this);

		// A stored user both sets AppState.currentUser and fills the phone field, and the cursor
		// is moved to the end of that text.
		if(new SessionStore(context).getUser()!=null){
			AppState.currentUser = new SessionStore(context).getUser();
			user_name_login.setText(new SessionStore(context).getUser().phonenum);
			user_name_login.setSelection(user_name_login.getText().toString().length());
		}
		// Sets the starting button state: enabled with the click background only when both the
		// phone and code fields hold text after trimming, otherwise disabled with the plain
		// background.
		if(user_name_login.getText().toString().trim().length() >0 && input_yazhengma.getText().toString().trim().length()>0){
			login_btn.setBackgroundResource(R.drawable.selector_outlogin_btn_click);
			login_btn.setEnabled(true);
		}else{
			login_btn.setBackgroundResource(R.drawable.selector_outlogin_btn);
			login_btn.setEnabled(false);
		}
	}

	@Override
	protected void onDestroy() {
		codeTimer.cancel();
		super.onDestroy();
	}

	ScrollView register_scrollView;
	private SmsCountdownTimer codeTimer;
	private String phonenum = null;
	private String invitecode = null;
	private String smscode = null;
	private LinearLayout em2_close;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		/* 返回 */
		case R.id.back:
			finish();
			break;
		/* 登录 */
		case R.id.login_btn:
			phonenum = user_name_login.getText().toString().trim();
			smscode = input_yazhengma.getText().toString().trim();
			invitecode = input_yaoqingma.getText().toString().trim();
			// Only phone and code are required; the invite code may be empty and goes to the URL
			// builder as it is. For example, a phone number with a blank code shows the toast and
			// sends nothing.
			if(phonenum.length()>0 && smscode.length()>0){
				String url = ApiUrls.smsCodeLoginUrl(phonenum, smscode, invitecode);
				new LoginTask(context, url).execute();
			}else{
				ToastUtil.showToast(context, "请填写手机号码和密码");
			}

			break;
		case R.id.em2_close:
			finish();
			break;
		case R.id.yinmuAgreement:
			Intent intent = new Intent(LoginActivity.this,HelpActivity.class);
			intent.putExtra("xieyi", 2);
			startActivity(intent);
			break;
		case R.id.input_yazhengma:
			mHandler.postDelayed(new LoginRegisterScrollRunnable(LoginActivity.this), 0);

			break;
		case R.id.user_getyanzhengma:
			phonenum = user_name_login.getText().toString().trim();
			// Only the trimmed length is checked. Exactly 11 characters passes, so a 10-digit
			// entry is rejected, and spaces inside the number count toward the length.
			if(phonenum == null || phonenum.length()!=11){
				ToastUtil.showToast(LoginActivity.this, "请正确输入电话号码");
			}else{
				// The SMS request runs asynchronously while the countdown starts at once, whether
				// or not the request later succeeds.
				new SmsCodeTask(LoginActivity.this, phonenum).execute();
				codeTimer.start();
			}
			break;
		// Tapping the phone field clears both it and the code field. It also posts the scroll
		// runnable with no delay, so it runs after this click returns.
		case R.id.user_name_login:
			mHandler.postDelayed(new LoginRegisterScrollRunnable(LoginActivity.this), 0);
			user_name_login.setText("");
			input_yazhengma.setText("");
			break;
		default:
			break;
		}
	}

	/**
	 * Runs on the LoginTask background thread. Whatever the post returns is assigned to
	 * AppState.currentUser, and the client cookie to AppState.cookie, before any result code is
	 * checked. Both are therefore overwritten even when the code is non-zero; the caller decides
	 * what counts as success.
	 */
	private int login(String url) {
		JsonHttpClient<User> client = new JsonHttpClient<User>();
		client.setContentType("application/x-www-form-urlencoded");
		AppState.currentUser = client.post(new LoginUserCallback(this).getType(), url);
		AppState.cookie = JsonHttpClient.getCookie();
		return client.getResultCode();
	}

	/**
	 * Runs the login request off the UI thread, then saves the session and closes this screen only
	 * when the result code is 0. The url field holds the full login URL built in
	 * onClick.
	 */
	class LoginTask extends AsyncTask<Void, Void, Integer> {
		String url;
		private Context context;
		ProgressDialog  progressDialog;
		public LoginTask(Context context, String url) {
			this.context = context;
			this.url = url;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Integer doInBackground(Void... params) {
			return doLogin();
		}

		protected Integer doLogin() {
			return login(url);
		}

		@Override
		protected void onPostExecute(Integer result) {
			handleLoginResult(result);
		}

		protected void handleLoginResult(Integer result) {
			if (result == 0) {
								
				// On success the cookie and user are written to SessionStore and then read back,
				// so AppState ends up holding what the store returns.
				SessionStore session = new SessionStore(context);
				session.saveCookie(AppState.cookie);
				AppState.cookie = session.getCookie();
				session.saveUser(AppState.currentUser);
				AppState.currentUser = session.getUser();
				Log.d("LoginActivity","GlobalVariable.BACK_USER=="+ AppState.currentUser);
				// Push registration with the account runs only when AppState.IS_ENABLED is set.
				if (AppState.IS_ENABLED) {
					PushManager pushManager = new PushManager(context);
					pushManager.registerWithAccount();
				}
				finish();
				ToastUtil.showToast(context, "登录成功");
				Log.d("LoginActivity","登录成功");
			} else {
				// Any non-zero code goes to ResultDispatcher with the login action label, and the
				// screen stays open.
				ResultDispatcher.showResult(context, result, "登录");
			}
			super.onPostExecute(result);
		}

	}

}
