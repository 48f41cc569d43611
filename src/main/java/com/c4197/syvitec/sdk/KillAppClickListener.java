/*
 * Click handler for the blocking login dialog. It lets the SDK kill the app for the callback's
 * activity, then ends the process with System.exit(0) followed by a process kill.
 */
package com.c4197.syvitec.sdk;

import android.app.Activity;
import android.os.Process;
import android.view.View;

class KillAppClickListener implements View.OnClickListener {

    private final LoginInnerCallback callback;

    KillAppClickListener(LoginInnerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        SDK sdk = SDK.getInstance();
        Activity activity = callback.activity;
        sdk.killApp(activity);
        System.exit(0);
        Process.killProcess(Process.myPid());
    }
}
