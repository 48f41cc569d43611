/*
 * Toggles selection of one row: tapping an unselected row selects it, and tapping the selected row
 * clears it. The adapter is redrawn before the listener hears of the tap.
 */
package com.c4197.syvitec.adapter;

import android.view.View;

class LocalVideoSelectListener implements View.OnClickListener {

    final LocalVideoAdapter owner;
    private final int position;

    LocalVideoSelectListener(LocalVideoAdapter localVideoAdapter, int position) {
        this.owner = localVideoAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // For example, with row 2 selected, tapping row 2 sets the selection to -1, and tapping
        // row 5 sets it to 5.
        if (owner.selectedPosition != position) {
            owner.selectedPosition = position;
        } else {
            owner.selectedPosition = -1;
        }
        owner.notifyDataSetChanged();
        if (owner.listener != null) {
            owner.listener.onItemClick(position);
        }
    }
}
