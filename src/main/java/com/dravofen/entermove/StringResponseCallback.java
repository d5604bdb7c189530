/*
 * Gson TypeToken subclass capturing Resp<String> for parsing, holding the Fragment3 LogoutTask it
 * was created with.
 */
package com.dravofen.entermove;

import com.dravofen.common.Resp;

class StringResponseCallback extends com.google.gson.reflect.TypeToken<Resp<String>> {
	final Fragment3.LogoutTask fragmentTask;
	
	StringResponseCallback(Fragment3.LogoutTask fragmentTask) {
		this.fragmentTask = fragmentTask;
	}
}
