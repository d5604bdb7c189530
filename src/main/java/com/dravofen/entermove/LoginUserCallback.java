/*
 * Gson TypeToken capturing Resp<User>, so a login reply can be parsed into a typed User.
 */
package com.dravofen.entermove;

import com.google.gson.reflect.TypeToken;
import com.dravofen.common.Resp;
import com.dravofen.common.model.User;

class LoginUserCallback extends TypeToken<Resp<User>> {
	final LoginActivity activity;

	LoginUserCallback(LoginActivity loginActivity) {
		this.activity = loginActivity;
	}

}
