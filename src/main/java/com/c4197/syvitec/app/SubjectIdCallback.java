/*
 * Handles the subject-id reply for the rebate screen: the id is stored on the activity before the
 * help menu item is added. Failures only reach the base adapter.
 */
package com.c4197.syvitec.app;

import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;

final class SubjectIdCallback extends RequestListenerAdapter {

    final GameBtRebateActivity activity;

    SubjectIdCallback(GameBtRebateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        super.onSuccess(result);
        Pair pair = (Pair) result;
        // The reply's second value must be an Integer, or the cast throws ClassCastException.
        activity.subjectId = (Integer) pair.second;
        activity.addHelpMenuItem();
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        super.onFailure(errorCode, errorMsg);
    }
}
