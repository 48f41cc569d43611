/*
 * Adapts a request listener to a ResultListener. Success passes on the second element of the
 * parsed Pair, and failure passes on only the message, dropping the error code.
 */
package com.c4197.syvitec.request;

import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;

class ResultHandler extends RequestListenerAdapter {
    final ResultListener owner;

    ResultHandler(ResultListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object data) {
        Pair parseData = (Pair) data;
        owner.onSuccess(parseData.second);
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        owner.onFailure(errorMsg);
    }
}
