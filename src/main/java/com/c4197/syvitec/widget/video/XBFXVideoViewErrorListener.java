/*
 * On a player error, logs both codes, saves the current position into seekWhenPrepared, sets both
 * states to -1, turns the paused state off, and then offers the error to the owner's error
 * listener.
 */
package com.c4197.syvitec.widget.video;

import android.util.Log;

import com.xbfxmedia.player.XBFXAndroidMediaPlayer;

class XBFXVideoViewErrorListener implements XBFXAndroidMediaPlayer.OnErrorListener {
    final XBFXVideoView xbfxVideoView;
                XBFXVideoViewErrorListener(XBFXVideoView xBFXVideoView) {
        this.xbfxVideoView = xBFXVideoView;
                }
@Override
public boolean onError(int what, int extra) {
        Log.d(this.xbfxVideoView.TAG, "Error: " + what + "," + extra);
        // XBFXVideoViewPreparedListener seeks to this value whenever it is nonzero, so a later
        // prepare resumes from here.
        this.xbfxVideoView.seekWhenPrepared = this.xbfxVideoView.getCurrentPosition();
        Log.i("TAG1","OnErrorListener:"+this.xbfxVideoView.seekWhenPrepared );
        this.xbfxVideoView.currentState = -1;
        this.xbfxVideoView.targetState = -1;
        if (this.xbfxVideoView.videoViewAction != null)
          this.xbfxVideoView.videoViewAction.setPausedState(false); 
        // The outside listener's answer does not change the result: true is returned either way.
        if (this.xbfxVideoView.errorListener != null && this.xbfxVideoView.errorListener.onError(what, extra))
          return true; 
        return true;
      }
}
