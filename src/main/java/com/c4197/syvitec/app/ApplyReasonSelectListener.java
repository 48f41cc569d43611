/*
 * Shows the reason picked in the selection dialog on the delete screen, empties the free-text
 * reason box, and shows that box only for the "其他" entry.
 */
package com.c4197.syvitec.app;

import android.view.View;

import com.syvitec.dialog.ReasonSelectListener;

final class ApplyReasonSelectListener implements ReasonSelectListener {

    final ApplyDeleteClickListener applyDelete;

    ApplyReasonSelectListener(ApplyDeleteClickListener applyDelete) {
        this.applyDelete = applyDelete;
    }

    @Override
    public void onSelected(String reason) {
        applyDelete.activity.reasonChoiceText.setText(reason);
        applyDelete.activity.reasonInput.setText("");
        // equals is called on the literal, so a null reason hides the box instead of throwing.
        applyDelete.activity.reasonInput.setVisibility("其他".equals(reason)
                ? View.VISIBLE
                : View.GONE);
    }
}
