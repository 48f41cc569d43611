/*
 * Single no-argument callback invoked through onDialogDismiss.
 */
package com.c4197.syvitec.callback;

public interface DialogDismissListener {

    void onDialogDismiss();
}
