/*
 * Click handler that opens a web page through AccountNavigator with the anti-addiction action key,
 * passing the view's current text as the second argument.
 */
package com.c4197.syvitec.view.item;

import android.view.View;

import com.c4197.syvitec.utils.ActionKeys;
import com.c4197.syvitec.utils.navigation.AccountNavigator;

class AntiAddictClickListener implements View.OnClickListener {
    final UserAntiAddictSystemView view;
    AntiAddictClickListener(UserAntiAddictSystemView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        AccountNavigator.openWebPage(v.getContext(), this.view.getText().toString(), ActionKeys.ANTI_ADDICT);
    }
}
