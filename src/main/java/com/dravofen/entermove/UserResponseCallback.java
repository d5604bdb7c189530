/*
 * Gson TypeToken subclass capturing Resp<User> for parsing, holding the Fragment3 it was created
 * with.
 */
package com.dravofen.entermove;

import com.dravofen.common.Resp;
import com.dravofen.common.model.User;

class UserResponseCallback extends com.google.gson.reflect.TypeToken<Resp<User>> {
	final Fragment3 fragment;
	
	UserResponseCallback(Fragment3 fragment) {
		this.fragment = fragment;
	}
}
