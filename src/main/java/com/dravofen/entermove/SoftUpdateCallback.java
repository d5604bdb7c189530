/*
 * Gson TypeToken subclass capturing Resp<SoftUpdateVo> for parsing, tied to the Fragment4 that
 * created it.
 */
package com.dravofen.entermove;

import com.dravofen.common.Resp;
import com.dravofen.common.model.vo.SoftUpdateVo;

class SoftUpdateCallback extends com.google.gson.reflect.TypeToken<Resp<SoftUpdateVo>> {
	final Fragment4 fragment;
	
	SoftUpdateCallback(Fragment4 fragment) {
		this.fragment = fragment;
	}
}
