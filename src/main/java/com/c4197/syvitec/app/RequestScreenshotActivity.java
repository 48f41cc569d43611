package com.c4197.syvitec.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.c4197.syvitec.utils.record.screenshot.BaseScreenshot;

/**
 * 透明页：向用户申请截屏授权，结果交给 BaseScreenshot
 */
public class RequestScreenshotActivity extends Activity {
    Object recordHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recordHelper = getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        new Handler(Looper.getMainLooper()).post(new ScreenshotCaptureStarter(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            BaseScreenshot.onPermissionResult(resultCode, data);
            finish();
        }
    }
}
