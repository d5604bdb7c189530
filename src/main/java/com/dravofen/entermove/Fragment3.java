/*
 * Runs the "my" tab, which shows either an SMS-code login form or a logged-in profile panel,
 * chosen only by whether AppState.cookie is non-null. onResume reloads the cookie and user from
 * SessionStore and then redraws through updateLoginState, refreshPhoneState and fillUserInfo. A
 * login tap builds a URI and starts LoginTask, whose background requestLogin writes
 * AppState.currentUser and AppState.cookie. LogoutTask posts a logout, clears the stored cookie
 * and nulls both fields. Both tasks call onResume directly when they finish, so the page redraws
 * from the session store. The pushManager created in onCreate is shared by both tasks.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dravofen.common.model.User;
import com.dravofen.em.constant.ApiUrls;
import com.dravofen.em.constant.AppState;
import com.dravofen.em.constant.ResultDispatcher;
import com.dravofen.em.constant.ShareTexts;
import com.dravofen.em.dialog.PhotoPickerDialog;
import com.dravofen.em.watcher.ButtonStateWatcher;
import com.dravofen.em.task.SmsCodeTask;
import com.dravofen.em.util.DialogUtil;
import com.dravofen.em.util.ImageLoader;
import com.dravofen.em.util.JsonHttpClient;
import com.dravofen.em.util.PushManager;
import com.dravofen.em.util.SessionStore;
import com.dravofen.em.util.ShareHelper;
import com.dravofen.em.util.SmsCountdownTimer;
import com.dravofen.em.util.ToastUtil;
import com.dravofen.em.widget.CircularImageView;

/**
 * 我的Fragment
 */
public class Fragment3 extends BaseFragment implements View.OnClickListener {

    private View rootView;
    private LinearLayout loginPager, loggedInLayout, myMessageLayout;
    private LinearLayout inviteFriendLayout, collectionLayout, orderListLayout, luckyDrawLayout, jifenLayout, inviteCodeLayout;
    private LinearLayout backLayout;
    private TextView titleText, userNameText, inviteCodeText;
    private Button loginButton, logoutButton;
    private Button wechatButton, weiboButton;
    private EditText phoneInput, codeInput, inviteCodeInput;
    private TextView getCodeButton, verifyInviteText, agreementText;
    private SmsCountdownTimer codeTimer;
    /**
     * Used only to post ScrollToBottomRunnable with zero delay, so the scroll runs after the
     * current click handler has returned.
     */
    private Handler handler = new Handler();
    /**
     * Reassigned on every login tap and every get-code tap, each time from the trimmed phone
     * field.
     */
    private String phone = null;
    private String smscode = null;
    /**
     * Passes the same index twice: once in the arguments Bundle under "index" and once through
     * setFragmentType.
     */
    public static BaseFragment newInstance(int index) {
        BaseFragment fragment = new Fragment3();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        fragment.setFragmentType(index);
        return fragment;
    }

    CircularImageView userPhoto;
    ScrollView registerScroll;
    private LinearLayout closeLayout;
    private String savedSmscode = null;
    private PushManager pushManager = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before either task finishes, because LoginTask may register push with the
        // account and LogoutTask disables push through this instance.
        pushManager = new PushManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("我的页面", "onCreateView");
        rootView = inflater.inflate(R.layout.fragment3, null);
        //已经登录
        loginPager = (LinearLayout) rootView.findViewById(R.id.login_pager);
        loggedInLayout = (LinearLayout) rootView.findViewById(R.id.already_login);
        myMessageLayout = (LinearLayout) rootView.findViewById(R.id.my_message);
        // initRegisterViews must run before the first onResume, because refreshPhoneState reads
        // phoneInput, codeInput and loginButton, which only initRegisterViews assigns.
        initViews();
        initRegisterViews();
        return rootView;
    }

    /**
     * A non-null AppState.cookie is the sole test for logged in; it holds the session cookie, so
     * any code clearing the cookie must also null this field for the page to switch back.
     */
    public void updateLoginState() {
        if (AppState.cookie != null) {
            loggedInLayout.setVisibility(View.VISIBLE);
            loginPager.setVisibility(View.GONE);
            myMessageLayout.setVisibility(View.VISIBLE);
            // The message entry gets its click listener only in the logged-in branch, and it is
            // hidden in the other branch.
            myMessageLayout.setOnClickListener(this);
        } else {
            loggedInLayout.setVisibility(View.GONE);
            loginPager.setVisibility(View.VISIBLE);
            myMessageLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        // Both static fields are reloaded from the store on every resume, and the cookie comes
        // first because updateLoginState tests it. This runs again when LoginTask or LogoutTask
        // calls onResume directly.
        AppState.cookie = new SessionStore(getActivity()).getCookie();
        AppState.currentUser = new SessionStore(getActivity()).getUser();
        Log.d("我的页面", "onResume");
        updateLoginState();
        // Must run before fillUserInfo, since it may copy the stored user into
        // AppState.currentUser again before the user's name and invite code are read.
        refreshPhoneState();
        fillUserInfo();
        super.onResume();
    }

    private void initViews() {
        titleText = (TextView) rootView.findViewById(R.id.add_title);
        backLayout = (LinearLayout) rootView.findViewById(R.id.back);
        titleText.setText(R.string.title_my);
        backLayout.setVisibility(View.GONE);
        // The back entry stays hidden on this tab even though it gets a listener.
        backLayout.setOnClickListener(new Fragment3BackClickListener(this));

        userNameText = (TextView) rootView.findViewById(R.id.user_name);
        userNameText.setOnClickListener(this);

        inviteFriendLayout = (LinearLayout) rootView.findViewById(R.id.my_friend_yaoqingma);
        collectionLayout = (LinearLayout) rootView.findViewById(R.id.my_collection);
        orderListLayout = (LinearLayout) rootView.findViewById(R.id.my_orderlist);
        luckyDrawLayout = (LinearLayout) rootView.findViewById(R.id.my_luckydraw);
        jifenLayout = (LinearLayout) rootView.findViewById(R.id.my_nowjifen);
        inviteCodeLayout = (LinearLayout) rootView.findViewById(R.id.yaoqingma);
        inviteCodeText = (TextView) rootView.findViewById(R.id.tv_yaoqingma);
        logoutButton = (Button) rootView.findViewById(R.id.outlogin);
        logoutButton.setOnClickListener(this);

        userPhoto = (CircularImageView) rootView.findViewById(R.id.user_photo);
        userPhoto.setOnClickListener(this);


        inviteFriendLayout.setOnClickListener(this);
        collectionLayout.setOnClickListener(this);
        orderListLayout.setOnClickListener(this);
        luckyDrawLayout.setOnClickListener(this);
        jifenLayout.setOnClickListener(this);
        inviteCodeLayout.setOnClickListener(this);
    }

    /**
     * With a stored user, it copies the user into AppState, loads the avatar, and prefills the
     * phone with the cursor at the end. The login button is then enabled only if both trimmed
     * fields are non-empty. For example, a prefilled phone with an empty code gives the disabled
     * style, and "  " in either field counts as empty.
     */
    private void refreshPhoneState() {
        // 如果已经登录，就填写手机号
        if (new SessionStore(getActivity()).getUser() != null) {
            AppState.currentUser = new SessionStore(getActivity()).getUser();
            loadUserIcon();
            phoneInput.setText(new SessionStore(getActivity()).getUser().phonenum);
            // Setting the selection to the text length puts the cursor after the last digit.
            phoneInput.setSelection(phoneInput.getText().toString().length());
        }
        if (phoneInput.getText().toString().trim().length() > 0
                && codeInput.getText().toString().trim().length() > 0) {
            loginButton.setBackgroundResource(R.drawable.selector_outlogin_btn_click);
            loginButton.setEnabled(true);
        } else {
            loginButton.setBackgroundResource(R.drawable.selector_outlogin_btn);
            loginButton.setEnabled(false);
        }
    }

    private void initRegisterViews() {
        registerScroll = (ScrollView) rootView.findViewById(R.id.register_scrollView);
        closeLayout = (LinearLayout) rootView.findViewById(R.id.em2_close);
        closeLayout.setVisibility(View.GONE);
        loginButton = (Button) rootView.findViewById(R.id.login_btn);
        loginButton.setOnClickListener(this);
        agreementText = (TextView) rootView.findViewById(R.id.yinmuAgreement);
        agreementText.setOnClickListener(this);
        weiboButton = (Button) rootView.findViewById(R.id.login_weibo);
        weiboButton.setOnClickListener(this);
        wechatButton = (Button) rootView.findViewById(R.id.login_wechat);// 微信登录按钮
        wechatButton.setOnClickListener(this);
        phoneInput = (EditText) rootView.findViewById(R.id.user_name_login);
        codeInput = (EditText) rootView.findViewById(R.id.input_yazhengma);
        getCodeButton = (TextView) rootView.findViewById(R.id.user_getyanzhengma);
        getCodeButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);// 下划线显示
        getCodeButton.setOnClickListener(this);

        inviteCodeInput = (EditText) rootView.findViewById(R.id.input_yaoqingma);
        verifyInviteText = (TextView) rootView.findViewById(R.id.yanzheng_yaoqingma);
        verifyInviteText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);// 下划线显示
        verifyInviteText.setOnClickListener(this);
        // 验证码的倒计时
        codeTimer = new SmsCountdownTimer(60 * 1000L, 1000L, getCodeButton);
        // 登录按钮色值变化
        codeInput.addTextChangedListener(new ButtonStateWatcher(loginButton));
        // A tap on the phone field clears both inputs in onClick, so the user re-enters the phone
        // and the code together.
        phoneInput.setOnClickListener(this);
    }

    /**
     * Reads nickName and inviteCode from AppState.currentUser. inviteCodeText is later read back
     * by showInviteDialog to build the share text.
     */
    private void fillUserInfo() {
        userPhoto.setClickable(true);
        userNameText.setText(AppState.currentUser.nickName);
        inviteCodeText.setText(AppState.currentUser.inviteCode);
    }

    private void loadUserIcon() {
        ImageLoader loader = new ImageLoader();
        // Passes 5 * 1024L = 5120 as the third argument, and a Fragment3PhotoLoadListener holding
        // this fragment.
        loader.displayOnImageView(userPhoto, AppState.currentUser.iconPath, 5 * 1024L, new Fragment3PhotoLoadListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_btn:// 登录
                // 隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                phone = phoneInput.getText().toString().trim();
                smscode = codeInput.getText().toString().trim();

                // Same trimmed code as smscode, kept in its own field.
                savedSmscode = codeInput.getText().toString().trim();
                // The check uses the trimmed strings, so a code of only spaces takes the toast
                // branch.
                if (phone.length() > 0 && smscode.length() > 0) {
                    // The SMS code is sent as the smscode argument with an empty third parameter;
                    // both phone and code must be non-empty to reach here.
                    String uri = ApiUrls.smsCodeLoginUrl(phone, smscode, "");
                    Log.d("登录接口", uri);
                    // Runs the POST off the UI thread. The result comes back in
                    // LoginTask.onLoginResult.
                    new LoginTask(getActivity(), uri).execute();
                } else {
                    // 提示请输入手机号和密码
                    ToastUtil.showToast(getActivity(), "请填写手机号码和密码");
                }
                break;
            case R.id.yinmuAgreement:// 用户协议
                Intent toYinmuAgreement = new Intent(getActivity(), HelpActivity.class);
                // xieyi 2 makes HelpActivity load the user-protocol URL under the agreement title.
                toYinmuAgreement.putExtra("xieyi", 2);
                startActivity(toYinmuAgreement);
                break;
            case R.id.my_message:// 消息中心
                startActivity(new Intent(getActivity(), MessageListActivity.class));

                getActivity().overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                break;
            case R.id.yaoqingma:// 我的邀请码
                showInviteDialog();
                break;
            case R.id.outlogin:// 退出登录
                PhotoPickerDialog dialog = new PhotoPickerDialog(
                        getActivity());
                // The logout confirm listener gets this fragment, and the confirm dialog shows the
                // message "是否退出".
                dialog.setOnConfirmListener(new LogoutConfirmListener(Fragment3.this));
                dialog.setMessage("是否退出").show();
                break;
            case R.id.user_name_login:
                // The zero-delay post scrolls the form after this click is handled. The two fields
                // are then cleared for a fresh entry.
                handler.postDelayed(new ScrollToBottomRunnable(this), 0);
                phoneInput.setText("");
                codeInput.setText("");
                break;
            case R.id.input_yazhengma:
                handler.postDelayed(new ScrollToBottomRunnable(this), 0);
                break;
            case R.id.user_getyanzhengma:
                phone = phoneInput.getText().toString().trim();
                // Only a trimmed phone of exactly 11 characters requests a code and starts the
                // countdown. For example, 10 or 12 characters show the toast, and the timer does
                // not start.
                if (null != phone && phone.length() == 11) {
                    new SmsCodeTask(getActivity(), phone).execute(new Void[0]);
                    codeTimer.start();
                } else {
                    ToastUtil.showToast(getActivity(), "请正确输入电话号码");
                }
                break;

            case R.id.user_name:// 我的账户
                Intent toMyAccount = new Intent(getActivity(), MyAccountActivity.class);
                startActivity(toMyAccount);
                getActivity().overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                break;
            case R.id.my_friend_yaoqingma:// 邀请码
                Intent friendYaoqingma = new Intent(getActivity(), AlterNameActivity.class);
                // Opens AlterNameActivity with the int extra "yaoqingma" set to 1.
                friendYaoqingma.putExtra("yaoqingma", 1);
                startActivity(friendYaoqingma);
                getActivity().overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                break;
            case R.id.my_collection:// 我的收藏
                Intent toMyCollection = new Intent(getActivity(), MyCollectionActivity.class);
                startActivity(toMyCollection);
                getActivity().overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                break;
            case R.id.my_orderlist:// 我的订单
                Intent toMyOrderList = new Intent(getActivity(), MyOrderListActivity.class);
                startActivity(toMyOrderList);
                getActivity().overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                break;
            case R.id.my_nowjifen:// 当前积分
                Intent toMyNowJiFenList = new Intent(getActivity(), NowJiFenActivity.class);
                startActivity(toMyNowJiFenList);
                getActivity().overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                break;
            case R.id.my_luckydraw:// 我的代金券
                Intent toMyLuckyDraw = new Intent(getActivity(), CashCouponActivity.class);
                // CashCouponActivity gets the boolean extra "clickItemOrNot" set to false.
                toMyLuckyDraw.putExtra("clickItemOrNot", false);
                startActivity(toMyLuckyDraw);
                getActivity().overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                break;
        }
    }

    /**
     * An inner class, so it can call the fragment's requestLogin, pushManager and onResume.
     * doInBackground goes through login to requestLogin on a worker thread, and onPostExecute goes
     * through onLoginResult on the UI thread.
     */
    class LoginTask extends AsyncTask<Void, Void, Integer> {
        ProgressDialog progressDialog;
        private Context context;
        private String uri;

        /**
         * The second argument is the full login URI, stored in uri and posted as
         * is.
         */
        public LoginTask(Context c, String uri) {
            context = c;
            this.uri = uri;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(Void... params) {
            return login(params);
        }

        protected Integer login(Void... params) {
            return requestLogin(uri);
        }

        @Override
        protected void onPostExecute(Integer result) {
            onLoginResult(result);
        }

        protected void onLoginResult(Integer result) {
            // A result code of 0 is the only success case. Any other code goes to ResultDispatcher
            // with the label "登录".
            if (result == 0) {
                // loadSession runs before the push registration and before onResume re-reads the
                // cookie and user from SessionStore.
                new SessionStore(context).loadSession();
                Log.d("LoginActivity", "GlobalVariable.BACK_USER=="
                        + AppState.currentUser);
                // Push is registered with the account only while AppState.IS_ENABLED is true, the
                // flag that the more tab's push switch toggles.
                if (AppState.IS_ENABLED) {
                    pushManager.registerWithAccount();
                }
                // onResume replaces AppState.cookie with what SessionStore returns, so the
                // logged-in panel shows only if the store holds the cookie by this point.
                onResume(); //重新加载我的页面
                ToastUtil.showToast(context, "登录成功");
                Log.d("LoginActivity", "登录成功");
            } else {
                ResultDispatcher.showResult(context, result, "登录");
            }
            super.onPostExecute(result);
        }
    }

    // 登录请求
    private int requestLogin(String uri) {
        JsonHttpClient<User> client = new JsonHttpClient<User>();
        client.setContentType("application/x-www-form-urlencoded");
        AppState.currentUser = client.post(
                new UserResponseCallback(this).getType(),
                uri);
        AppState.cookie = JsonHttpClient.getCookie();
        return client.getResultCode();

    }

    /**
     * The progress dialog is built in the constructor, shown in onPreExecute and dismissed in
     * onLogoutResult. logout ignores the server reply and always returns 0, so the success branch
     * always runs.
     */
    class LogoutTask extends AsyncTask<Void, Void, Integer> {
        private Context context;
        ProgressDialog progressDialog;

        public LogoutTask(Context c) {
            context = c;
            progressDialog = DialogUtil.createProgressDialog(context, "退出...");
        }

        @Override
        protected void onPreExecute() {
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(Void... params) {
            return logout(params);
        }

        protected Integer logout(Void... params) {
            // The logout URL is built from the current user's phone number, read on the worker
            // thread.
            String uri = ApiUrls.logoutUrl(AppState.currentUser.phonenum);
            new JsonHttpClient<String>().post(
                    new StringResponseCallback(this).getType(), uri);
            return 0;
        }

        @Override
        protected void onPostExecute(Integer result) {
            onLogoutResult(result);
        }

        protected void onLogoutResult(Integer result) {
            progressDialog.dismiss();
            if (result == 0) {
                // Clears the stored cookie and then nulls both static fields. The onResume call
                // below re-reads the store and shows the login form only if the cookie stays null.
                new SessionStore(context).clearCookie();// 清除Session
                AppState.cookie = null;
                AppState.currentUser = null;
                /** 停止推送服务 */
                pushManager.disablePush();
                ToastUtil.showToast(context, "注销成功");
                onResume();
            }
            super.onPostExecute(result);
        }
    }

    /**
     * A new ShareHelper is created each time the invite dialog is built.
     */
    ShareHelper shareHelper;

    /**
     * Builds the share content, title and URL from the invite code shown on screen, so
     * fillUserInfo must have filled inviteCodeText. The URL is INVITE_URL_PREFIX followed by the
     * code. It attaches the three share listeners and shows the code in brackets, so a code of
     * AB12 is displayed as "[AB12]".
     */
    private void showInviteDialog() {
        String inviteCode = inviteCodeText.getText().toString().trim();

        shareHelper = new ShareHelper(getActivity());
        String content = ShareTexts.buildInviteText(inviteCode); // 获取邀请码内容
        String title = ShareTexts.KTV_SHARE_TEXT; // 获取邀请码标题
        String url = ShareTexts.INVITE_URL_PREFIX + inviteCode; //获取邀请码链接

        PhotoPickerDialog mDialog = new PhotoPickerDialog(getActivity());
        // 设置点击事件
        mDialog.setOnConfirmListener(new WeixinShareClickListener(Fragment3.this, content, title, url));
        mDialog.setOnShareActionListener(new CircleShareClickListener(Fragment3.this, content, title, url));
        mDialog.setOnCopyClickListener(new SinaShareClickListener(Fragment3.this, content, url));
        mDialog.setContent("[" + inviteCode + "]", "", "").show();
    }

}
