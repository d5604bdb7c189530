/*
 * Gson TypeToken capturing Resp<ArrayList<OrderVo>>, so a JSON reply parses into a typed list of
 * order value objects.
 */
package com.dravofen.entermove;

import com.google.gson.reflect.TypeToken;
import com.dravofen.common.Resp;
import com.dravofen.common.model.vo.OrderVo;

import java.util.ArrayList;

class MyOrderListCallback extends TypeToken<Resp<ArrayList<OrderVo>>>
{

    final MyOrderListActivity activity;

    MyOrderListCallback(MyOrderListActivity activity)
    {
        this.activity = activity;
    }
}
