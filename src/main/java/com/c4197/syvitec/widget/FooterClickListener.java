/*
 * Forwards a click on the footer to its footerViewAction listener; with no listener set, the click
 * does nothing.
 */
package com.c4197.syvitec.widget;

import android.view.View;

/**
 * Click listener for footer view
 */
class FooterClickListener implements View.OnClickListener {
    
    final FooterView footer;
    
    FooterClickListener(FooterView footer) {
        this.footer = footer;
    }
    
    @Override
    public void onClick(View view) {
        if (footer.footerViewAction != null) {
            footer.footerViewAction.onFooterAction();
        }
    }
}
