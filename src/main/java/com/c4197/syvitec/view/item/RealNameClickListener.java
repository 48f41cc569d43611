/*
 * Click handler that starts real-name authentication; the view's context is cast to Activity, so
 * the view must live in an Activity.
 */
package com.c4197.syvitec.view.item;

import android.app.Activity;
import android.view.View;

import com.c4197.syvitec.utils.navigation.AntiAddictionLauncher;

class RealNameClickListener implements View.OnClickListener {
    final UserRealNameCheckView view;
    RealNameClickListener(UserRealNameCheckView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        AntiAddictionLauncher.startAuth((Activity) this.view.getContext());
    }
}
