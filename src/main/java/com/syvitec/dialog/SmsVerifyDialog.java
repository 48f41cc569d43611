/*
 * Drives SMS-based fast registration behind an empty layout. sendSmsRequest posts a
 * QuickRegisterRequest, and SmsSendCallback then reports success to the FastRegisterListener, ends
 * in onRegisterFailed, or calls scheduleRetry. scheduleRetry posts a delayed message whose
 * handleMessage resends until the retry budget is used up. dismiss unregisters the SMS receiver
 * and drops the listener.
 */
package com.syvitec.dialog;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.syvitec.bean.PaymentChannel;
import com.c4197.syvitec.request.QuickRegisterRequest;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.HandlerUtils;
import com.c4197.syvitec.utils.ToastUtils;

public class SmsVerifyDialog extends BaseDialog {
    String mPhone;
    private String defaultType;
    private String smsType;
    FastRegisterListener listener;
    private PaymentChannel mRegisterInfoBean;
    private SmsResultReceiver smsReceiver;
    /**
     * The action SmsResultReceiver matches incoming broadcasts against.
     */
    String resultAction;

    protected SmsVerifyDialog() {
        super(null);
    }

    private int retryCount;
    private int maxRetries;

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_dlg_empty;
    }

    @Override
    protected void initViews(View view) {
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        // Errors from unregistering are swallowed, so dismiss still clears the listener; after
        // that no callback reaches it.
        super.dismiss();
        try {
            this.unregisterSmsReceiver();
        } catch (Exception e) {}
        this.listener = null;
    }

    /**
     * Unregisters the SMS result receiver, if any, and clears the reference so it
     * is not unregistered twice.
     */
    final void unregisterSmsReceiver() {
        if (this.smsReceiver != null) {
            this.mContext.unregisterReceiver(this.smsReceiver);
            this.smsReceiver = null;
        }
    }

    /**
     * Unregisters the receiver, shows the failure message (or a default one) and
     * notifies the listener.
     */
    final void onRegisterFailed(String phone, String rawMessage) {
        try {
            this.unregisterSmsReceiver();
            // A null or empty message falls back to the default failure text.
            String msg = TextUtils.isEmpty(rawMessage) ? getContext().getString(R.string.c4197_lion_toast_fast_registration_failure) : rawMessage;
            ToastUtils.showToast(this.mContext, msg);
        } catch (Exception e) {}
        // This runs outside the try block, so the listener still gets the fallback even if
        // unregistering or the toast throws.
        if (this.listener != null) {
            this.listener.onRegisterFallback(this.mPhone);
        }
    }

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Resends while retryCount is at most maxRetries, counting each resend. With maxRetries 2,
        // counts 0, 1 and 2 each trigger a resend, and the fourth message reports failure.
        if (this.retryCount <= this.maxRetries) {
            this.retryCount++;
            sendSmsRequest();
        } else {
            onRegisterFailed(mPhone, null);
        }
    }

    final void scheduleRetry() {
        // Waits 2000 ms before the next attempt by posting a delayed message on mHandler.
        HandlerUtils.sendEmptyMessageDelayed(this.mHandler, 1, 2000L);
    }

    private void sendSmsRequest() {
        // Without registration info, the subtitle falls back to a fixed value.
        String subtitle = this.mRegisterInfoBean != null ? this.mRegisterInfoBean.subtitle : "send_sms";
        // An empty smsType is replaced by defaultType once and kept for later retries.
        if (TextUtils.isEmpty(this.smsType)) {
            this.smsType = this.defaultType;
        }
        new QuickRegisterRequest(this.mContext, this.mPhone, this.smsType, subtitle, 
                new SmsSendCallback(this)).postRequest();
    }

}
