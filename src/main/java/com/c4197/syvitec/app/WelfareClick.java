package com.c4197.syvitec.app;

import android.view.View;

import com.c4197.syvitec.callback.ThrottledClickListener;
import com.c4197.syvitec.sdk.SDK;

/**
 * 用户中心“福利”（福利币余额、待领取福利）：打开福利卡页面。
 */
class WelfareClick extends ThrottledClickListener {

    final SyviTecUserCenterActivity activity;

    WelfareClick(SyviTecUserCenterActivity userCenterActivity) {
        activity = userCenterActivity;
    }

    @Override
    public void onThrottledClick(View v) {
        SDK.getInstance().startWelfareCardActivity(activity.mContext);
    }
}
