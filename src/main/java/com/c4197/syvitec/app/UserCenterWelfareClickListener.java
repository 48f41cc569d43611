/*
 * Click handler, run through ThrottledClickListener, that opens the welfare gift page. It then
 * hides the activity's gift badge and saves a gift click record through UserSession. Both happen
 * after the navigation call has been made.
 */
package com.c4197.syvitec.app;

import android.view.View;

import com.c4197.syvitec.callback.ThrottledClickListener;
import com.c4197.syvitec.sdk.SDK;
import com.c4197.syvitec.utils.config.UserSession;

class UserCenterWelfareClickListener extends ThrottledClickListener {


    final SyviTecUserCenterActivity activity;

    UserCenterWelfareClickListener(SyviTecUserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(View v) {
        SDK.getInstance().gotoWelfareGift(activity.mContext);
        // 隐藏红点
        activity.giftBadge.setVisibility(View.GONE);
        // 保存记录
        UserSession.getInstance().saveGiftClickRecord();
    }

}
