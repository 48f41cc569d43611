/*
 * Single-method callback whose implementer is asked to show the record floating window.
 */
package com.c4197.syvitec.widget.floating;

public interface OnFwMainAction {
    void showFwRecord();
}
