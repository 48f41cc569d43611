/*
 * Forwards a click to the back-press handling of the Activity that hosts the given
 * MediaController.
 */
package com.c4197.syvitec.widget.video;

import android.app.Activity;
import android.content.Context;
import android.view.View;

class BackButtonListener implements View.OnClickListener {
    final MediaController controller;

    BackButtonListener(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        Context context = controller.getContext();
        // Any context that is not an Activity turns the click into a no-op.
        if (context instanceof Activity) {
            ((Activity) context).onBackPressed();
        }
    }
}
