/*
 * Builds the party delete URL from the id given at construction and issues a GET through
 * JsonHttpClient. doInBackground passes the client's result code to onPostExecute on the main
 * thread. The reply is parsed as Resp<ArrayList<Party>> through PartyListType, but the parsed body
 * never leaves requestData.
 */
package com.dravofen.em.task;

import android.content.Context;
import android.os.AsyncTask;

import com.dravofen.common.Resp;
import com.dravofen.common.model.Party;
import com.dravofen.em.constant.ApiUrls;
import com.dravofen.em.constant.AppState;
import com.dravofen.em.util.JsonHttpClient;

import java.util.ArrayList;

/**
 * Deletes one party by id in the background and yields the client's result code.
 */
public class PartyDeleteTask extends AsyncTask<Void, Integer, Integer> {
    private Context context;
    private int partyId;

    public PartyDeleteTask(Context context, int partyId) {
        this.partyId = partyId;
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Integer doInBackground(Void... params) {
        return deleteParty(params);
    }

    protected Integer deleteParty(Void... params) {
        // partyDelUrl takes only the id, and the id is not checked here, so any int, including
        // zero or a negative value, is sent as given.
        String url = ApiUrls.partyDelUrl(partyId);
        return requestData(url);
    }

    @Override
    protected void onPostExecute(Integer integer) {
        handleResult(integer);
    }

    protected void handleResult(Integer integer) {
        if (integer == 0) {

        }
        super.onPostExecute(integer);
    }

    private int requestData(String url) {
        // The session cookie is set on the client before every request.
        JsonHttpClient.setCookie(AppState.cookie);
        JsonHttpClient<Resp<ArrayList<Party>>> client = new JsonHttpClient<Resp<ArrayList<Party>>>();
        // The parsed response is discarded; only getResultCode flows back to handleResult.
        client.get(new PartyListType(this).getType(), url);
        return client.getResultCode();
    }
}
