/*
 * Gson TypeToken for Resp<String>, so a reply carrying a plain string payload can be parsed.
 */
package com.dravofen.entermove;

import com.google.gson.reflect.TypeToken;
import com.dravofen.common.Resp;

class MyAccountCallback extends TypeToken<Resp<String>> {
	final MyAccountActivity activity;

	MyAccountCallback(MyAccountActivity myAccountActivity) {
		activity = myAccountActivity;
	}
}
