/*
 * Receives the outcome of reset-password verification: either a token with the phone and code, or
 * a cancellation.
 */
package com.syvitec.dialog;

public interface ForgotPasswordListener {

    void onVerified(String token, String phone, String securityCode);

    void onCancel();
}
