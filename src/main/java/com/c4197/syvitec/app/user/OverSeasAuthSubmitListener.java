/*
 * Passes a click on the submit button to the overseas content layout's submit, and does nothing
 * when that layout is not on the current screen.
 */
package com.c4197.syvitec.app.user;

import android.view.View;

class OverSeasAuthSubmitListener implements View.OnClickListener {
    final UserOverSeasAntiAddictSystemActivity activity;

    OverSeasAuthSubmitListener(UserOverSeasAntiAddictSystemActivity paramUserOverSeasAntiAddictSystemActivity) {
        this.activity = paramUserOverSeasAntiAddictSystemActivity;
    }

    @Override
    public void onClick(View paramView) {
        if (this.activity.contentLayout != null)
            this.activity.contentLayout.submit();
    }
}
