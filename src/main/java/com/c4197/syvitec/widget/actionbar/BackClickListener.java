/*
 * Back button click handler that reports a close action to the layout's current action. It does
 * nothing while no action is set.
 */
package com.c4197.syvitec.widget.actionbar;

import android.view.View;

/*package*/ class BackClickListener implements View.OnClickListener {

    final ActionbarNormalLayout layout;

    BackClickListener(ActionbarNormalLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (layout.action != null) {
            layout.action.onCloseAction();
        }
    }
}
