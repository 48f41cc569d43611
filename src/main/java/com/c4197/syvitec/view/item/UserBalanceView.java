/*
 * Balance row in the user center with no behavior of its own; destroy handling is left entirely to
 * UserItemView.
 */
package com.c4197.syvitec.view.item;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 用户中心余额
 *
 */

public class UserBalanceView extends UserItemView {
    public UserBalanceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onActivityDestroy() {
         super.onActivityDestroy();
    }

}
