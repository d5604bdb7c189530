/*
 * Feeds a list of Message objects to a ListView, one row per message, and creates and binds the
 * rows through MessageViewHolder. A newly made row keeps its holder in its view tag so that
 * recycled rows can reuse it. Each getView rebinds the row and attaches a fresh click listener
 * that opens that message's details.
 */
package com.dravofen.em.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dravofen.common.model.Message;

import java.util.ArrayList;

public class MessageAdapter extends BaseAdapter {

    /**
     * Package-visible so that MessageItemClickListener can start activities from it. The listener
     * casts it to Activity, so it must be one.
     */
    Context context;

    private ArrayList<Message> messages;

    public MessageAdapter(Context context, ArrayList<Message> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int i) {
        return messages.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids change when the list changes.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Message message = messages.get(position);

        MessageViewHolder holder = null;

        // Only a null convertView gets a new holder. Any recycled view must come from this branch,
        // or its tag cast fails.
        if ( convertView == null ) {
            holder = new MessageViewHolder(context);
            convertView = holder.createView();
            convertView.setTag(holder);
        } else {
            holder = (MessageViewHolder) convertView.getTag();
        }

        holder.bindMessage(message);

        // The listener is replaced on each bind because a recycled row may have shown another
        // message.
        convertView.setOnClickListener(new MessageItemClickListener(this, message));

        return convertView;
    }
}
