/*
 * Posts an Env object as JSON and a click file to the assist endpoints under httpBaseUrl. Each
 * call builds a fresh JsonHttpClient, posts, then returns that client's result code.
 */
package com.dravofen.em.report;

import com.google.gson.GsonBuilder;
import com.dravofen.common.model.Env;
import com.dravofen.em.constant.ApiUrls;
import com.dravofen.em.util.JsonHttpClient;

import java.io.File;

public class ReportClient {
	public static int uploadEnv(Env env) {
		JsonHttpClient client = new JsonHttpClient<>();
		// Dates in the Env are serialized as yyyy-MM-dd HH:mm:ss before posting.
		client.postJson(new EnvResultType().getType(), ApiUrls.httpBaseUrl + "assist/env", new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().toJson(env));
		return client.getResultCode();
	}
	
	public static int uploadClick(File file) {
		JsonHttpClient client = new JsonHttpClient<>();
		client.postFile(new ClickResultType().getType(), ApiUrls.httpBaseUrl + "assist/click", file);
		return client.getResultCode();
	}
}
