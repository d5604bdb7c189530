/*
 * Asks the server to send an SMS verification code to a phone number and tells the user only about
 * failures. The background step fetches the URL with HttpUtil and reads the "rc" field of the JSON
 * reply as a string. It returns null if any step throws. onPostExecute shows a ResultDispatcher
 * message for a nonzero code and a fixed failure toast for null.
 */
package com.dravofen.em.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.dravofen.em.constant.ApiUrls;
import com.dravofen.em.constant.ResultCodes;
import com.dravofen.em.constant.ResultDispatcher;
import com.dravofen.em.util.HttpUtil;
import com.dravofen.em.util.ToastUtil;

import org.json.JSONObject;

public class SmsCodeTask extends AsyncTask<Void, Integer, String> {
    private Context context;
    private String phone;

    public SmsCodeTask(Context context, String phone) {
        this.phone = phone;
        this.context = context;
    }

    @Override
    protected String doInBackground(Void... params) {
        return fetchSmsCode(params);
    }

    protected String fetchSmsCode(Void... params) {
        Log.d("GetSmscode_thread", "获取验证码线程");
        String rc = null;
        try {
            String response = HttpUtil.get(ApiUrls.smsCodeUrl(phone));
            JSONObject result = new JSONObject(response);
            // getString yields text even when rc is a JSON number; for example, 0 becomes "0",
            // which handleSmsResult parses back to an int.
            rc = result.getString("rc");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rc;
    }

    @Override
    protected void onPostExecute(String s) {
        handleSmsResult(s);
    }

    protected void handleSmsResult(String s) {
        if (s != null) {
            int rc = Integer.parseInt(s);
            // A code of 0 means success and shows nothing.
            if (rc != 0) {
                ResultDispatcher.showResult(context, rc, "获取验证码");
            }
        } else {
            ToastUtil.showToast(context, ResultCodes.CAPTCHA_FETCH_FAILED_MESSAGE);
            Log.d("RegisterActivity", ResultCodes.CAPTCHA_FETCH_FAILED_MESSAGE);
        }

        super.onPostExecute(s);
    }
}
