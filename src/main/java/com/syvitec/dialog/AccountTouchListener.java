/*
 * Touch listener set on the whole account page. It reads the saved-account list's visible screen
 * bounds into a fresh Rect and always returns false, so the touch is never consumed and the page's
 * children still receive it.
 */
package com.syvitec.dialog;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.c4197.syvitec.widget.MoreAccountLayout;

class AccountTouchListener implements View.OnTouchListener {
    final LoginDialog owner;
    final MoreAccountLayout accountLayout;

    AccountTouchListener(LoginDialog owner, MoreAccountLayout accountLayout) {
        this.owner = owner;
        this.accountLayout = accountLayout;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        Rect rect = new Rect();
        this.accountLayout.getGlobalVisibleRect(rect);
        return false;
    }
}
