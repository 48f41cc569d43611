/*
 * On completion, sets the owning XBFXVideoView's current and target state to 5, turns the paused
 * state off through videoViewAction, and then forwards the event to the owner's completion
 * listener.
 */
package com.c4197.syvitec.widget.video;

import com.xbfxmedia.player.XBFXAndroidMediaPlayer;

class XBFXVideoViewCompletionListener implements XBFXAndroidMediaPlayer.OnCompletionListener {
    final XBFXVideoView xbfxVideoView;
                XBFXVideoViewCompletionListener(XBFXVideoView xBFXVideoView) {
        this.xbfxVideoView = xBFXVideoView;
                }
@Override
public void onCompletion() {
        // Both states are written before any callback runs, so the listeners already see 5.
        this.xbfxVideoView.currentState = 5;
        this.xbfxVideoView.targetState = 5;
        if (this.xbfxVideoView.videoViewAction != null)
          this.xbfxVideoView.videoViewAction.setPausedState(false); 
        if (this.xbfxVideoView.completionListener != null)
          this.xbfxVideoView.completionListener.onCompletion(); 
      }
}
