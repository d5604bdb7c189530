package com.dravofen.em.task;

import android.os.AsyncTask;

import com.dravofen.common.Resp;
import com.dravofen.common.model.Shop;
import com.dravofen.em.constant.ApiUrls;
import com.dravofen.em.constant.AppState;
import com.dravofen.em.util.JsonHttpClient;

import java.util.ArrayList;

/**
 * Runs one favourite delete request off the main thread; the task has no result, progress or completion
 * handling.
 */
public class FavoriteDeleteTask extends AsyncTask<Void, Integer, Void> {
    private int shopId;
    private int type;

    /**
     * The type goes to favoriteDelUrl unchanged.
     */
    public FavoriteDeleteTask(int shopId, int type) {
        this.shopId = shopId;
        this.type = type;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Runs on a background thread. A Void task has no result, so null is returned.
        return deleteFavorite(params);
    }

    protected Void deleteFavorite(Void... params) {
        // Builds the request from favoriteDelUrl with the shop id and the type as its two arguments; the
        // result code is discarded and the task returns null.
        String url = ApiUrls.favoriteDelUrl(shopId, type);
        requestData(url);
        return null;
    }

    private int requestData(String url) {
        // The cookie is set on the client class before the request.
        JsonHttpClient.setCookie(AppState.cookie);
        // The response is read as a list of shops.
        JsonHttpClient<Resp<ArrayList<Shop>>> client = new JsonHttpClient<Resp<ArrayList<Shop>>>();
        // The TypeToken subclass carries the full generic type of the response for the client to parse
        // into.
        client.get(new ShopListType(this).getType(), url);
        return client.getResultCode();
    }
}
