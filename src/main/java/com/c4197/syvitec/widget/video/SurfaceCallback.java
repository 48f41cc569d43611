/*
 * Ties XBFXVideoView's player to the life of its render surface. Creation stores the holder and
 * opens the video, or, for playerType 1 with a player present, only rebinds the surface. A size
 * change starts playback once the target state is playing and the surface matches the video.
 * Destruction saves the position and either releases the player, to be reopened on the next
 * creation, or for playerType 1 pauses it and detaches the display. All three callbacks return
 * early for a holder from another render view, though destruction notifies onSurfaceReleased
 * first.
 */
package com.c4197.syvitec.widget.video;

import android.util.Log;

import com.xbfxmedia.player.widget.IRenderView;

class SurfaceCallback implements IRenderView.IRenderCallback {
    final XBFXVideoView videoView;

    SurfaceCallback(XBFXVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onSurfaceChanged(IRenderView.ISurfaceHolder holder, int format, int width, int height) {
        if (holder.getRenderView() != videoView.renderView) {
            Log.e(videoView.TAG, "onSurfaceChanged: unmatched render callback\n");
            return;
        }
        videoView.surfaceWidth = width;
        videoView.surfaceHeight = height;
        // targetState 3 is the playing target that start() sets, so a size change alone never
        // starts a video that nobody asked to play.
        boolean isValidState = (videoView.targetState == 3);
        // If the render view does not wait for a resize, any size passes; otherwise the surface
        // must equal the video size, so a 1280x720 video needs a 1280x720 surface.
        boolean hasValidSize = !videoView.renderView.shouldWaitForResize() || (videoView.videoWidth == width && videoView.videoHeight == height);
        if (videoView.mediaPlayer != null && isValidState && hasValidSize) {
            // A saved position is applied before start; this seekTo seeks only in a playback state
            // and otherwise just keeps the position for start to use.
            if (videoView.resumePosition != 0) {
                videoView.seekTo(videoView.resumePosition);
            }
            videoView.start();
        }
    }

    @Override
    public void onSurfaceCreated(IRenderView.ISurfaceHolder holder, int width, int height) {
        if (holder.getRenderView() != videoView.renderView) {
            Log.e(videoView.TAG, "onSurfaceCreated: unmatched render callback\n");
            return;
        }

        videoView.surfaceHolder = holder;
        // For any playerType other than 1, the player is created only when a reopen is pending
        // after a surface loss, or none exists, and a URI is set.
        if (videoView.playerType != 1) {
            // 创建解码器，连接网络，创建session，缓冲
            if ((videoView.reopenPending || videoView.mediaPlayer == null) && videoView.mUri != null) {
                videoView.openVideo();
            }
        } else if (videoView.mediaPlayer != null) {
            videoView.bindSurface(videoView.mediaPlayer, holder);
        } else {
            videoView.openVideo();
        }
        Log.i("TAG", "mSurfaceHolder:" + videoView.surfaceHolder);

    }

    @Override
    public void onSurfaceDestroyed(IRenderView.ISurfaceHolder holder) {
        // Fires even for an unmatched holder, because it runs before the check below.
        if (videoView.videoViewAction != null) videoView.videoViewAction.onSurfaceReleased();
        if (holder.getRenderView() != videoView.renderView) {
            Log.e(videoView.TAG, "onSurfaceDestroyed: unmatched render callback\n");
            return;
        }
        // Captured so the next start can seek back; getCurrentPosition gives 0 outside a playback
        // state, which clears the resume point.
        videoView.resumePosition = videoView.getCurrentPosition();
        Log.i("TAG1", "onSurfaceDestroyed:" + videoView.resumePosition);
        // 完成资源的释放工作
        videoView.surfaceHolder = null;
        if (videoView.videoViewAction != null) videoView.videoViewAction.setPausedState(false);
        if (videoView.playerType != 1) {
            try {
                // releasePlayer(true) also sets targetState to 0, so after the reopen
                // onSurfaceChanged will not start playback by itself. If release throws, the
                // exception is dropped and reopenPending keeps its old value.
                videoView.releasePlayer(true);
                videoView.reopenPending = true;
            } catch (Exception e) {
            }
        } else if (videoView.mediaPlayer != null) {
            // currentState 4 marks it paused, which keeps isInPlaybackState true for when the next
            // surface arrives.
            if (videoView.isInPlaybackState()) {
                Log.e(videoView.TAG, "-----------surface destroy to pause");
                videoView.mediaPlayer.pause();
                videoView.currentState = 4;
            }
            // The display is detached whenever a playerType 1 player exists, so it no longer
            // targets the destroyed surface.
            videoView.mediaPlayer.setDisplay(null);
        }

    }
}
