/*
 * Gson TypeToken capturing Resp<ArrayList<Message>>, so a JSON reply can be parsed into a typed
 * message list.
 */
package com.dravofen.entermove;

import com.google.gson.reflect.TypeToken;
import com.dravofen.common.Resp;
import com.dravofen.common.model.Message;

import java.util.ArrayList;

class MessageListCallback extends TypeToken<Resp<ArrayList<Message>>> {
	final MessageListActivity activity;

	MessageListCallback(MessageListActivity messageListActivity) {
		this.activity = messageListActivity;
	}

}
