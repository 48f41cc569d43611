/*
 * Maps player info events onto the owner's status layout indicators. The codes match the labels
 * logged in XBFXVideoViewInfoListener: 701 and 702 are buffering start and end, 3 is video
 * rendering start, and 700 is video track lagging.
 */
package com.c4197.syvitec.widget.video;

import com.xbfxmedia.player.XBFXAndroidMediaPlayer;

class VideoViewExInfoListener implements XBFXAndroidMediaPlayer.OnInfoListener {
    final VideoViewEx videoView;
                VideoViewExInfoListener(VideoViewEx videoViewEx) {
        this.videoView = videoViewEx;
                }
@Override
public boolean onInfo(int what, int extra) {
        // Codes 3 and 700 hide the URL-loading indicator, 701 shows the buffer indicator, and 702
        // hides it. Each of these also hides the network-unlinked view. Any other code changes
        // nothing, as does a null statusLayout.
        switch (what) {
          case 700:
          case 3:
            if (this.videoView.statusLayout != null) {
              this.videoView.statusLayout.setLoadingUrlVisible(false);
              this.videoView.statusLayout.setNetUnlinkVisible(false);
            } 
            break;
          case 701:
            if (this.videoView.statusLayout != null) {
              this.videoView.statusLayout.setLoadingBufferVisible(true);
              this.videoView.statusLayout.setNetUnlinkVisible(false);
            } 
            break;
          case 702:
            if (this.videoView.statusLayout != null) {
              this.videoView.statusLayout.setLoadingBufferVisible(false);
              this.videoView.statusLayout.setNetUnlinkVisible(false);
            } 
            break;
        } 
        // Returns false for every code.
        return false;
      }
}
