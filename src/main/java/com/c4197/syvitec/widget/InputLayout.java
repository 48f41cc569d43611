/*
 * A LinearLayout whose background switches between a focused and a normal input drawable whenever
 * onFocusChange is called; only the focused flag picks the drawable.
 */
package com.c4197.syvitec.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.c4197.syvitec.sdk.R;

public class InputLayout extends LinearLayout {
    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onFocusChange(View view, boolean focused) {
        int resource = focused ? R.drawable.c4197_lion_input_bg_focus : R.drawable.c4197_lion_input_bg_normal;
        setBackgroundResource(resource);
    }
}
