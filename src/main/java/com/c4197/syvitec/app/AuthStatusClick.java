/*
 * Throttled click handler that chooses between the regular and overseas authorization flows from
 * an auth bean captured when the listener was built.
 */
package com.c4197.syvitec.app;

import android.view.View;

import com.syvitec.bean.EntityAuthBean;
import com.c4197.syvitec.callback.ThrottledClickListener;
import com.c4197.syvitec.utils.navigation.AntiAddictionLauncher;

/*
 * 用户认证状态监听
 */
class AuthStatusClick extends ThrottledClickListener {

    final UserCenterActivity activity;
    final EntityAuthBean authBean;

    AuthStatusClick(UserCenterActivity userCenterActivity, EntityAuthBean bean) {
        activity = userCenterActivity;
        authBean = bean;
    }

    @Override
    public void onThrottledClick(View v) {

        // The regular flow runs unless the bean is overseas with a status other than no_auth or
        // auth_fail; for example, overseas with auth_fail still goes to the regular flow.
        if (!authBean.overseas ||
                "no_auth".equals(authBean.userAuthStatus) ||
                "auth_fail".equals(authBean.userAuthStatus)) {
            AntiAddictionLauncher.startAuth(activity);
        } else {
            AntiAddictionLauncher.startOverseasAuth(activity);
        }

    }
}
