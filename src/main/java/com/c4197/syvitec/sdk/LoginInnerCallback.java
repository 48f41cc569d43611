/*
 * Handles the response of a request made before the inner login step and decides whether login may
 * continue. A success, or any failure other than code 10105, calls the owner's loginInner with the
 * saved activity, flag, register info and listener. Code 10105 instead shows a blocking prompt
 * with the failure message and a single button that shuts the app down, so login does not proceed.
 */
package com.c4197.syvitec.sdk;

import android.app.Activity;
import android.text.Html;
import android.view.Gravity;

import com.syvitec.bean.PaymentChannel;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.syvitec.dialog.SingleButtonDialogBuilder;
import com.c4197.ccsdk.SdkLoginListener;

class LoginInnerCallback extends RequestListenerAdapter {

    private final SyviTecSdkOL owner;

    /**
     * Package-visible so that KillAppClickListener can read the activity it passes to killApp.
     */
    final Activity activity;

    private final boolean gotoLoginIng;

    private final PaymentChannel registerInfo;

    private final SdkLoginListener loginListener;

    LoginInnerCallback(SyviTecSdkOL owner, Activity activity, boolean gotoLoginIng,
                       PaymentChannel registerInfo, SdkLoginListener loginListener) {
        this.owner = owner;
        this.activity = activity;
        this.gotoLoginIng = gotoLoginIng;
        this.registerInfo = registerInfo;
        this.loginListener = loginListener;
    }

    @Override
    public void onSuccess(Object object) {
        super.onSuccess(object);
        this.owner.loginInner(this.activity, this.gotoLoginIng, this.registerInfo,
            this.loginListener);
    }

    @Override
    public void onFailure(int code, String message) {
        super.onFailure(code, message);
        // Only this code blocks login; for example, code 500 falls to the else branch and login
        // carries on exactly as on success.
        if (code == 10105) {
            SingleButtonDialogBuilder builder = new SingleButtonDialogBuilder(this.activity);
            builder.setTitle(this.activity.getString(R.string.c4197_lion_dlg_warm_prompt));

            // The message is parsed as HTML, so any markup in the failure text is rendered in the
            // dialog.
            builder.setMessage(Html.fromHtml(message));

            builder.setGravity(Gravity.START);
            builder.setPositiveText(this.activity.getString(R.string.c4197_lion_dlg_logout_game));

            // Cancelling and auto-dismiss are both turned off, leaving the kill-app button as the
            // dialog's only action.
            builder.setCancelable(false);
            builder.setAutoDismiss(false);
            builder.setClickListener(new KillAppClickListener(this));

            builder.build().show();
        }
        else {
            this.owner.loginInner(this.activity, this.gotoLoginIng, this.registerInfo,
                this.loginListener);
        }
    }
}
