/*
 * Passes menu ids from the menu strip to the title bar's action. The action is read on each call,
 * so a later setActionbarBasicAction call still applies.
 */
package com.c4197.syvitec.widget.actionbar;

import com.c4197.syvitec.widget.actionbar.callback.MenuAction;

/*package*/ class MenuActionForwarder implements MenuAction {

    final ActionbarNormalLayout layout;

    MenuActionForwarder(ActionbarNormalLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onMenuAction(int menuId) {
        if (layout.action != null) {
            layout.action.onMenuAction(menuId);
        }
    }

}
