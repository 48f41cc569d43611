/*
 * Outcome callbacks for SetPasswordDialog; SetPasswordCallback calls onSuccess.
 */
package com.syvitec.dialog;

public interface SetPasswordListener {
    void onSuccess();
    void onCancel();
}
