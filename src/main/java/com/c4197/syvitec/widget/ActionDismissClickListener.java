/*
 * Runs the action given at construction and then closes the layout's warning dialog, each time the
 * view is clicked.
 */
package com.c4197.syvitec.widget;

import android.view.View;

/**
 * Click listener that performs action and dismisses dialog
 */
class ActionDismissClickListener implements View.OnClickListener {
    
    final UserAuthContentLayout layout;
    final Runnable action;
    
    ActionDismissClickListener(UserAuthContentLayout layout, Runnable action) {
        this.layout = layout;
        this.action = action;
    }
    
    @Override
    public void onClick(View v) {
        // The action runs first, so if it throws, the dialog stays open.
        action.run();
        layout.warnDialog.dismiss();
    }
}
