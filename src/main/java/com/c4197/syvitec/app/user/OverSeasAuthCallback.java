/*
 * Handles the auth profile request from the overseas anti-addiction screen. On failure it shows
 * the load-failed state. On success it hides loading, notifies UserNameDispatcher and refreshes
 * photos on whichever status layout is present.
 */
package com.c4197.syvitec.app.user;

import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.observer.UserNameDispatcher;

class OverSeasAuthCallback extends RequestListenerAdapter {
    final UserOverSeasAntiAddictSystemActivity activity;

    OverSeasAuthCallback(UserOverSeasAntiAddictSystemActivity paramUserOverSeasAntiAddictSystemActivity) {
        this.activity = paramUserOverSeasAntiAddictSystemActivity;
    }

    @Override
    public void onFailure(int paramInt, String paramString) {
        super.onFailure(paramInt, paramString);
        this.activity.showLoadFail();
    }

    @Override
    public void onSuccess(Object paramObject) {
        super.onSuccess(paramObject);
        this.activity.hideLoading();
        UserNameDispatcher.getInstance().updateAction();
        // Only the layout for the current status is inflated, so the other field is null.
        if (this.activity.alreadyLayout != null)
            this.activity.alreadyLayout.loadPhotos();
        if (this.activity.authingLayout != null)
            this.activity.authingLayout.refreshPhotos();
    }
}
