/*
 * Overseas auth form that inherits all of its behavior and only sets needFinishActivity to true
 * when constructed.
 */
package com.c4197.syvitec.widget;

import android.content.Context;
import android.util.AttributeSet;

public class UserAuthOverSeasAntiAddictSystemLayout extends UserAuthOverSeasContentLayout {

    public UserAuthOverSeasAntiAddictSystemLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        needFinishActivity = true;
    }
}
