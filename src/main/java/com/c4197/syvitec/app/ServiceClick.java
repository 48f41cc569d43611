/*
 * Click listener that runs the ClickAction bound when the listener was built, using the user
 * center activity's context.
 */
package com.c4197.syvitec.app;

import android.view.View;

import com.syvitec.bean.ClickAction;

class ServiceClick implements View.OnClickListener {

    final SyviTecUserCenterActivity activity;
    final ClickAction serviceBean;

    ServiceClick(SyviTecUserCenterActivity userCenterActivity, ClickAction action) {
        activity = userCenterActivity;
        serviceBean = action;
    }

    @Override
    public void onClick(View view) {
        serviceBean.performAction(activity.mContext);
    }
}
