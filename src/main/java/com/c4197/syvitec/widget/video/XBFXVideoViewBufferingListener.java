/*
 * Records the player's latest buffering percentage on the owning XBFXVideoView, replacing the
 * previous value as is.
 */
package com.c4197.syvitec.widget.video;

import com.xbfxmedia.player.XBFXAndroidMediaPlayer;

class XBFXVideoViewBufferingListener implements XBFXAndroidMediaPlayer.OnBufferingUpdateListener {
    final XBFXVideoView xbfxVideoView;
                XBFXVideoViewBufferingListener(XBFXVideoView xBFXVideoView) {
        this.xbfxVideoView = xBFXVideoView;
                }
@Override
public void onBufferingUpdate(int percent) {
        this.xbfxVideoView.bufferPercentage = percent;
      }
}
