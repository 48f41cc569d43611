/*
 * Forwards a click on the view it is attached to as onPrimaryClick on the layout's current
 * callback.
 */
package com.c4197.syvitec.view;

import android.view.View;

class QuickLoginFirstClickListener implements View.OnClickListener {

    final QuickLoginLayout layout;

    QuickLoginFirstClickListener(QuickLoginLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // The callback is read at click time, so clicks made before one is set are ignored.
        if (layout.quickLoginCallback != null) {
            layout.quickLoginCallback.onPrimaryClick();
        }
    }
}
