/*
 * Throttled click handler that opens the anti-addiction screen from the user center in modify
 * mode, starting it through the shared activity launcher.
 */
package com.c4197.syvitec.app;

import android.content.Intent;
import android.view.View;

import com.c4197.syvitec.app.user.UserAntiAddictSystemActivity;
import com.c4197.syvitec.callback.ThrottledClickListener;
import com.c4197.syvitec.utils.navigation.ActivityLauncher;

/*
 * 用户防沉迷监听
 */
class AntiAddictClick extends ThrottledClickListener {

    final UserCenterActivity activity;

    AntiAddictClick(UserCenterActivity userCenterActivity) {
        activity = userCenterActivity;
    }

    @Override
    public void onThrottledClick(View v) {

        Intent intent = new Intent(activity.mContext, UserAntiAddictSystemActivity.class);
        // The opened screen reads this extra by the key is_modify_auth, so the key must match what
        // that screen expects.
        intent.putExtra("is_modify_auth", true);
        ActivityLauncher.startActivity(activity.mContext, intent);

    }
}
