/*
 * Handles a click on a Shanyan SDK custom view by calling onUseOtherPhone on ShanyanUiHelper's
 * shared auth listener, when one is set.
 */
package com.c4197.syvitec.utils.shanyan;

import android.content.Context;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

final class ShanyanCustomClickListenerTwo implements ShanYanCustomInterface {
    @Override
    public void onClick(Context context, View view) {
        if (ShanyanUiHelper.authListener != null) {
            ShanyanUiHelper.authListener.onUseOtherPhone();
        }
    }
}
