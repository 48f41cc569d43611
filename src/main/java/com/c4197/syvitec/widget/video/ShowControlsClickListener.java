/*
 * Each click flips the controller's play/pause state and then shows the controls with a 3000
 * timeout.
 */
package com.c4197.syvitec.widget.video;

import android.view.View;

class ShowControlsClickListener implements View.OnClickListener {
    final MediaController controller;

    ShowControlsClickListener(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.togglePlayPause();
        controller.show(3000);
    }
}
