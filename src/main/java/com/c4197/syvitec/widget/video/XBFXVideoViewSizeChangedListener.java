/*
 * When the player reports a new video size, re-reads width, height and sample aspect ratio from
 * the player's own getters and stores them on the owning XBFXVideoView. When both dimensions are
 * nonzero, it pushes them to the render view and requests a new layout.
 */
package com.c4197.syvitec.widget.video;

import com.xbfxmedia.player.IMediaPlayer;
import com.xbfxmedia.player.XBFXAndroidMediaPlayer;

class XBFXVideoViewSizeChangedListener implements XBFXAndroidMediaPlayer.OnVideoSizeChangedListener {
    final XBFXVideoView xbfxVideoView;
                XBFXVideoViewSizeChangedListener(XBFXVideoView xBFXVideoView) {
        this.xbfxVideoView = xBFXVideoView;
                }
@Override
public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int sarNum, int sarDen) {
        this.xbfxVideoView.videoWidth = iMediaPlayer.getVideoWidth();
        this.xbfxVideoView.videoHeight = iMediaPlayer.getVideoHeight();
        this.xbfxVideoView.sampleAspectWidth = iMediaPlayer.getVideoSarNum();
        this.xbfxVideoView.sampleAspectHeight = iMediaPlayer.getVideoSarDen();
        // A zero width or height skips the render view and the layout, although the four fields
        // above are already overwritten.
        if (this.xbfxVideoView.videoWidth != 0 && this.xbfxVideoView.videoHeight != 0) {
          if (this.xbfxVideoView.renderView != null) {
            this.xbfxVideoView.renderView.setVideoSize(this.xbfxVideoView.videoWidth, this.xbfxVideoView.videoHeight);
            this.xbfxVideoView.renderView.setVideoSampleAspectRatio(this.xbfxVideoView.sampleAspectWidth, this.xbfxVideoView.sampleAspectHeight);
          } 
          // Runs even when renderView is null, so the view re-measures against the new video size.
          this.xbfxVideoView.requestLayout();
        } 
      }
}
