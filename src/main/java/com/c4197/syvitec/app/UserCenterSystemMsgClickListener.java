/*
 * Click handler, run through ThrottledClickListener, that asks the SDK singleton to open the
 * system message page with the activity's context.
 */
package com.c4197.syvitec.app;

import android.view.View;

import com.c4197.syvitec.callback.ThrottledClickListener;
import com.c4197.syvitec.sdk.SDK;

class UserCenterSystemMsgClickListener extends ThrottledClickListener {


    final SyviTecUserCenterActivity activity;

    UserCenterSystemMsgClickListener(SyviTecUserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(View v) {
        SDK.getInstance().gotoSystemMsgActivity(activity.mContext);
    }

}
