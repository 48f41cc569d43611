/*
 * Callback for media status codes and for user requests to retry loading.
 */
package com.c4197.syvitec.widget.video;

/**
 * 媒体状态回调
 */
public interface MediaStatusCallback {
    void onStatusChanged(
            int statusCode
    );
    void onRetryRequested();
}
