/*
 * ActionCallback that keeps the ActivityItemLayout it was built with and does nothing when
 * onConfirm fires.
 */
package com.c4197.syvitec.widget;

class ActivityItemLayoutListener implements ActionCallback {

    final ActivityItemLayout itemLayout;

    ActivityItemLayoutListener(ActivityItemLayout itemLayout) {
        this.itemLayout = itemLayout;
    }

    @Override
    public void onConfirm() {
    }
}
