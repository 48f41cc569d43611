/*
 * Each click flips the MediaController's screenOff lock flag and sets the lock view's selected
 * state to match, so its look follows the flag.
 */
package com.c4197.syvitec.widget.video;

import android.view.View;

class LockClickListener implements View.OnClickListener {
    final MediaController controller;

    LockClickListener(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        //锁屏功能
        controller.screenOff = !controller.screenOff;
        controller.screenOffView.setSelected(controller.screenOff);
    }
}
