/*
 * Callback pair reporting whether a phone bind succeeded or was cancelled.
 */
package com.syvitec.dialog;

public interface BindDialogListener {
    void onBindSuccess();

    void onBindCancel();
}
