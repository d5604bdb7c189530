package com.dravofen.em.adapter;

import android.view.View;

import com.dravofen.common.model.Party;
import com.dravofen.em.task.PartyDeleteTask;

/**
 * Removes the party from the list, then asks PartyDeleteTask to delete it by the party's id.
 */
class PartyDeleteClickListener implements View.OnClickListener {

    final PartyAdapter adapter;

    final int position;

    final Party party;

    PartyDeleteClickListener(PartyAdapter adapter, int position, Party party) {
        this.adapter = adapter;
        this.position = position;
        this.party = party;
    }

    @Override
    public void onClick(View view) {
        // The row is removed by its captured position; the party itself was captured separately
        // for its id.
        adapter.parties.remove(position);
        adapter.notifyDataSetChanged();
        // 删除活动
        new PartyDeleteTask(adapter.context, party.id).execute();

        // Once the last row is gone, the caller's empty view is shown.
        if (adapter.parties.size() == 0) {
            adapter.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
