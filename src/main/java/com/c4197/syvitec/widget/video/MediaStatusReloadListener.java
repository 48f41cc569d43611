/*
 * Click handler that asks the MediaStatusLayout's action callback for a retry; while no callback
 * is set, clicks are ignored.
 */
package com.c4197.syvitec.widget.video;

import android.view.View;

class MediaStatusReloadListener implements View.OnClickListener {
    final MediaStatusLayout layout;

    MediaStatusReloadListener(MediaStatusLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        if (layout.action != null) {
            layout.action.onRetryRequested();
        }
    }
}
