/*
 * Request callback for the anti-addiction activity. On success it hides the loading view and tells
 * the user-name dispatcher to update; on failure it switches the activity to its load-failure
 * state.
 */
package com.c4197.syvitec.app.user;

import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.observer.UserNameDispatcher;

class AntiAddictRequestCallback extends RequestListenerAdapter {
    final UserAntiAddictSystemActivity activity;

    AntiAddictRequestCallback(UserAntiAddictSystemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object t) {
        super.onSuccess(t);
        this.activity.hideLoading();
        UserNameDispatcher.getInstance().updateAction();
    }

    @Override
    public void onFailure(int code, String failEntity) {
        super.onFailure(code, failEntity);
        this.activity.showLoadFail();
    }
}
