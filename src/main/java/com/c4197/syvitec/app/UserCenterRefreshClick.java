/*
 * Throttled click handler that re-runs the user-center info request on the activity it was built
 * with.
 */
package com.c4197.syvitec.app;

import android.view.View;

import com.c4197.syvitec.callback.ThrottledClickListener;

final class UserCenterRefreshClick extends ThrottledClickListener {

    final UserCenterActivity activity;

    UserCenterRefreshClick(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(View v) {
        activity.requestUserCenterInfo();
    }
}
