/*
 * Reports a tap on a receivable reward card to the adapter's current WelfareItemListener, using
 * the position fixed at bind time. Does nothing when no listener is set, including after release.
 */
package com.c4197.syvitec.adapter;

import android.view.View;

class WelfareItemClickListener implements View.OnClickListener {

    final WelfareDailyRewardAdapter owner;
    private final int position;

    WelfareItemClickListener(WelfareDailyRewardAdapter welfareDailyRewardAdapter, int position) {
        this.owner = welfareDailyRewardAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onItemClick(position);
        }
    }
}
