/*
 * Callback told whether full-screen mode is now on or off.
 */
package com.c4197.syvitec.widget.video;

public interface FullScreenCallback {
    void onFullScreenChanged(
            boolean isFullScreen
    );
}
