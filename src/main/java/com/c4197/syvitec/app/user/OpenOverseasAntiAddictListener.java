/*
 * Click handler that replaces the anti-addiction screen with the overseas anti-addiction screen.
 * It launches that activity through ActivityLauncher and then finishes the current one.
 */
package com.c4197.syvitec.app.user;

import android.content.Intent;
import android.view.View;

import com.c4197.syvitec.utils.navigation.ActivityLauncher;

class OpenOverseasAntiAddictListener implements View.OnClickListener {
    final UserAntiAddictSystemActivity activity;

    OpenOverseasAntiAddictListener(UserAntiAddictSystemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity.mContext, UserOverSeasAntiAddictSystemActivity.class);
        ActivityLauncher.startActivity(this.activity.mContext, intent);
        this.activity.finish();
    }
}
