/*
 * Click handler that asks the anti-addiction activity's content layout to submit its form, and
 * does nothing while that layout is still null.
 */
package com.c4197.syvitec.app.user;

import android.view.View;

class AntiAddictContentClickListener implements View.OnClickListener {
    final UserAntiAddictSystemActivity activity;

    AntiAddictContentClickListener(UserAntiAddictSystemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.mUserAuthContentLayout != null) {
            this.activity.mUserAuthContentLayout.submit();
        }
    }
}
