package com.c4197.syvitec.widget;

import android.app.Activity;
import android.view.View;

import com.c4197.syvitec.utils.navigation.AccountNavigator;

/**
 * Click listener that clears the front side selection and opens the page
 */
class OverseasRefuseClickListener implements View.OnClickListener {
    
    final UserAuthOverSeasContentLayout layout;
    
    OverseasRefuseClickListener(UserAuthOverSeasContentLayout layout) {
        this.layout = layout;
    }
    
    @Override
    public void onClick(View v) {
        // Cleared before the picker opens; otherwise identical to OverseasAgreeClickListener.
        // Context must be an Activity.
        layout.frontSelected = false;
        AccountNavigator.openImagePicker((Activity) layout.getContext());
    }
}
