/*
 * Adapts a list of Party objects for a ListView and builds and rebinds rows through
 * PartyViewHolder. Each getView attaches two listeners to the row. A click on the row opens the
 * party's detail screen. A click on the delete button removes the party from the shared list,
 * starts the delete task, and shows emptyView once the list is empty.
 */
package com.dravofen.em.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravofen.common.model.Party;

import java.util.ArrayList;

public class PartyAdapter extends BaseAdapter {

    /**
     * These fields are package-visible because the click listeners read the context, the list and
     * the empty view directly.
     */
    Context context;

    ArrayList<Party> parties;

    TextView emptyView;

    /**
     * initialization
     * 
     * @param context
     * @param parties
     * @param emptyView
     */
    public PartyAdapter(Context context, ArrayList<Party> parties, TextView emptyView) {
        this.context = context;
        this.parties = parties;
        this.emptyView = emptyView;
    }

    @Override
    public int getCount() {
        return parties.size();
    }

    @Override
    public Object getItem(int i) {
        return parties.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        Party party = parties.get(position);

        PartyViewHolder holder = null;

        if (convertView == null) {

            holder = new PartyViewHolder(context);
            convertView = holder.createView();
            convertView.setTag(holder);
        }
        else {

            holder = (PartyViewHolder) convertView.getTag();
        }

        holder.bindParty(party);

        convertView.setOnClickListener(new PartyItemClickListener(this, party));
        // The position is captured when the row is bound. After a removal, notifyDataSetChanged
        // rebinds the visible rows, so their new listeners carry the shifted positions.
        holder.deleteButton.setOnClickListener(new PartyDeleteClickListener(this, position, party));

        return convertView;
    }
}
