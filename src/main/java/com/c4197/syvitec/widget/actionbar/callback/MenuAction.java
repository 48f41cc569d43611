/*
 * Callback that receives the id of the clicked title bar menu option.
 */
package com.c4197.syvitec.widget.actionbar.callback;

public interface MenuAction {

    void onMenuAction(int menuId);

}
