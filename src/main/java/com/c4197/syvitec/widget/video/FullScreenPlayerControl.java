/*
 * Player operations a full-screen control needs: timing, seeking and full-screen toggling.
 */
package com.c4197.syvitec.widget.video;

public interface FullScreenPlayerControl {
    int getDuration();

    int getCurrentPosition();

    void seekTo(long progress);

    boolean isFullScreen();

    void toggleFullScreen();
}
