package com.c4197.syvitec.widget;

import android.app.Activity;
import android.view.View;

import com.c4197.syvitec.utils.navigation.AccountNavigator;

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
        // Set before the picker opens; this flag is the only difference from
        // OverseasRefuseClickListener. Context must be an Activity.
        layout.frontSelected = true;
        AccountNavigator.openImagePicker((Activity) layout.getContext());
    }
}
