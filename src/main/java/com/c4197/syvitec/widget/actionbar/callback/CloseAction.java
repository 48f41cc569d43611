/*
 * Callback fired when the title bar's back button is clicked.
 */
package com.c4197.syvitec.widget.actionbar.callback;

public interface CloseAction {

    void onCloseAction();

}
