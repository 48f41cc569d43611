package com.c4197.syvitec.app;

import android.view.View;

import com.c4197.syvitec.callback.ThrottledClickListener;

final class AvatarClick extends ThrottledClickListener {

    final UserCenterActivity activity;

    AvatarClick(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(View v) {
        activity.showUpdateIconDialog();
    }
}
