/*
 * Click handler that opens the user info edit page through AntiAddictionLauncher, passing the
 * activity and the userInfo it holds at click time.
 */
package com.c4197.syvitec.app;

import android.view.View;

import com.c4197.syvitec.utils.navigation.AntiAddictionLauncher;

class UserInfoEditClickListener implements View.OnClickListener {


    final SyviTecUserInformationActivity activity;

    UserInfoEditClickListener(SyviTecUserInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AntiAddictionLauncher.openUserInfoEdit(activity, activity.userInfo);
    }

}
