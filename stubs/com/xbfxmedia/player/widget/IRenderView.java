// Stand-in for the XBFX player's com.xbfxmedia.player.widget.IRenderView (closed source): the surface the video is drawn on.
package com.xbfxmedia.player.widget;

import android.view.View;

import com.xbfxmedia.player.XBFXAndroidMediaPlayer;

public interface IRenderView {
    View getView();

    void setAspectRatio(int aspectRatio);

    void setVideoSize(int videoWidth, int videoHeight);

    void setVideoSampleAspectRatio(int sarNum, int sarDen);

    void setVideoRotation(int degrees);

    void setManualRotation(int videoWidth, int videoHeight, int sarNum, int sarDen, int degrees);

    boolean shouldWaitForResize();

    void addRenderCallback(IRenderCallback callback);

    void removeRenderCallback(IRenderCallback callback);

    interface ISurfaceHolder {
        IRenderView getRenderView();

        void bindToMediaPlayer(XBFXAndroidMediaPlayer mp);
    }

    interface IRenderCallback {
        void onSurfaceCreated(ISurfaceHolder holder, int width, int height);

        void onSurfaceChanged(ISurfaceHolder holder, int format, int width, int height);

        void onSurfaceDestroyed(ISurfaceHolder holder);
    }
}
