/*
 * Host callbacks that XBFXVideoView uses to report video orientation, surface loss and whether
 * playback is possible, and to read or set the paused flag.
 */
package com.c4197.syvitec.widget.video;

/**
 * 整个播放过程中产生的事件回调
 */
public interface VideoViewAction {
    void setVideoLandscape(boolean landscape);

    void onSurfaceReleased();

    void setPausedState(boolean paused);

    boolean isPausedState();

    void onRotationChanged(int from);

    void onPlaybackStateChanged(boolean canPlayback);
}
