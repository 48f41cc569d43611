package com.c4197.syvitec.utils.record.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;

import com.c4197.syvitec.app.RequestSRCPerActivity;
import com.c4197.syvitec.utils.LogUtils;
import com.c4197.syvitec.utils.record.RecordFileUtils;
import com.c4197.syvitec.utils.record.RecordNotification;
import com.c4197.syvitec.utils.record.capture.ScreenRecorder;

import java.io.File;

/**
 * 录屏控制：申请录屏授权(RequestSRCPerActivity)、开始、计时、停止、保存通知
 */
public class RecordController {
    /**
     * 等待用户授权的录屏
     */
    private static RecordController sPending;

    private final Context mContext;
    private final String mFolder;
    private RecordListener mListener;
    private ScreenRecorder mRecorder;
    private File mFile;
    private long mPeriod;

    public RecordController(Context context, Handler uiHandler, String folder) {
        mContext = context;
        mFolder = folder;
    }

    public void setRecordListener(RecordListener listener) {
        mListener = listener;
    }

    public boolean isRecording() {
        return mRecorder != null;
    }

    public void startRecord() {
        if (isRecording()) {
            return;
        }
        if (mListener != null) {
            mListener.onPreStartRecord();
        }
        sPending = this;
        Intent intent = new Intent(mContext, RequestSRCPerActivity.class);
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }

    /**
     * RequestSRCPerActivity 收到用户的授权结果
     */
    public static void onPermissionResult(int resultCode, Intent data) {
        final RecordController controller = sPending;
        sPending = null;
        if (controller != null) {
            controller.start(resultCode, data);
        }
    }

    private void start(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            if (mListener != null) {
                mListener.onCancel();
            }
            return;
        }
        ScreenRecorder recorder = null;
        try {
            MediaProjection projection = ((MediaProjectionManager) mContext.getSystemService(Context.MEDIA_PROJECTION_SERVICE)).getMediaProjection(resultCode, data);
            recorder = new ScreenRecorder(projection);
            mFile = RecordFileUtils.newFile(mFolder, ".mp4");
            // 用户从系统界面结束投屏时，录屏随之停止并保存
            projection.registerCallback(new MediaProjection.Callback() {
                @Override
                public void onStop() {
                    stopRecord();
                }
            }, null);
            recorder.start(mContext, mFile);
            mRecorder = recorder;
            mPeriod = 0;
        } catch (Exception e) {
            LogUtils.log("RecordController", "start record fail", e);
            if (recorder != null) {
                recorder.stop();
            }
            if (mFile != null) {
                mFile.delete();
            }
        }
        if (mListener != null) {
            mListener.startRecordResult(mRecorder != null);
        }
    }

    public void stopRecord() {
        if (mRecorder == null) {
            return;
        }
        boolean ok = mRecorder.stop();
        mRecorder = null;
        if (ok) {
            RecordNotification.show(mContext, "video", mFile);
        } else if (mFile != null) {
            mFile.delete();
        }
        if (mListener != null) {
            mListener.stopRecordResult(ok);
        }
    }

    public void addPeriod() {
        mPeriod++;
    }

    public long getPeriod() {
        return mPeriod;
    }
}
