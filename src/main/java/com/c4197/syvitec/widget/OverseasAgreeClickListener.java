package com.c4197.syvitec.widget;

import android.app.Activity;
import android.view.View;

import com.c4197.syvitec.utils.NavigationHelper;

/**
 * Click listener that marks the front side as selected and opens the page
 */
class OverseasAgreeClickListener implements View.OnClickListener {
    
    final UserAuthOverSeasContentLayout layout;
    
    OverseasAgreeClickListener(UserAuthOverSeasContentLayout layout) {
        this.layout = layout;
    }
    
    @Override
    public void onClick(View v) {
        layout.frontSelected = true;
        NavigationHelper.AccountNavigator.openAccountPage((Activity) layout.getContext());
    }
}
