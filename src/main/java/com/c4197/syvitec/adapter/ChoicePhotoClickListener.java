/*
 * Click handler bound to one row position. It forwards the tap to the adapter's current listener
 * and skips the call once release has set that listener to null.
 */
package com.c4197.syvitec.adapter;

import android.view.View;

class ChoicePhotoClickListener implements View.OnClickListener {

    final ChoicePhotoAdapter owner;
    private final int position;

    ChoicePhotoClickListener(ChoicePhotoAdapter choicePhotoAdapter, int position) {
        this.owner = choicePhotoAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onItemClick(position);
        }
    }
}
