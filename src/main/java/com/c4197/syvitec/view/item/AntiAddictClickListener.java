package com.c4197.syvitec.view.item;

import android.view.View;

import com.c4197.syvitec.utils.ActionKeys;
import com.c4197.syvitec.utils.NavigationHelper;

class AntiAddictClickListener implements View.OnClickListener {
    final UserAntiAddictSystemView view;
    AntiAddictClickListener(UserAntiAddictSystemView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        NavigationHelper.AccountNavigator.openPage(v.getContext(), this.view.getText().toString(), ActionKeys.ANTI_ADDICT);
    }
}
