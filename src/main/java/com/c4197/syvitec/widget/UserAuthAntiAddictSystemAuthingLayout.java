/*
 * Holds the photo section of an in-review auth screen and binds its two children after inflation.
 * refreshPhotos hands off to the nested UserAuthOverSeasIconAlreadyLayout, which loads the photo
 * URLs stored on the SDK's auth bean. hidePhotoLayout hides the whole section.
 */
package com.c4197.syvitec.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.c4197.syvitec.R;

public class UserAuthAntiAddictSystemAuthingLayout extends LinearLayout {

    private ViewGroup photoLayout;
    private UserAuthOverSeasIconAlreadyLayout photoAlreadyLayout;

    public UserAuthAntiAddictSystemAuthingLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews(this);
    }

    private void bindViews(View view) {
        photoLayout = view.findViewById(R.id.c4197_lion_layout_user_anti_addict_system_authing_photo_layout);
        photoAlreadyLayout = view.findViewById(R.id.c4197_lion_layout_user_anti_addict_system_authing_photo_already);
    }

    public void refreshPhotos() {
        // Unlike hidePhotoLayout this has no null check, so the child must exist in the inflated
        // layout.
        photoAlreadyLayout.loadPhotos();
    }

    public void hidePhotoLayout() {
        if (photoLayout != null) {
            photoLayout.setVisibility(View.GONE);
        }
    }
}
