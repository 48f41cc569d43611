// Stand-in for the XBFX player's com.xbfxmedia.player.widget.XBXFRendView (closed source): builds a SurfaceView
// render view that fits the video size in the space given and reports the surface's life to the render callbacks.
package com.xbfxmedia.player.widget;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.xbfxmedia.player.XBFXAndroidMediaPlayer;

import java.util.ArrayList;
import java.util.List;

public class XBXFRendView {

    public IRenderView initRenders(Context context) {
        return new SurfaceRenderView(context);
    }

    static class SurfaceRenderView extends SurfaceView implements IRenderView, SurfaceHolder.Callback {
        private final List<IRenderCallback> callbacks = new ArrayList<IRenderCallback>();
        private final ISurfaceHolder surfaceHolder = new ISurfaceHolder() {
            public IRenderView getRenderView() {
                return SurfaceRenderView.this;
            }

            public void bindToMediaPlayer(XBFXAndroidMediaPlayer mp) {
                if (mp != null) {
                    mp.setDisplay(getHolder());
                }
            }
        };
        private int videoWidth;
        private int videoHeight;
        private int sarNum = 1;
        private int sarDen = 1;
        private boolean created;
        private int surfaceWidth;
        private int surfaceHeight;
        private int surfaceFormat;

        SurfaceRenderView(Context context) {
            super(context);
            getHolder().addCallback(this);
        }

        public View getView() {
            return this;
        }

        public void setAspectRatio(int aspectRatio) {
            requestLayout();
        }

        public void setVideoSize(int width, int height) {
            videoWidth = width;
            videoHeight = height;
            if (width > 0 && height > 0) {
                getHolder().setFixedSize(width, height);
            }
            requestLayout();
        }

        public void setVideoSampleAspectRatio(int num, int den) {
            if (num > 0 && den > 0) {
                sarNum = num;
                sarDen = den;
                requestLayout();
            }
        }

        public void setVideoRotation(int degrees) {
        }

        public void setManualRotation(int width, int height, int num, int den, int degrees) {
            setVideoSize(width, height);
            setVideoSampleAspectRatio(num, den);
        }

        public boolean shouldWaitForResize() {
            return false;
        }

        public void addRenderCallback(IRenderCallback callback) {
            callbacks.add(callback);
            if (created) {
                callback.onSurfaceCreated(surfaceHolder, surfaceWidth, surfaceHeight);
                callback.onSurfaceChanged(surfaceHolder, surfaceFormat, surfaceWidth, surfaceHeight);
            }
        }

        public void removeRenderCallback(IRenderCallback callback) {
            callbacks.remove(callback);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = getDefaultSize(videoWidth, widthMeasureSpec);
            int height = getDefaultSize(videoHeight, heightMeasureSpec);
            if (videoWidth > 0 && videoHeight > 0) {
                long shownWidth = (long) videoWidth * sarNum / sarDen;
                if (shownWidth * height > (long) width * videoHeight) {
                    height = (int) (width * videoHeight / shownWidth);
                } else {
                    width = (int) (height * shownWidth / videoHeight);
                }
            }
            setMeasuredDimension(width, height);
        }

        public void surfaceCreated(SurfaceHolder holder) {
            created = true;
            for (IRenderCallback c : new ArrayList<IRenderCallback>(callbacks)) {
                c.onSurfaceCreated(surfaceHolder, 0, 0);
            }
        }

        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            surfaceFormat = format;
            surfaceWidth = width;
            surfaceHeight = height;
            for (IRenderCallback c : new ArrayList<IRenderCallback>(callbacks)) {
                c.onSurfaceChanged(surfaceHolder, format, width, height);
            }
        }

        public void surfaceDestroyed(SurfaceHolder holder) {
            created = false;
            for (IRenderCallback c : new ArrayList<IRenderCallback>(callbacks)) {
                c.onSurfaceDestroyed(surfaceHolder);
            }
        }
    }
}
