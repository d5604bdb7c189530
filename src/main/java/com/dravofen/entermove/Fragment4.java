/*
 * Runs the "more" tab, which offers feedback, about, help, an update check, a push on/off switch
 * and cache clearing. The push switch keeps a local pushDisabled flag opposite to
 * AppState.IS_ENABLED, and it calls PushManager to register, enable or disable push.
 * CheckUpdateTask fills the softUpdate field through requestUpdate on a worker thread, and
 * onCheckUpdateResult then reads that field on the UI thread. ClearCacheTask empties the cache
 * directory off the UI thread and then shows a toast.
 */
package com.dravofen.entermove;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravofen.common.model.vo.SoftUpdateVo;
import com.dravofen.em.constant.ApiUrls;
import com.dravofen.em.constant.AppState;
import com.dravofen.em.update.UpdateChecker;
import com.dravofen.em.util.FileUtil;
import com.dravofen.em.util.JsonHttpClient;
import com.dravofen.em.util.PushManager;
import com.dravofen.em.util.SessionStore;
import com.dravofen.em.util.ToastUtil;

/**
 * 更多Fragment
 */
public class Fragment4 extends BaseFragment implements View.OnClickListener {

    private View rootView;

    private LinearLayout feedbackLayout, aboutLayout;
    private LinearLayout checkUpdateLayout, helpLayout;
    private LinearLayout msgPushLayout, msgClearLayout;
    private ImageButton pushButton;
    /**
     * Read only in onClick to choose the switch direction. It is set opposite to
     * AppState.IS_ENABLED in initViews and flipped after each tap.
     */
    private boolean pushDisabled;

    public static BaseFragment newInstance(int index) {
        BaseFragment fragment = new Fragment4();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        // Stores the index both in the arguments under "index" and through setFragmentType.
        fragment.setFragmentType(index);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment4, null);
        initViews();
        return rootView;
    }

    private void initViews() {
        TextView titleText = (TextView) rootView.findViewById(R.id.add_title);
        LinearLayout backLayout = (LinearLayout) rootView.findViewById(R.id.back);
        titleText.setText(R.string.title_more);
        backLayout.setVisibility(View.GONE);
        msgPushLayout = (LinearLayout) rootView.findViewById(R.id.more_msg_tuisong);
        feedbackLayout = (LinearLayout) rootView.findViewById(R.id.more_feedback);
        aboutLayout = (LinearLayout) rootView.findViewById(R.id.more_about_entermove);
        checkUpdateLayout = (LinearLayout) rootView.findViewById(R.id.more_check_update);
        helpLayout = (LinearLayout) rootView.findViewById(R.id.more_help);
        msgClearLayout = (LinearLayout) rootView.findViewById(R.id.more_msg_clear);
        pushButton = (ImageButton) rootView.findViewById(R.id.tuisong_btn);

        // The flag is inverted from AppState.IS_ENABLED: pushDisabled true means push is off, so
        // the next tap turns it on.
        if (AppState.IS_ENABLED) {
            pushButton.setBackgroundResource(R.drawable.em_more_tuisong_btn_2);
            pushDisabled = false;
        } else {
            pushButton.setBackgroundResource(R.drawable.em_more_tuisong_btn_1);
            pushDisabled = true;
        }

        msgPushLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        checkUpdateLayout.setOnClickListener(this);
        helpLayout.setOnClickListener(this);
        pushButton.setOnClickListener(this);
        msgClearLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.more_feedback:// 反馈
                Intent toFeedback = new Intent(getActivity(), FeedbackActivity.class);
                startActivity(toFeedback);
                getActivity().overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                break;
            case R.id.more_about_entermove://关于
                Intent toAbout = new Intent(getActivity(), AboutEnterMoveActivity.class);
                startActivity(toAbout);
                getActivity().overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                break;
            case R.id.more_check_update:// 检测升级
                // Each tap starts a new task, which leads to a request and then a toast or an
                // update start.
                new CheckUpdateTask().execute();

                break;
            case R.id.tuisong_btn:// 推送
                if (pushDisabled) {
                    pushButton.setBackgroundResource(R.drawable.em_more_tuisong_btn_2);
                    // When turning push on, a logged-in user (non-null cookie) is registered with
                    // the account, and anyone else gets plain enablePush.
                    if (AppState.cookie != null) {
                        new PushManager(getActivity()).registerWithAccount();
                    } else {
                        new PushManager(getActivity()).enablePush();
                    }
                    ToastUtil.showToast(getActivity(), "开启");
                    AppState.IS_ENABLED = true;
                    pushDisabled = false;
                } else {
                    pushButton.setBackgroundResource(R.drawable.em_more_tuisong_btn_1);
                    // When turning push off, the stored push settings are cleared first, so
                    // IS_ENABLED is then re-read from the store rather than set directly to false.
                    new SessionStore(getActivity()).clearPushSettings();
                    new PushManager(getActivity()).disablePush();
                    ToastUtil.showToast(getActivity(), "关闭");
                    AppState.IS_ENABLED = new SessionStore(getActivity()).isPushEnabled();
                    pushDisabled = true;
                }
                break;
            case R.id.more_msg_clear:// 清除缓存
                new ClearCacheTask().execute();
                break;

            case R.id.more_help://新手帮助
                Intent toHelp = new Intent(getActivity(), HelpActivity.class);
                // xieyi 1 makes HelpActivity load the help URL.
                toHelp.putExtra("xieyi", 1);
                startActivity(toHelp);
                getActivity().overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                break;

        }
    }

    private SoftUpdateVo softUpdate;
    private UpdateChecker updater;

    /**
     * 发送获取软件更新的请求
     *
     * @param uri 接口对应的uri
     */
    private int requestUpdate(String uri) {
        JsonHttpClient<SoftUpdateVo> client = new JsonHttpClient<SoftUpdateVo>();
        softUpdate = client.get(new SoftUpdateCallback(this).getType(), uri);
        return client.getResultCode();
    }

    // 异步检测升级
    class CheckUpdateTask extends AsyncTask<Void, Integer, Integer> {

        @Override
        protected Integer doInBackground(Void... params) {
            return checkUpdate(params);
        }

        protected Integer checkUpdate(Void... params) {
            // The request carries this app's version name, version code and package name.
            String uri = ApiUrls.softUpdateUrl(AppState.getVersionName(getActivity()), AppState.getVersionCode(getActivity()), getActivity().getPackageName());
            return requestUpdate(uri);
        }

        @Override
        protected void onPostExecute(Integer result) {
            onCheckUpdateResult(result);
        }

        protected void onCheckUpdateResult(Integer result) {
            // Code 0 with isUpdate false shows "already latest". Code 0 with isUpdate true starts
            // an UpdateChecker on the reply's URL. Any non-zero code shows the failure toast.
            if (result == 0) {
                // 提示版本用户
                if (!softUpdate.isUpdate) {
                    ToastUtil.showToast(getActivity(), "当前版本是最新版本");
                } else {
                    Log.d("Fragment4", "softUpdate.url===" + softUpdate.getSoftUpdate().url);
                    updater = new UpdateChecker(getActivity(), softUpdate.getSoftUpdate().url);
                    updater.start();
                }
            } else {
                ToastUtil.showToast(getActivity(), "检测更新失败");
            }
        }
    }

    // 异步清除缓存
    class ClearCacheTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            return clearCache(params);
        }

        protected Void clearCache(Void... params) {
            FileUtil fileUtil = new FileUtil();
            // Clears the directory returned by FileUtil.getCacheDirectory, passing true as the
            // second argument.
            fileUtil.clearDirectory(FileUtil.getCacheDirectory(), true); // 清理缓存
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            onClearCacheResult(result);
        }

        protected void onClearCacheResult(Void result) {
            // The success toast is shown after every run, because clearCache returns null and no
            // result is checked.
            ToastUtil.showToast(getActivity(), "清除缓存成功");
            super.onPostExecute(result);
        }
    }

}
