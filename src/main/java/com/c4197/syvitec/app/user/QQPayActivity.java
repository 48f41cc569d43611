/*
 * Passes QQ pay result intents on to PayIntentHandler and then closes. The intent can come from
 * the launch, from a new intent or from an activity result. Back reports code 203 to
 * PayResultManager before finishing.
 */
package com.c4197.syvitec.app.user;

import android.content.Intent;

import com.c4197.syvitec.R;
import com.c4197.syvitec.app.base.BaseHandlerFragmentActivity;
import com.c4197.syvitec.manager.PayResultManager;
import com.c4197.syvitec.utils.pay.PayIntentHandler;

public class QQPayActivity extends BaseHandlerFragmentActivity {
    private boolean resultHandled;

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_layout_framelayout;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null result data leaves the activity open; only non-null data is handled and followed by
        // finish.
        if (null != data) {
            PayIntentHandler.getInstance().handle(this, data);
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (null != intent) {
            PayIntentHandler.getInstance().handle(this, intent);
        }
        // Finishes even for a null intent, unlike onActivityResult.
        finish();
    }

    @Override
    public void onBackPressed() {
        PayResultManager.getInstance().onPayResult(203);
        finish();
    }

    @Override
    protected void initViews_BaseFragmentActivity() {
        super.initViews_BaseFragmentActivity();
        // The launch intent is handled during view setup, so the result is processed as soon as
        // the activity is created.
        Intent intent = getIntent();
        if (null != intent) {
            PayIntentHandler.getInstance().handle(this, intent);
            finish();
        }
    }

    @Override
    protected void release_BaseHandlerFragmentActivity() {
        resultHandled = false;
    }
}
