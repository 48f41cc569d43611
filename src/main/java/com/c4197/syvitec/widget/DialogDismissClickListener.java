/*
 * On click, closes the layout's warning dialog and does nothing else.
 */
package com.c4197.syvitec.widget;

import android.view.View;

/**
 * Click listener that dismisses a dialog
 */
class DialogDismissClickListener implements View.OnClickListener {
    
    final UserAuthContentLayout layout;
    
    DialogDismissClickListener(UserAuthContentLayout layout) {
        this.layout = layout;
    }
    
    @Override
    public void onClick(View v) {
        // warnDialog is read at click time, so it must be set by then.
        layout.warnDialog.dismiss();
    }
}
