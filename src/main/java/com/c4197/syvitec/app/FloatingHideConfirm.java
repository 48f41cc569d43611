/*
 * On confirmation, hides the SDK's floating content view, shows a notice toast and closes the user
 * center activity, reached through the click that created this handler.
 */
package com.c4197.syvitec.app;

import com.syvitec.dialog.OnConfirmListener;
import com.c4197.syvitec.sdk.SyviTecSdk;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.pay.sdk.user.R;

class FloatingHideConfirm implements OnConfirmListener {
    final FloatingHideClick click;

    FloatingHideConfirm(FloatingHideClick hideClick) {
        click = hideClick;
    }

    @Override
    public void onConfirm() {
        SyviTecSdk.getInstance().hideFloatingContentView();
        ToastUtils.showToast(click.activity.mContext, click.activity.mContext.getResources().getString(R.string.c4197_lion_toast_floating_hide));
        click.activity.finish();
    }
}
