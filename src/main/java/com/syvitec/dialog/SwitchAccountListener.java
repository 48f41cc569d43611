/*
 * Callbacks from SwitchAccountBindPhoneDialog: going back, or a successful phone binding.
 */
package com.syvitec.dialog;

public interface SwitchAccountListener {

    void onBackClicked();

    void onBindPhoneSuccess();
}
