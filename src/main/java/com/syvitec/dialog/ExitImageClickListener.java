/*
 * When the loaded exit image is tapped, it opens the OutBean's advUrl if a bean exists, then
 * dismisses the dialog in any case.
 */
package com.syvitec.dialog;

import android.view.View;

import com.c4197.syvitec.utils.ActivityUtils;

class ExitImageClickListener implements View.OnClickListener {
    final ExitImageLoadingListener dialog;

    ExitImageClickListener(ExitImageLoadingListener dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.dialog.mOutBean != null) {
            ActivityUtils.openUrl(view.getContext(), dialog.dialog.mOutBean.advUrl);
        }
        dialog.dialog.dismiss();
    }
}
