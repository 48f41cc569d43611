/*
 * Single-method callback that delivers an AgreementClickableSpan to whatever implements onResult.
 */
package com.c4197.syvitec.widget;

public interface ResultCallback {
    void onResult(AgreementClickableSpan agreementClickableSpan);
}
