/*
 * On click, lets ClickToggleBase handle the click first, then opens the URL returned by
 * ConfigLoadRequest.getGzhUrl for the layout's context.
 */
package com.c4197.syvitec.widget;

import android.view.View;

import com.c4197.syvitec.request.ConfigLoadRequest;
import com.c4197.syvitec.widget.ClickToggleBase;
import com.c4197.syvitec.utils.ActivityUtils;

/**
 * Click listener for user auth notice layout
 */
class UserAuthNoticeClickListener extends ClickToggleBase {
    
    final UserAuthNoticeLayout layout;
    
    UserAuthNoticeClickListener(UserAuthNoticeLayout layout) {
        this.layout = layout;
    }
    
    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The URL is looked up at click time, so a changed config value applies to the next click.
        ActivityUtils.openUrl(layout.getContext(), ConfigLoadRequest.getGzhUrl(layout.getContext()));
    }
}
