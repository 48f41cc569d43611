/*
 * Click handler for one menu item. When clicked, it passes the item's current id to the strip's
 * listener, if one is set.
 */
package com.c4197.syvitec.widget.actionbar.menu;

import android.view.View;

/*package*/ class MenuItemClickListener implements View.OnClickListener {

    final ActionbarMenuLayout menuLayout;
    final MenuItem menuItem;

    /*package*/ MenuItemClickListener(ActionbarMenuLayout menuLayout, MenuItem menuItem) {
        this.menuLayout = menuLayout;
        this.menuItem = menuItem;
    }

    @Override
    public void onClick(View v) {
        if (menuLayout.menuActionListener != null) {
            menuLayout.menuActionListener.onMenuAction(menuItem.getMenuItemId());
        }
    }
}
