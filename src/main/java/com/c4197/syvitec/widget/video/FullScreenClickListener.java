/*
 * Click handler that hands every click to the MediaController's setOnFullScreenClick and keeps no
 * state of its own.
 */
package com.c4197.syvitec.widget.video;

import android.view.View;

class FullScreenClickListener implements View.OnClickListener {
    final MediaController controller;

    FullScreenClickListener(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.setOnFullScreenClick();
    }
}
