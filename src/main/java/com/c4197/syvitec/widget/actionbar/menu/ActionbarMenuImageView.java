/*
 * Image menu entry that supplies itself as the view added to the menu strip. Its id stays 0 until
 * setMenuItemId is called, and that id is what a click reports.
 */
package com.c4197.syvitec.widget.actionbar.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class ActionbarMenuImageView extends ImageView implements MenuItem{

    private int menuItemId;

    public ActionbarMenuImageView(Context context, AttributeSet attrs) {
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

}
