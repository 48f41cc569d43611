/*
 * Text menu entry that supplies itself as the menu strip view and reports the id set by
 * setMenuItemId, which is 0 by default.
 */
package com.c4197.syvitec.widget.actionbar.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.c4197.syvitec.utils.DensityUtils;

public class ActionbarMenuTextView extends TextView implements MenuItem{

    private int menuItemId;

    public ActionbarMenuTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getMenuItemView() {
        return this;
    }

    @Override
    public int getMenuItemId() {
        return menuItemId;
    }

    public void setMenuItemId(int menuItemId) {
        this.menuItemId = menuItemId;
    }

    /**
     * Only this resource-id overload adds the 7.5dp gap between the text and its drawables; at
     * density 2.0 that is about 15px.
     */
    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        setCompoundDrawablePadding(DensityUtils.dip2px(getContext(), 7.5F));
    }
}
