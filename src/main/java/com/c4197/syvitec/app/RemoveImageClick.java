/*
 * Removes the tapped image slot, then adds a new slot only when every remaining slot holds an
 * image. With no slots at all, it clears the clicked view instead.
 */
package com.c4197.syvitec.app;

import android.view.View;

import com.c4197.syvitec.widget.AddImageView;

class RemoveImageClick implements View.OnClickListener {

    final ApplyDeleteActivity activity;

    RemoveImageClick(ApplyDeleteActivity deleteActivity) {
        activity = deleteActivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.imageLayout.getChildCount() > 0) {
            activity.imageLayout.removeView(v);
            // hasEmpty stays true only if no remaining slot lacks an image; for example, two
            // filled slots left gives true, so a new blank slot is added.
            boolean hasEmpty = true;
            for (int i = 0; i < activity.imageLayout.getChildCount(); i++) {
                AddImageView imageView = (AddImageView) activity.imageLayout.getChildAt(i);
                if (!imageView.hasImage()) {
                    hasEmpty = false;
                    break;
                }
            }
            if (hasEmpty) {
                //没有空白的，添加一个新的
                activity.addImageView();
            }
        } else {
            AddImageView imageView = (AddImageView) v;
            imageView.clear();
        }
    }
}
