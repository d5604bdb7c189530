/*
 * Gson TypeToken recording Resp<ArrayList<Comment>>, which lets a JSON reply for this detail
 * screen be parsed into a typed comment list.
 */
package com.dravofen.entermove;

import com.google.gson.reflect.TypeToken;
import com.dravofen.common.Resp;
import com.dravofen.common.model.Comment;

import java.util.ArrayList;

class KtvDetailTaoCanCommentCallback extends TypeToken<Resp<ArrayList<Comment>>> {
	final KtvDetail_TaoCan_Activity activity;

	KtvDetailTaoCanCommentCallback(KtvDetail_TaoCan_Activity ktvDetail_TaoCan_Activity) {
		this.activity = ktvDetail_TaoCan_Activity;
	}

}
