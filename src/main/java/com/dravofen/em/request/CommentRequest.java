package com.dravofen.em.request;

import com.google.gson.reflect.TypeToken;
import com.dravofen.common.Resp;
import com.dravofen.em.constant.AppState;
import com.dravofen.em.util.JsonHttpClient;

/**
 * Sends a comment or feedback URL with the session cookie and returns the server's result code.
 */
public class CommentRequest {

	public int send(String url) {
		// The cookie is set on the client class before every request.
		JsonHttpClient.setCookie(AppState.cookie);
		JsonHttpClient<String> client = new JsonHttpClient<String>();
		client.setContentType("application/x-www-form-urlencoded");
		// The response is read as Resp<String>, and only its result code is returned.
		client.post(new TypeToken<Resp<String>>() {}.getType(), url);
		return client.getResultCode();
	}
}
