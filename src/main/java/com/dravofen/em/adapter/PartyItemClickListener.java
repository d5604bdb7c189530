/*
 * Handles a click on a PartyAdapter row by starting HuodongDetailActivity, with the whole Party as
 * the "Party" extra, and then applying the push_up transition. Putting the object in the Intent
 * requires Party to be Serializable or Parcelable. The cast requires the adapter's context to be
 * an Activity.
 */
package com.dravofen.em.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dravofen.common.model.Party;
import com.dravofen.entermove.HuodongDetailActivity;
import com.dravofen.entermove.R;

class PartyItemClickListener implements View.OnClickListener {

    final PartyAdapter adapter;

    final Party party;

    PartyItemClickListener(PartyAdapter adapter, Party party) {
        this.adapter = adapter;
        this.party = party;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent(adapter.context, HuodongDetailActivity.class);
        intent.putExtra("Party", party);
        adapter.context.startActivity(intent);
        ((Activity) adapter.context).overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
    }
}
