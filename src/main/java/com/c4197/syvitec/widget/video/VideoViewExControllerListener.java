/*
 * Adapts VideoViewAction callbacks to the owning VideoViewEx. Surface release triggers a reload
 * flag and status reset, and every other callback drives the media controller. Each controller
 * call is skipped when mediaController is null.
 */
package com.c4197.syvitec.widget.video;

class VideoViewExControllerListener implements VideoViewAction {
    final VideoViewEx videoView;
                VideoViewExControllerListener(VideoViewEx videoViewEx) {
        this.videoView = videoViewEx;
                }
@Override
public void onSurfaceReleased() {
        // Flags the video for reloading after the surface is gone. The status layout is reset only
        // once a video has been set.
        this.videoView.needReload = true;
        if (this.videoView.videoSet)
          this.videoView.resetStatusLayout(); 
      }

      
      @Override
      public void setVideoLandscape(boolean islandscape) {
        if (this.videoView.mediaController != null)
          this.videoView.mediaController.setVideoLandscape(islandscape); 
      }
      
      @Override
      public boolean isPausedState() {
        // The paused state is read as whether the controller is showing, so a missing controller
        // reports false.
        return (this.videoView.mediaController != null && this.videoView.mediaController.isShowing());
      }

      
      @Override
      public void setPausedState(boolean isShowing) {
        // true shows the controller and false hides it. This is the inverse mapping of
        // isPausedState.
        if (this.videoView.mediaController != null) {
          if (isShowing) {
            this.videoView.mediaController.show();
          } else {
            this.videoView.mediaController.hide();
          } 
        }
      }

      
      @Override
      public void onPlaybackStateChanged(boolean enable) {
        if (this.videoView.mediaController != null)
          this.videoView.mediaController.setEnabled(enable); 
      }
      
      @Override
      public void onRotationChanged(int rotationDegrees) {
        // The rotation value is handed to the controller's show(int) overload rather than to the
        // video itself.
        if (this.videoView.mediaController != null)
          this.videoView.mediaController.show(rotationDegrees); 
      }
}
