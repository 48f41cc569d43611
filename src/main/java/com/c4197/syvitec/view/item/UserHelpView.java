/*
 * Help and feedback row whose clicks go to HelpClickListener; the listener is dropped after the
 * parent's destroy cleanup runs.
 */
package com.c4197.syvitec.view.item;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 帮助与反馈
 *
 */

public class UserHelpView extends UserItemView {

    public UserHelpView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOnClickListener(new HelpClickListener(this));
    }

    @Override
    public void onActivityDestroy() {
         super.onActivityDestroy();
        setOnClickListener(null);
    }

}
