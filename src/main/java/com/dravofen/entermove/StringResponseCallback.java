package com.dravofen.entermove;

import com.dravofen.common.Resp;

/**
 * Type token for parsing a Resp wrapping String.
 */
class StringResponseCallback extends com.b.a.c.a_2<Resp<String>> {
	final Fragment3.LogoutTask fragmentTask;
	
	StringResponseCallback(Fragment3.LogoutTask fragmentTask) {
		this.fragmentTask = fragmentTask;
	}
}
