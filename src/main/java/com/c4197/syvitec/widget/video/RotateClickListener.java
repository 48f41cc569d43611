/*
 * Each click shows the controller's controls and, when a player control is attached, rotates the
 * video by one 90-degree step.
 */
package com.c4197.syvitec.widget.video;

import android.view.View;

class RotateClickListener implements View.OnClickListener {
    final MediaController controller;

    RotateClickListener(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.show();
        if (controller.playerControl != null) {
            controller.playerControl.setVideoRotation(1);
        }
    }
}
