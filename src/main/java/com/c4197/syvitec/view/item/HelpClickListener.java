/*
 * Click handler that starts the help activity with argument 0, taking the context from the
 * UserHelpView it holds.
 */
package com.c4197.syvitec.view.item;

import android.view.View;

import com.c4197.syvitec.utils.navigation.HelpNavigator;

class HelpClickListener implements View.OnClickListener {
    final UserHelpView view;
    HelpClickListener(UserHelpView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        HelpNavigator.startHelpActivity(this.view.getContext(), 0);
    }
}
