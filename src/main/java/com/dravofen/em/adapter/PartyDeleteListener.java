/*
 * Handles the delete action on a swipe row of PartyListAdapter. It reads the party at the stored
 * position when clicked. After the removal it shows emptyView if nothing is left, then closes the
 * swipe layout.
 */
package com.dravofen.em.adapter;

import android.view.View;

import com.dravofen.common.model.Party;
import com.dravofen.em.scrolldelet.SwipeLayout;
import com.dravofen.em.task.PartyDeleteTask;

/**
 * This listener removes the party locally first, then asks PartyDeleteTask to delete it by id.
 */
class PartyDeleteListener implements View.OnClickListener {
    final PartyListAdapter adapter;
    final int position;
    final SwipeLayout swipeLayout;

    PartyDeleteListener(PartyListAdapter adapter, int position, SwipeLayout swipeLayout) {
        this.adapter = adapter;
        this.position = position;
        this.swipeLayout = swipeLayout;
    }

    @Override
    public void onClick(View view) {
        // The party is read before removal because the task needs its id after the entry has left
        // the list.
        final Party party = adapter.parties.get(position);
        adapter.parties.remove(position);
        adapter.notifyDataSetChanged();
        new PartyDeleteTask(adapter.context, party.id).execute();
        if (adapter.parties.size() == 0) {
            adapter.emptyView.setVisibility(View.VISIBLE);
        }
        swipeLayout.close();
    }
}
