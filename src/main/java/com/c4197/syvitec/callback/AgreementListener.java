/*
 * Callback pair telling the caller whether the user agreed or disagreed.
 */
package com.c4197.syvitec.callback;

public interface AgreementListener {
    void onAgree();
    void onDisagree();
}
