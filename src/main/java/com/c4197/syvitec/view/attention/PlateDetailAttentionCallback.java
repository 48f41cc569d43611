/*
 * Passes an attention request's result to a PlateDetailAttentionView, reporting added or removed,
 * and clears the view's stored request when the request finishes.
 */
package com.c4197.syvitec.view.attention;

import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.utils.ActivityUtils;

class PlateDetailAttentionCallback extends RequestListenerAdapter {

    final PlateDetailAttentionView view;

    PlateDetailAttentionCallback(PlateDetailAttentionView view) {
        this.view = view;
    }

    @Override
    public void onSuccess(Object data) {
        super.onSuccess(data);
        if (!ActivityUtils.isFinishing(view.getContext())) {
            // The data must be a Pair whose second value is a Boolean: true reports added, false
            // reports removed, both using the view's current attentionId.
            if ((Boolean) ((Pair) data).second) {
                view.onAttentionAdded(view.attentionId);
            } else {
                view.onAttentionRemoved(view.attentionId);
            }

        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        view.attentionRequest = null;
    }
}
