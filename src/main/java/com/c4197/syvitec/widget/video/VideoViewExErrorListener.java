/*
 * On a player error, records the current position on the owner, then reloads the video when the
 * network is available. Nothing further happens if the hosting Activity is finishing.
 */
package com.c4197.syvitec.widget.video;

import android.app.Activity;

import com.c4197.syvitec.utils.NetworkUtils;
import com.xbfxmedia.player.XBFXAndroidMediaPlayer;

class VideoViewExErrorListener implements XBFXAndroidMediaPlayer.OnErrorListener {
    final VideoViewEx videoView;
                VideoViewExErrorListener(VideoViewEx videoViewEx) {
        this.videoView = videoViewEx;
                }
@Override
public boolean onError(int i, int j) {
        // Saved first, before any early return, so VideoViewExPreparedListener can seek back to it
        // when the player is next prepared.
        this.videoView.savedPosition = this.videoView.videoView.getCurrentPosition();
        if (this.videoView.getContext() instanceof Activity && ((Activity)this.videoView.getContext()).isFinishing())
          return true; 
        if (NetworkUtils.isNetworkAvailable(this.videoView.mActivity)) {
          this.videoView.reloadVideo();
        } 
        // Returns true on every path, including when no reload was attempted.
        return true;
      }
}
