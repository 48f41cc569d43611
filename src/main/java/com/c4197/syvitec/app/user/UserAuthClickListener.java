/*
 * Click handler that submits the auth activity's content layout; unlike the anti-addiction
 * variant, it does not check that layout for null.
 */
package com.c4197.syvitec.app.user;

import android.view.View;

class UserAuthClickListener implements View.OnClickListener {
    final UserAuthActivity activity;

    UserAuthClickListener(UserAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.mUserAuthContentLayout.submit();
    }
}
