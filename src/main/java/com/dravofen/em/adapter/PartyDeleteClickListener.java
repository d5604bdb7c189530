package com.dravofen.em.adapter;

import android.view.View;

import com.dravofen.common.model.Party;
import com.dravofen.em.task.PartyListTask;

/**
 * Removes the party from the list, then asks PartyListTask to delete it by the party's id.
 */
class PartyDeleteClickListener implements View.OnClickListener {

    final PartyAdapter outer;

    final int position;

    final Party party;

    PartyDeleteClickListener(PartyAdapter outer, int position, Party party) {
        this.outer = outer;
        this.position = position;
        this.party = party;
    }

    @Override
    public void onClick(View view) {
        // The row is removed by its captured position; the party itself was captured separately
        // for its id.
        outer.parties.remove(position);
        outer.notifyDataSetChanged();
        // 删除活动
        PartyListTask partyListTask = new PartyListTask(outer.context, party.id);
        partyListTask.execute(new Void[0]);

        // Once the last row is gone, the caller's empty view is shown.
        if (outer.parties.size() == 0) {
            outer.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
