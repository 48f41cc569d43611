/*
 * Runnable that, when ScreenRecorder reports recording is supported, gets the screen-capture
 * intent from the recording request screen's helper and starts it. The result returns to the
 * activity with request code 1.
 */
package com.c4197.syvitec.app;

import android.content.Intent;

import com.c4197.syvitec.utils.record.capture.ScreenRecorder;

final class ScreenCaptureStarter implements Runnable {

    final RequestSRCPerActivity activity;

    ScreenCaptureStarter(RequestSRCPerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (ScreenRecorder.isRecordSupported()) {
            try {
                // createScreenCaptureIntent is looked up reflectively
                Intent intent = (Intent) activity.recordHelper.getClass().getMethod("createScreenCaptureIntent").invoke(activity.recordHelper);
                activity.startActivityForResult(intent, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
