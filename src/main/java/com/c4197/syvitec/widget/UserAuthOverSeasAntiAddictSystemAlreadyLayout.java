/*
 * Approved-state screen that binds its nested UserAuthOverSeasIconAlreadyLayout after inflation
 * and forwards loadPhotos to it, which fetches the two photo URLs from the SDK auth bean.
 */
package com.c4197.syvitec.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.c4197.syvitec.R;

public class UserAuthOverSeasAntiAddictSystemAlreadyLayout extends RelativeLayout {

    private UserAuthOverSeasIconAlreadyLayout iconAlreadyLayout;

    public UserAuthOverSeasAntiAddictSystemAlreadyLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews(this);
    }

    private void bindViews(View view) {
        iconAlreadyLayout = view.findViewById(R.id.c4197_lion_layout_user_overseas_anti_addict_system_already_photo_already);
    }

    public void loadPhotos() {
        // Must follow onFinishInflate, because the field is null until it is bound.
        iconAlreadyLayout.loadPhotos();
    }
}
