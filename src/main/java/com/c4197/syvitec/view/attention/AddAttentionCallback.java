/*
 * Listener for the add-follow request; both success and failure pass a message to the view's
 * onAttentionRequestFailed, which closes the dialog, toasts it and re-enables clicks.
 */
package com.c4197.syvitec.view.attention;

import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;

class AddAttentionCallback extends RequestListenerAdapter {

    final AttentionPlateView view;

    AddAttentionCallback(AttentionPlateView view) {
        this.view = view;
    }

    @Override
    public void onSuccess(Object data) {
        // The data must be a Pair whose second element is a String.
        Pair result = (Pair) data;

        view.onAttentionRequestFailed((String) result.second);
    }

    @Override
    public void onFailure(int code, String msg) {
        view.onAttentionRequestFailed(msg);
    }

}
