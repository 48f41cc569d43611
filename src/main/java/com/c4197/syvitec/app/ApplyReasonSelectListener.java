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
        applyDelete.activity.reasonView.setText(reason);
        applyDelete.activity.otherReasonInput.setText("");
        applyDelete.activity.otherReasonInput.setVisibility("其他".equals(reason)
                ? View.VISIBLE
                : View.GONE);
    }
}
