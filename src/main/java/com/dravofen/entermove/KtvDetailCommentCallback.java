/*
 * Gson TypeToken recording Resp<ArrayList<Comment>>, so a JSON reply can be parsed into a typed
 * list of comments.
 */
package com.dravofen.entermove;

import com.google.gson.reflect.TypeToken;
import com.dravofen.common.Resp;
import com.dravofen.common.model.Comment;

import java.util.ArrayList;

class KtvDetailCommentCallback extends TypeToken<Resp<ArrayList<Comment>>> {
	final KtvDetailCommentActivity activity;

	KtvDetailCommentCallback(KtvDetailCommentActivity ktvDetailCommentActivity) {
		this.activity = ktvDetailCommentActivity;
	}
	
}
