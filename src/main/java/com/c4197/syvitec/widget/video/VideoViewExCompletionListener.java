/*
 * On playback completion, marks the owning VideoViewEx as user-paused, rewinds its inner player to
 * position 0, and passes the pause flag to the status layout if one exists.
 */
package com.c4197.syvitec.widget.video;

import com.xbfxmedia.player.XBFXAndroidMediaPlayer;

class VideoViewExCompletionListener implements XBFXAndroidMediaPlayer.OnCompletionListener {
    final VideoViewEx videoView;
                VideoViewExCompletionListener(VideoViewEx videoViewEx) {
        this.videoView = videoViewEx;
                }
@Override
public void onCompletion() {
  videoView.userPaused = true;
  this.videoView.videoView.seekTo(0L); 
        // userPaused was set just above, so the layout always receives true here.
        if (this.videoView.statusLayout != null)
          this.videoView.statusLayout.setOnCompletion(this.videoView.userPaused); 
      }
}
