/*
 * Claim button: sends the reward's id with the dialog's context; the dialog stays open while the
 * request runs.
 */
package com.syvitec.dialog;

import android.view.View;

class RewardGetClickListener implements View.OnClickListener {
    final DailyLoginRewardDialog dialog;

    RewardGetClickListener(DailyLoginRewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.receiveReward(dialog.mContext, dialog.reward.id);
    }
}
