/*
 * User center row with no behavior of its own; its loading dialog methods come from UserItemView.
 */
package com.c4197.syvitec.view.item;

import android.content.Context;
import android.util.AttributeSet;

import com.c4197.syvitec.callback.LoadingDialogListener;

public class UserAuthView extends UserItemView implements LoadingDialogListener {

    public UserAuthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
