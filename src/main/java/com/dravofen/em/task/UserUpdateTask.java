/*
 * Sends the edited nickname, phone and email to the server, and on success stores the returned
 * user and closes the calling screen. requestData parses the reply as Resp<User> through UserType.
 * When the client yields a user, requestData replaces AppState.currentUser before returning the
 * result code. On code 0, handleResult rewrites the saved session from that state, shows a success
 * toast built from actionName and finishes the activity; other codes go to ResultDispatcher.
 */
package com.dravofen.em.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.dravofen.common.model.User;
import com.dravofen.em.constant.ApiUrls;
import com.dravofen.em.constant.AppState;
import com.dravofen.em.constant.ResultCodes;
import com.dravofen.em.constant.ResultDispatcher;
import com.dravofen.em.util.JsonHttpClient;
import com.dravofen.em.util.SessionStore;
import com.dravofen.em.util.ToastUtil;
import java.net.URLEncoder;

public class UserUpdateTask extends AsyncTask<Void, Integer, Integer> {
    ProgressDialog progressDialog;
    private Context context;
    private String nickname;
    private String phone;
    private String email;
    private String actionName;

    @Override
    protected Integer doInBackground(Void... params) {
        return updateUser(params);
    }

    @Override
    protected void onPostExecute(Integer integer) {
        handleResult(integer);
    }

    public UserUpdateTask(Context context, String nickname, String phone, String email, String actionName) {
        this.context = context;
        this.nickname = nickname;
        this.phone = phone;
        this.email = email;
        this.actionName = actionName;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected Integer updateUser(Void... params) {
        // Only the nickname is URL-encoded, with the platform default charset; phone and email are
        // placed in the URL as given.
        String url = ApiUrls.updateUserUrl(URLEncoder.encode(nickname), phone, email);
        Log.d("UpdateUserItem_thread", "修改用户信息url==" + url);
        return requestData(url);
    }

    /**
     * The context must be an Activity, because the success path casts it in order to finish the
     * screen.
     */
    protected void handleResult(Integer integer) {
        if (integer == 0) {
            // The user saved here is the one requestData put into AppState.currentUser; it is then
            // read back from storage so the in-memory copy matches what was persisted.
            new SessionStore(context).clearUser();
            new SessionStore(context).saveUser(AppState.currentUser);
            AppState.currentUser = new SessionStore(context).getUser();
            ToastUtil.showToast(context, actionName + "成功");
            Log.d("RegisterActivity", actionName + ResultCodes.SUCCESS_MESSAGE);
            ((Activity) context).finish();
        } else {
            ResultDispatcher.showResult(context, integer, actionName);
        }

        super.onPostExecute(integer);
    }

    private int requestData(String url) {
        JsonHttpClient.setCookie(AppState.cookie);
        JsonHttpClient client = new JsonHttpClient<>();
        // With the raw client type, the parsed result has to be cast to User. A null result leaves
        // the previous AppState.currentUser in place, and handleResult would then save that user.
        User user = (User) client.get(new UserType(this).getType(), url);
        if (user != null) {
            AppState.currentUser = user;
        }
        return client.getResultCode();
    }
}
