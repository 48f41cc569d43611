/*
 * Runnable posted by GetResponseHandler that delivers the decoded GET body to the callback's
 * onSuccess, with a null header.
 */
package com.c4197.syvitec.core;

class SuccessTask implements Runnable {
    final GetResponseHandler handler;
    final String body;

    SuccessTask(GetResponseHandler handler, String body) {
        this.handler = handler;
        this.body = body;
    }

    @Override
    public void run() {
        if (handler.callback != null) {
            handler.callback.onSuccess(null, body);
        }
    }
}
