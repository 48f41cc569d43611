/*
 * Click handler that reopens the anti-addiction screen in modify-auth mode: it launches a new
 * instance with the is_modify_auth extra set to true, then finishes the current instance.
 */
package com.c4197.syvitec.app.user;

import android.content.Intent;
import android.view.View;

import com.c4197.syvitec.utils.navigation.ActivityLauncher;

class ModifyAuthClickListener implements View.OnClickListener {
    final UserAntiAddictSystemActivity activity;

    ModifyAuthClickListener(UserAntiAddictSystemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity.mContext, UserAntiAddictSystemActivity.class);
        intent.putExtra("is_modify_auth", true);
        ActivityLauncher.startActivity(this.activity.mContext, intent);
        this.activity.finish();
    }
}
