/*
 * Drives the user-center profile load. The loading view shows when the request starts. A
 * successful reply is stored on the activity and bound to its views, and then the loading view is
 * hidden. A failure toasts the message and shows the load-failed view.
 */
package com.c4197.syvitec.app;

import com.syvitec.bean.UserCenterProfile;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.utils.ToastUtils;

final class UserInfoCallback extends RequestListenerAdapter {

    final UserCenterActivity activity;

    UserInfoCallback(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        super.onSuccess(result);
        UserCenterProfile userInfo = (UserCenterProfile) ((Pair) result).second;
        // Stored before binding, so the activity holds the same profile that is on screen.
        activity.userInfo = userInfo;
        activity.bindUserInfo(userInfo);
        activity.hideLoading();
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        super.onFailure(errorCode, errorMsg);
        ToastUtils.showToast(activity.mContext, errorMsg);
        activity.showLoadFail();
    }

    @Override
    public void onStart() {
        // The loading view is shown before the base onStart runs, whereas the other overrides call
        // super first.
        activity.showLoading();
        super.onStart();
    }
}
