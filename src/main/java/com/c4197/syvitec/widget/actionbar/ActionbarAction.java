/*
 * Joins the close and menu callbacks into the one listener type that title bars notify.
 */
package com.c4197.syvitec.widget.actionbar;

import com.c4197.syvitec.widget.actionbar.callback.CloseAction;
import com.c4197.syvitec.widget.actionbar.callback.MenuAction;

public interface ActionbarAction extends CloseAction, MenuAction {
}
