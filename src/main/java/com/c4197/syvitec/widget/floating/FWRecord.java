/*
 * Floating panel with buttons to record the screen, take a screenshot and open
 * AntiAddictionLauncher, driving a RecordController that it creates and registers itself on as
 * listener. Clicks handled in initContentView start or stop recording, or close the panel and pass
 * screenshots to the host. The controller reports back through startRecordResult and
 * stopRecordResult. These swap the record button's icon and label, send or remove the timer
 * message on the shared UI handler, broadcast the state through RecordStateManager and call the
 * FWRecordAction host. addPeriod writes the elapsed time as mm:ss onto that same button, so
 * initContentView must have run before it or any result callback.
 */
package com.c4197.syvitec.widget.floating;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.c4197.syvitec.observer.RecordStateManager;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.HandlerUtils;
import com.c4197.syvitec.utils.LogUtils;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.syvitec.utils.ViewInflater;
import com.c4197.syvitec.utils.navigation.AntiAddictionLauncher;
import com.c4197.syvitec.utils.record.RecordFileUtils;
import com.c4197.syvitec.utils.record.controller.RecordController;
import com.c4197.syvitec.utils.record.controller.RecordListener;

/**
 * 录屏功能
 *
 */
public class FWRecord extends FWBase implements RecordListener {

    /**
     * 定时器
     */
    private static final int MSG_WHAT_UPDATE_RECORD_TIME = 0x64;
    /**
     * Created once in the constructor with the shared UI handler and folder name; every recording
     * call in this class goes through it.
     */
    RecordController mRecordUtils;
    /**
     * Same object that is passed to FWBase as its WindowCloseAction; held here to reach the extra
     * record callbacks.
     */
    FWRecordAction mAction;
    /**
     * Assigned in initContentView; it shows both the record/stop icon and, while recording, the
     * elapsed time text.
     */
    private TextView mRecordBtn;
    private Handler mUiHandler;

    public FWRecord(Context context, Handler uiHandler, String folderName, FWRecordAction action) {
        super(context, action);
        mUiHandler = uiHandler;
        mAction = action;
        mRecordUtils = new RecordController(context, mUiHandler, folderName);
        // Registers this panel so the controller's start and stop outcomes arrive in
        // startRecordResult and stopRecordResult.
        mRecordUtils.setRecordListener(this);
    }

    @Override
    public View createFwLayout() {
        return ViewInflater.inflate(mContext, getLayoutId());
    }

    /**
     * Subclasses may return another layout, but it must carry the same view ids that
     * initContentView looks up.
     */
    protected int getLayoutId() {
        return R.layout.c4197_lion_layout_floating_record;
    }

    @Override
    public void initContentView(View view) {
        View toolBtn = view.findViewById(R.id.c4197_lion_layout_floating_record_icon);
        toolBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAction != null) {
                    mAction.returnOnNormal();
                }
            }
        });
        // The user button is optional in the layout, hence the null check; the icon, record and
        // screenshot views are used without a check, so any layout must contain them.
        View userBtn = view.findViewById(R.id.c4197_lion_layout_floating_record_user);
        if (userBtn != null) {
            userBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    AntiAddictionLauncher.launch(mContext);
                }
            });
        }
        mRecordBtn = (TextView) view.findViewById(R.id.c4197_lion_layout_floating_record_record);
        mRecordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRecordUtils != null) {
                    // One button toggles: it stops a running recording, otherwise it closes the
                    // panel first and then starts, with the outcome coming back through
                    // startRecordResult.
                    if (mRecordUtils.isRecording()) {
                        mRecordUtils.stopRecord();
                    } else {
                        close();
                        mRecordUtils.startRecord();
                    }
                }
            }
        });
        view.findViewById(R.id.c4197_lion_layout_floating_record_screen_shot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.log("Logger", "点击截图按钮");
                // Screenshots are refused with a toast while a recording runs; otherwise the panel
                // closes before the host's onTakePic is called.
                if (mRecordUtils != null && mRecordUtils.isRecording()) {
                    ToastUtils.showToast(mContext, mContext.getString(R.string.c4197_lion_toast_can_not_screen_shot));
                    return;
                }
                close();
                if (mAction != null) {
                    mAction.onTakePic();
                }
            }
        });
    }

    public boolean isRecording(){
        return mRecordUtils != null ? mRecordUtils.isRecording() : false;
    }

    /**
     * Advances the controller's elapsed period, then rewrites the button text from it via
     * setTextTimer.
     */
    public void addPeriod(){
        if(mRecordUtils != null){
            mRecordUtils.addPeriod();
        }
        setTextTimer();
    }


    @Override
    public void onPreStartRecord() {

    }


    /**
     * Unlike the other methods this does not check mRecordUtils for null; it relies on the
     * constructor having set it.
     */
    public void stopRecord() {
        if (mRecordUtils.isRecording()) {
            mRecordUtils.stopRecord();
        }
    }

    /**
     * Removes the panel window and tells the host to switch back through returnOnStartRecord.
     */
    public void closeRecordLayout() {
        removeView();
        if (mAction != null) {
            mAction.returnOnStartRecord();
        }
    }

    public long getPeriod() {
        return mRecordUtils != null ? mRecordUtils.getPeriod() : 0;
    }

    /**
     * Splits the controller's period into minutes and seconds, e.g. 125 gives "02:05"; %02d is
     * only a minimum width, so 6000 gives "100:00".
     */
    private void setTextTimer() {
        long period = getPeriod();
        long mins = period / 60;
        long secs = period % 60;
        mRecordBtn.setText(String.format("%02d:%02d", mins, secs));
    }

    @Override
    public void onCancel() {
        HandlerUtils.removeMessages(mUiHandler, MSG_WHAT_UPDATE_RECORD_TIME + 1);
        if (mAction != null) {
            mAction.returnOnStartRecord();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is cleared before stopping, so stopRecordResult, which touches mRecordBtn
        // and calls the host, is not routed to this destroyed panel.
        if (mRecordUtils != null && mRecordUtils.isRecording()) {
            mRecordUtils.setRecordListener(null);
            mRecordUtils.stopRecord();
        }
    }

    /**
     * Restores the idle icon and label, cancels the pending timer message and reports the stop to
     * RecordStateManager listeners such as FloatingIcon, whatever the outcome. It then shows a
     * success toast naming the saved file or a failure toast, and lets the host return to the main
     * window.
     */
    @Override
    public void stopRecordResult(boolean isSuccess) {
        mRecordBtn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.c4197_lion_floating_record_start, 0, 0);
        mRecordBtn.setText(R.string.c4197_lion_text_floating_record);
        HandlerUtils.removeMessages(mUiHandler, MSG_WHAT_UPDATE_RECORD_TIME);
        RecordStateManager.getInstance().onStopRecord();
        if (isSuccess) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.c4197_lion_toast_screen_success_and_save, RecordFileUtils.getRecordFileName()));
        } else {
            ToastUtils.showToast(mContext, mContext.getString(R.string.c4197_lion_toast_video_fail));
        }
        if (mAction != null) {
            mAction.returnOnStopRecord();
        }
    }

    @Override
    public void startRecordResult(boolean isSuccess) {
        // On success the first timer message is sent and the button shows the stop icon; a failed
        // start is routed through stopRecordResult(false), so the UI resets and the failure toast
        // appears.
        if (isSuccess) {
            HandlerUtils.sendMessage(mUiHandler, MSG_WHAT_UPDATE_RECORD_TIME);
            mRecordBtn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.c4197_lion_floating_record_stop, 0, 0);
            RecordStateManager.getInstance().onStartRecord();
        } else {
            stopRecordResult(false);
        }
    }


    /**
     * Host callbacks used to switch between floating windows; it extends WindowCloseAction so the
     * same object can be handed to FWBase in the constructor.
     */
    public interface FWRecordAction extends WindowCloseAction {
        /**
         * 窗口回到正常状态
         */
        void returnOnNormal();


        /**
         * 录屏后返回到工具窗口
         */
        void returnOnStartRecord();

        /**
         * 录屏结束后，回到主窗口
         */
        void returnOnStopRecord();

        /**
         * 截图
         */
        void onTakePic();

    }

}
