/*
 * Displays the two photos recorded on the SDK auth bean, the document photo and the photo with the
 * holder, in two image views bound after inflation. loadPhotos reads the bean each time it is
 * called and passes each non-empty URL to ImageUtils with rounded-corner options.
 */
package com.c4197.syvitec.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.c4197.syvitec.R;
import com.syvitec.bean.EntityAuthBean;
import com.c4197.syvitec.sdk.SDK;
import com.c4197.syvitec.utils.DensityUtils;
import com.c4197.syvitec.utils.ImageUtils;

public class UserAuthOverSeasIconAlreadyLayout extends LinearLayout {

    private ImageView photoView;
    private ImageView withSelfPhotoView;

    public UserAuthOverSeasIconAlreadyLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews(this);
    }

    private void bindViews(View view) {
        photoView = view.findViewById(R.id.c4197_lion_layout_user_anti_addict_system_content_icon);
        withSelfPhotoView = view.findViewById(R.id.c4197_lion_layout_user_anti_addict_system_content_icon_2);
    }

    public void loadPhotos() {
        EntityAuthBean entityAuthBean = SDK.getInstance().getEntityAuthBean();

        // An empty or null URL skips loading and leaves whatever that view already shows.
        if (!TextUtils.isEmpty(entityAuthBean.photoUrl)) {
            ImageUtils.displayImage(entityAuthBean.photoUrl, photoView,
                    ImageUtils.roundedOptions(DensityUtils.dip2px(getContext(), 6.0F)));
        }

        if (!TextUtils.isEmpty(entityAuthBean.withSelfPhotoUrl)) {
            ImageUtils.displayImage(entityAuthBean.withSelfPhotoUrl, withSelfPhotoView,
                    ImageUtils.roundedOptions(DensityUtils.dip2px(getContext(), 6.0F)));
        }
    }
}
