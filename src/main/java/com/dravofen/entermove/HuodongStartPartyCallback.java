/*
 * Gson TypeToken capturing Resp<PartyVo>, so a single party value object can be parsed from a JSON
 * reply.
 */
package com.dravofen.entermove;

import com.google.gson.reflect.TypeToken;
import com.dravofen.common.Resp;
import com.dravofen.common.model.vo.PartyVo;

class HuodongStartPartyCallback extends TypeToken<Resp<PartyVo>> {
	final HuodongStartActivity activity;

	HuodongStartPartyCallback(HuodongStartActivity huodongStartActivity) {
		this.activity = huodongStartActivity;
	}

}
