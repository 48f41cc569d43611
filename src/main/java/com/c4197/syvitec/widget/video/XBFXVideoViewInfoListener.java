/*
 * Passes every player info event to the owner's infoListener first, then reacts to a few codes.
 * Buffering start and end show or hide the buffering indicator, and code 10001 stores the rotation
 * from extra and applies it to the render view. The other listed codes are only logged under the
 * owner's TAG.
 */
package com.c4197.syvitec.widget.video;

import android.util.Log;
import android.view.View;

import com.xbfxmedia.player.XBFXAndroidMediaPlayer;

class XBFXVideoViewInfoListener implements XBFXAndroidMediaPlayer.OnInfoListener {
    final XBFXVideoView xbfxVideoView;
                XBFXVideoViewInfoListener(XBFXVideoView xBFXVideoView) {
        this.xbfxVideoView = xBFXVideoView;
                }
@Override
public boolean onInfo(int what, int extra) {
        // Called before the switch, so the outside listener sees every code, including ones the
        // switch ignores. Its return value is not used.
        if (this.xbfxVideoView.infoListener != null)
          this.xbfxVideoView.infoListener.onInfo(what, extra); 
        switch (what) {
          // The indicator is made VISIBLE on buffering start, and 702 sets it back to GONE so it
          // no longer takes layout space.
          case 701:
            Log.d(this.xbfxVideoView.TAG, "MEDIA_INFO_BUFFERING_START:");
            if (this.xbfxVideoView.bufferingIndicator != null)
              this.xbfxVideoView.bufferingIndicator.setVisibility(View.VISIBLE); 
            
              break;
            
            case 3:
             Log.d(this.xbfxVideoView.TAG, "MEDIA_INFO_VIDEO_RENDERING_START:");
            break;
            case 702:
            Log.d(this.xbfxVideoView.TAG, "MEDIA_INFO_BUFFERING_END:");
            if (this.xbfxVideoView.bufferingIndicator != null)
              this.xbfxVideoView.bufferingIndicator.setVisibility(View.GONE); 
            
              break;
            
          case 703:
            Log.d(this.xbfxVideoView.TAG, "MEDIA_INFO_NETWORK_BANDWIDTH: " + extra);
            break;
          case 700:
            Log.d(this.xbfxVideoView.TAG, "MEDIA_INFO_VIDEO_TRACK_LAGGING:");
            break;
          case 10001:
            // Stored on the owner even when renderView is null, so the latest value is kept.
            this.xbfxVideoView.rotationDegrees = extra;
            Log.d(this.xbfxVideoView.TAG, "MEDIA_INFO_VIDEO_ROTATION_CHANGED: " + extra);
            if (this.xbfxVideoView.renderView != null)
              this.xbfxVideoView.renderView.setVideoRotation(extra); 
           
              break;
       
            case 4:
            Log.d(this.xbfxVideoView.TAG, "MEDIA_INFO_AUDIO_RENDERING_START:");
            break;
            case 800:
            Log.d(this.xbfxVideoView.TAG, "MEDIA_INFO_BAD_INTERLEAVING:");
            break;
            case 901:
            Log.d(this.xbfxVideoView.TAG, "MEDIA_INFO_UNSUPPORTED_SUBTITLE:");
            break;
            case 902:
            Log.d(this.xbfxVideoView.TAG, "MEDIA_INFO_SUBTITLE_TIMED_OUT:");
            break;
            
  
          case 801:
            Log.d(this.xbfxVideoView.TAG, "MEDIA_INFO_NOT_SEEKABLE:");
            break;
          case 802:
            Log.d(this.xbfxVideoView.TAG, "MEDIA_INFO_METADATA_UPDATE:");
            break;
        } 
        // Returns true for every code, listed or not.
        return true;
      }
}
