/*
 * Runnable that starts the binding flow through AuthBindHelper.openCcplayAuthBind, using the
 * context of the activity held by the listener.
 */
package com.c4197.syvitec.app;

import com.c4197.syvitec.utils.shanyan.AuthBindHelper;

class OpenCcAppTask implements Runnable {


    final UnbindAccountClickListener listener;

    OpenCcAppTask(UnbindAccountClickListener unbindAccountClickListener) {
        this.listener = unbindAccountClickListener;
    }

    @Override
    public void run() {
        AuthBindHelper.openCcplayAuthBind(listener.activity.mContext);
    }

}
