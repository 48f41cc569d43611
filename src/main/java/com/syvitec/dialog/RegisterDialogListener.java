/*
 * Extends the SDK login listener with loading control and a forgot-password request used by the
 * register dialog.
 */
package com.syvitec.dialog;

import com.c4197.ccsdk.SdkLoginListener;

public interface RegisterDialogListener extends SdkLoginListener {

    void showLoading();

    void hideLoading();

    void onForgotPassword();
}
