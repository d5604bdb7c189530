/*
 * Gson TypeToken capturing Resp<Message>, so a JSON reply can be parsed into one typed Message.
 */
package com.dravofen.entermove;

import com.google.gson.reflect.TypeToken;
import com.dravofen.common.Resp;
import com.dravofen.common.model.Message;

class MessageDetailCallback extends TypeToken<Resp<Message>> {
	final MessageDetailActivity activity;

	MessageDetailCallback(MessageDetailActivity messageDetailActivity) {
		this.activity = messageDetailActivity;
	}

}
