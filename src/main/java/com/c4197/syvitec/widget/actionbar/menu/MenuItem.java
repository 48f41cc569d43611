/*
 * Contract for anything the menu strip can show and report by id.
 */
package com.c4197.syvitec.widget.actionbar.menu;

import android.view.View;

public interface MenuItem {

    View getMenuItemView();

    int getMenuItemId();

}
