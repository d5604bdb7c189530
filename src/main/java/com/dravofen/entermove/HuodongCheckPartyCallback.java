/*
 * Gson TypeToken that records the type Resp<ArrayList<Party>>, so a JSON reply can be parsed into
 * a typed list of parties.
 */
package com.dravofen.entermove;

import com.google.gson.reflect.TypeToken;
import com.dravofen.common.Resp;
import com.dravofen.common.model.Party;

import java.util.ArrayList;

class HuodongCheckPartyCallback extends TypeToken<Resp<ArrayList<Party>>> {
	final HuodongCheckActivity activity;

	HuodongCheckPartyCallback(HuodongCheckActivity huodongCheckActivity) {
		this.activity = huodongCheckActivity;
	}

}
