package com.dravofen.entermove;

import com.dravofen.common.Resp;
import com.dravofen.common.model.User;

/**
 * Type token for parsing a Resp wrapping User.
 */
class UserResponseCallback extends com.b.a.c.a_2<Resp<User>> {
	final Fragment3 fragment;
	
	UserResponseCallback(Fragment3 fragment) {
		this.fragment = fragment;
	}
}
