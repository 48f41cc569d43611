/*
 * Two no-argument callbacks, one to confirm and one to cancel.
 */
package com.c4197.syvitec.callback;

public interface ConfirmListener {
    void onConfirm();

    void onCancel();
}
