package com.c4197.syvitec.widget;

import android.app.Activity;
import android.view.View;

/**
 * Click listener for title view back button
 */
class TitleBackClickListener implements View.OnClickListener {
    
    final TitleLayout titleLayout;
    
    TitleBackClickListener(TitleLayout layout) {
        this.titleLayout = layout;
    }
    
    @Override
    public void onClick(View v) {
        // A non-Activity context fails the cast and the click does nothing; exceptions from
        // onBackPressed are also swallowed.
        try {
            Activity ownerActivity = (Activity) v.getContext();
            ownerActivity.onBackPressed();
        } catch (Exception ignored) {
            // Context is not an Activity
        }
    }
}
