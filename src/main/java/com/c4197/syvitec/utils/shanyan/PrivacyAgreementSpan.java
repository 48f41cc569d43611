/*
 * Clickable text span that opens the user service agreement page through AccountNavigator, titled
 * from a string resource.
 */
package com.c4197.syvitec.utils.shanyan;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.ActionKeys;
import com.c4197.syvitec.utils.navigation.AccountNavigator;

final class PrivacyAgreementSpan extends ClickableSpan {
    final Context context;

    PrivacyAgreementSpan(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        // The context must be non-null, because its getString supplies the page title.
        Context current = context;
        AccountNavigator.openWebPage(current, current.getString(R.string.c4197_lion_text_user_service_agreement), ActionKeys.USER_AGREEMENT_URL);
    }
}
