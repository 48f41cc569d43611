/*
 * Runs once the player is prepared. It marks the state, notifies the outside listener and the
 * action, reads the video size, seeks back to any position an error saved, and decides whether to
 * start playback now. Playback starts only when targetState is 3. With a known size it also waits
 * until the render view needs no resize or the surface already matches the video.
 */
package com.c4197.syvitec.widget.video;

import com.xbfxmedia.player.IMediaPlayer;
import com.xbfxmedia.player.XBFXAndroidMediaPlayer;

class XBFXVideoViewPreparedListener implements XBFXAndroidMediaPlayer.OnPreparedListener {
    final XBFXVideoView xbfxVideoView;
                XBFXVideoViewPreparedListener(XBFXVideoView xBFXVideoView) {
        this.xbfxVideoView = xBFXVideoView;
                }
@Override
public void onPrepared(IMediaPlayer iMediaPlayer) {
        // The state is set before the callbacks below run, so they already see 2.
        this.xbfxVideoView.currentState = 2;
        if (this.xbfxVideoView.preparedListener != null)
          this.xbfxVideoView.preparedListener.onPrepared(iMediaPlayer); 
        if (this.xbfxVideoView.videoViewAction != null)
          this.xbfxVideoView.videoViewAction.onPlaybackStateChanged(true); 
        this.xbfxVideoView.videoWidth = iMediaPlayer.getVideoWidth();
        this.xbfxVideoView.videoHeight = iMediaPlayer.getVideoHeight();
        // A value of 0 means there is nothing to resume. The cast to int below truncates values
        // above Integer.MAX_VALUE.
        long seekToPosition = this.xbfxVideoView.seekWhenPrepared;
        if (seekToPosition != 0L)
          this.xbfxVideoView.seekTo((int) seekToPosition); 
        // With a zero width or height, nothing is sized and playback starts directly when
        // targetState is 3. With a known size but a null renderView, neither branch starts
        // playback here.
        if (this.xbfxVideoView.videoWidth != 0 && this.xbfxVideoView.videoHeight != 0) {
          if (this.xbfxVideoView.renderView != null) {
            this.xbfxVideoView.renderView.setVideoSize(this.xbfxVideoView.videoWidth, this.xbfxVideoView.videoHeight);
            this.xbfxVideoView.renderView.setVideoSampleAspectRatio(this.xbfxVideoView.sampleAspectWidth, this.xbfxVideoView.sampleAspectHeight);
            // For example, a 1280x720 video on a 1280x720 surface proceeds even if
            // shouldWaitForResize is true. The same video on a 1920x1080 surface that must wait
            // does nothing here.
            if (!this.xbfxVideoView.renderView.shouldWaitForResize() || (this.xbfxVideoView.surfaceWidth == this.xbfxVideoView.videoWidth && this.xbfxVideoView.surfaceHeight == this.xbfxVideoView.videoHeight))
              if (this.xbfxVideoView.targetState == 3) {
                this.xbfxVideoView.start();
                if (this.xbfxVideoView.videoViewAction != null)
                  this.xbfxVideoView.videoViewAction.setPausedState(true); 
          
              } else if (!this.xbfxVideoView.isPlaying() && (
                seekToPosition != 0L || this.xbfxVideoView.getCurrentPosition() > 0) && 
                this.xbfxVideoView.videoViewAction != null) {
                // When not starting but paused with a resume position or existing progress, calls
                // onRotationChanged(0) on the action.
                this.xbfxVideoView.videoViewAction.onRotationChanged(0);
              }  
          } 
        } else if (this.xbfxVideoView.targetState == 3) {
          this.xbfxVideoView.start();
        } 
      }
}
