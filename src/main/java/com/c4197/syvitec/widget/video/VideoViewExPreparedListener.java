/*
 * When the player is prepared, resumes playback from the position the owner saved earlier, for
 * example in VideoViewExErrorListener.
 */
package com.c4197.syvitec.widget.video;

import com.xbfxmedia.player.IMediaPlayer;
import com.xbfxmedia.player.XBFXAndroidMediaPlayer;

class VideoViewExPreparedListener implements XBFXAndroidMediaPlayer.OnPreparedListener {
    final VideoViewEx videoView;
                VideoViewExPreparedListener(VideoViewEx videoViewEx) {
        this.videoView = videoViewEx;
                }
@Override
public void onPrepared(IMediaPlayer iMediaPlayer) {
        // No seek is made when savedPosition is 0 or negative.
        if (this.videoView.savedPosition > 0)
          this.videoView.videoView.seekTo(this.videoView.savedPosition); 
      }
}
