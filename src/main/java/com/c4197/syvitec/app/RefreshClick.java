/*
 * Click listener that reloads the user center's content by calling the activity's reload method.
 */
package com.c4197.syvitec.app;

import android.view.View;

class RefreshClick implements View.OnClickListener {

    final SyviTecUserCenterActivity activity;

    RefreshClick(SyviTecUserCenterActivity userCenterActivity) {
        activity = userCenterActivity;
    }

    @Override
    public void onClick(View view) {
        activity.reload();
    }
}
