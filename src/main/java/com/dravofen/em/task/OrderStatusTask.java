/*
 * Sends an order status update for the order number inside the given PayVo on a background thread.
 * The client's result code then goes to onPostExecute, where nothing beyond the base call is done
 * with it.
 */
package com.dravofen.em.task;

import android.os.AsyncTask;
import android.util.Log;

import com.dravofen.common.Resp;
import com.dravofen.common.model.vo.PayVo;
import com.dravofen.em.constant.ApiUrls;
import com.dravofen.em.constant.AppState;
import com.dravofen.em.util.JsonHttpClient;

public class OrderStatusTask extends AsyncTask<Void, Integer, Integer> {
    private PayVo payVo;

    @Override
    protected Integer doInBackground(Void... params) {
        return updateOrderStatus(params);
    }

    @Override
    protected void onPostExecute(Integer integer) {
        handleResult(integer);
    }

    public OrderStatusTask(PayVo payVo) {
        Log.d("调用了订单状态更新接口", "调用了订单状态更新接口");
        this.payVo = payVo;
    }

    protected Integer updateOrderStatus(Void... params) {
        // The first argument is always 1, and the order number is read through
        // payVo.orderVo.order, so that chain must be non-null when the task runs.
        String url = ApiUrls.orderStatusUrl(1, payVo.orderVo.order.orderNo);
        Log.d("订单状态更新接口url=", url);
        return requestData(url);
    }

    protected void handleResult(Integer integer) {

        super.onPostExecute(integer);
    }

    private int requestData(String url) {
        JsonHttpClient.setCookie(AppState.cookie);
        JsonHttpClient<Resp<Integer>> client = new JsonHttpClient<Resp<Integer>>();
        // OrderStatusType pins the parse type Resp<Integer>, but only the client's result code is
        // returned.
        client.get(new OrderStatusType(this).getType(), url);
        return client.getResultCode();
    }
}
