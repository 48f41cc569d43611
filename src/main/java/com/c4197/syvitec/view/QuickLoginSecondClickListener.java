/*
 * Forwards a click on the view it is attached to as onSecondaryClick on the layout's current
 * callback.
 */
package com.c4197.syvitec.view;

import android.view.View;

class QuickLoginSecondClickListener implements View.OnClickListener {

    final QuickLoginLayout layout;

    QuickLoginSecondClickListener(QuickLoginLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // The callback is read at click time, so clicks made before one is set are ignored.
        if (layout.quickLoginCallback != null) {
            layout.quickLoginCallback.onSecondaryClick();
        }
    }
}
