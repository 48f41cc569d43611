/*
 * Forwards the player's seek-complete event to the SeekCompleteCallback the XBFXVideoView holds at
 * that moment; the field is read on each event, so a later setter call takes effect.
 */
package com.c4197.syvitec.widget.video;

import com.xbfxmedia.player.XBFXAndroidMediaPlayer;

class SeekCompleteRelay implements XBFXAndroidMediaPlayer.OnSeekCompleteListener {
    final XBFXVideoView videoView;

    SeekCompleteRelay(XBFXVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onSeekComplete() {
        if (videoView.seekCompleteListener != null) {
            videoView.seekCompleteListener.onSeekComplete();
        }

    }
}
