/*
 * Listener that XBFXVideoView notifies after the player finishes a seek.
 */
package com.c4197.syvitec.widget.video;

public interface SeekCompleteCallback{
    void onSeekComplete();
}
