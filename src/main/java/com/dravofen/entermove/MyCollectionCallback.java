/*
 * Gson TypeToken that records Resp<ArrayList<Shop>>, so a JSON reply parses into a typed list of
 * collected shops.
 */
package com.dravofen.entermove;

import com.google.gson.reflect.TypeToken;
import com.dravofen.common.Resp;
import com.dravofen.common.model.Shop;

import java.util.ArrayList;

 class MyCollectionCallback extends TypeToken<Resp<ArrayList<Shop>>>
{

    final MyCollectionActivity activity;

    MyCollectionCallback(MyCollectionActivity activity)
    {
        this.activity = activity;
    }
}
