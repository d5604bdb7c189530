/*
 * Toggles a shop's favourite state from a UI button. collect() and cancelCollect() each start a
 * fresh AsyncTask that swaps the text view for the progress bar and sends a set or delete request
 * for shop.id with the source value. The task then restores the views and reacts to the result
 * code on the main thread. Both inner tasks share the helper's fields and its requestData, which
 * returns the client's result code. On success the text view's background switches between the
 * collected and uncollected drawables. A session-expired code gets a login hint toast, and other
 * codes go to ResultDispatcher.
 */
package com.dravofen.em.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravofen.common.Resp;
import com.dravofen.common.model.Shop;
import com.dravofen.entermove.R;
import com.dravofen.em.constant.ApiUrls;
import com.dravofen.em.constant.AppState;
import com.dravofen.em.constant.ResultCodes;
import com.dravofen.em.constant.ResultDispatcher;
import com.dravofen.em.util.JsonHttpClient;
import com.dravofen.em.util.ToastUtil;

import java.util.ArrayList;

public class ShopCollectHelper {

    private ProgressBar progressBar;
    private Shop shop;
    private Context context;
    private TextView textView;
    /**
     * Passed unchanged as the second argument to both favoriteSetUrl and favoriteDelUrl.
     */
    private int source;

    public ShopCollectHelper(Context context, Shop shop, ProgressBar progressBar, TextView textView, int source) {
        this.context = context;
        this.shop = shop;
        this.progressBar = progressBar;
        this.textView = textView;
        this.source = source;
    }

    /**
     * A new task is created on every call because an AsyncTask instance can be executed only once.
     */
    public void collect() {
        new CollectTask().execute();
    }

    public void cancelCollect() {
        new CancelCollectTask().execute();
    }

    private int requestData(String url) {
        JsonHttpClient.setCookie(AppState.cookie);
        JsonHttpClient<Resp<ArrayList<Shop>>> client = new JsonHttpClient<Resp<ArrayList<Shop>>>();
        // The Resp<ArrayList<Shop>> type serves only for parsing; the tasks see just the result
        // code, which they compare with 0 and ResultCodes.SESSION_EXPIRED.
        client.get(new ShopCollectType(this).getType(), url);
        return client.getResultCode();
    }

    /**
     * The progress bar and the text view are shown in turn, so the text view is gone for as long
     * as a request is running.
     */
    private void showProgress() {
        progressBar.setVisibility(ProgressBar.VISIBLE);
        textView.setVisibility(TextView.GONE);
    }

    private void hideProgress() {
        progressBar.setVisibility(ProgressBar.GONE);
        textView.setVisibility(TextView.VISIBLE);
    }

    private class CollectTask extends AsyncTask<Void, Integer, Integer> {
        @Override
        protected void onPreExecute() {
            showProgress();
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(Void... params) {
            return requestCollect(params);
        }

        protected Integer requestCollect(Void... params) {
            String url = ApiUrls.favoriteSetUrl(shop.id, source);
            Log.d("KtvDetailActivity", "点击收藏url==" + url);
            return requestData(url);
        }

        @Override
        protected void onPostExecute(Integer integer) {
            handleCollectResult(integer);
        }

        protected void handleCollectResult(Integer integer) {
            hideProgress();
            // Checks run in order: 0 is success, then the session-expired code, and any other
            // value falls to ResultDispatcher with the action label.
            if (integer == 0) {
                textView.setBackgroundResource(R.drawable.btn_collect_2);
                ToastUtil.showToast(context, "收藏成功");
            } else if (integer == ResultCodes.SESSION_EXPIRED) {
                ToastUtil.showToast(context, "嗨~去[我的]页面登录吧");
            } else {
                ResultDispatcher.showResult(context, integer, "收藏");
            }
            super.onPostExecute(integer);
        }

    }

    private class CancelCollectTask extends AsyncTask<Void, Integer, Integer> {
        @Override
        protected void onPreExecute() {
            showProgress();
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(Void... params) {
            return requestCancel(params);
        }

        protected Integer requestCancel(Void... params) {
            String url = ApiUrls.favoriteDelUrl(shop.id, source);
            Log.d("KtvDetailActivity", "点击取消收藏url==" + url);
            return requestData(url);
        }

        protected void onPostExecute(Integer integer) {
            handleCancelResult(integer);
        }

        protected void handleCancelResult(Integer integer) {
            hideProgress();
            if (integer == 0) {
                // Success restores the uncollected drawable, the counterpart of btn_collect_2 set
                // by CollectTask.
                textView.setBackgroundResource(R.drawable.btn_collect);
                ToastUtil.showToast(context, "取消收藏成功");
            } else if (integer == ResultCodes.SESSION_EXPIRED) {
                ToastUtil.showToast(context, "嗨~去[我的]页面登录吧");
            } else {
                ResultDispatcher.showResult(context, integer, "取消收藏");
            }
            super.onPostExecute(integer);
        }
    }
}
