package com.c4197.syvitec.widget;

class ActivityItemLayoutListener implements ActionCallback {

    final ActivityItemLayout itemLayout;

    ActivityItemLayoutListener(ActivityItemLayout loginLayout) {
        this.itemLayout = loginLayout;
    }

    @Override
    public void onConfirm() {
    }
}
