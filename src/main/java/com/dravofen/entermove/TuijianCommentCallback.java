/*
 * Captures Resp<ArrayList<Comment>> as a Gson TypeToken, letting a comment list reply parse into
 * Comment elements despite erasure.
 */
package com.dravofen.entermove;

import com.dravofen.common.Resp;
import com.dravofen.common.model.Comment;

import java.util.ArrayList;

@SuppressWarnings("serial")
class TuijianCommentCallback extends com.google.gson.reflect.TypeToken<Resp<ArrayList<Comment>>> {
	final TuijianDetailActivity activity;
	
	TuijianCommentCallback(TuijianDetailActivity activity){
		this.activity=activity;
		
	}
}
