package com.c4197.syvitec.utils.record.capture;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.IOException;

/**
 * 用 MediaProjection 把屏幕录成 mp4
 */
@TargetApi(21)
public class ScreenRecorder {
    private final MediaProjection mProjection;
    private MediaRecorder mRecorder;
    private VirtualDisplay mDisplay;

    public ScreenRecorder(MediaProjection projection) {
        mProjection = projection;
    }

    public static boolean isRecordSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public void start(Context context, File file) throws IOException {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // 编码器要求宽高为偶数
        int width = dm.widthPixels / 2 * 2;
        int height = dm.heightPixels / 2 * 2;
        boolean withAudio = context.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        mRecorder = new MediaRecorder();
        if (withAudio) {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        }
        mRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mRecorder.setOutputFile(file.getAbsolutePath());
        mRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        if (withAudio) {
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        }
        mRecorder.setVideoSize(width, height);
        mRecorder.setVideoFrameRate(30);
        mRecorder.setVideoEncodingBitRate(5 * width * height);
        mRecorder.prepare();
        mDisplay = mProjection.createVirtualDisplay("record", width, height, dm.densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, mRecorder.getSurface(), null, null);
        mRecorder.start();
    }

    /**
     * @return 文件是否录制成功
     */
    public boolean stop() {
        boolean ok = false;
        try {
            if (mRecorder != null) {
                mRecorder.stop();
                ok = true;
            }
        } catch (RuntimeException e) {
            // 录制时间太短等，文件不可用
            e.printStackTrace();
        }
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
        if (mDisplay != null) {
            mDisplay.release();
            mDisplay = null;
        }
        if (mProjection != null) {
            mProjection.stop();
        }
        return ok;
    }
}
