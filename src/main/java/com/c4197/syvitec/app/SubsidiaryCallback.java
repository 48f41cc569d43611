/*
 * Shows or hides the subsidiary section from a request result. On success it uses the Boolean in
 * the response pair's second field; on any failure it hides the section.
 */
package com.c4197.syvitec.app;

import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;

class SubsidiaryCallback extends RequestListenerAdapter {
    final SyviTecUserCenterActivity activity;

    SubsidiaryCallback(SyviTecUserCenterActivity userCenterActivity) {
        activity = userCenterActivity;
    }

    @Override
    public void onSuccess(Object object) {

        Pair response = (Pair) object;
        activity.setSubsidiaryVisible((Boolean) response.second);

    }

    @Override
    public void onFailure(int code, String msg) {
        activity.setSubsidiaryVisible(false);
    }
}
