/*
 * Runnable posted by GetResponseHandler when the GET fails; it reports status -1 with a
 * network-error message and drops the real status code.
 */
package com.c4197.syvitec.core;

class FailureTask implements Runnable {
    final GetResponseHandler handler;

    FailureTask(GetResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        if (handler.callback != null) {
            final BaseCallback callback = (BaseCallback) handler.callback;
            callback.onFailure(-1, "网络请求错误");
        }
    }
}
