/*
 * Handles clicks on a message row by opening MessageDetailActivity, with the message id in the
 * "messageId" extra, and then applies the push_up transition. It takes the context from the
 * adapter, and the cast means that context must be an Activity or the click throws
 * ClassCastException.
 */
package com.dravofen.em.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dravofen.common.model.Message;
import com.dravofen.entermove.MessageDetailActivity;
import com.dravofen.entermove.R;

class MessageItemClickListener implements View.OnClickListener {

    final MessageAdapter adapter;

    final Message message;

    MessageItemClickListener(MessageAdapter adapter, Message message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, MessageDetailActivity.class);
        intent.putExtra("messageId", message.id);
        adapter.context.startActivity(intent);
        ((Activity) adapter.context).overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
    }
}
