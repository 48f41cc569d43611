/*
 * Builds a consent sentence from fixed text and three bracketed agreement titles. Each title has
 * its own red, 11dp span with a press effect, and each span reports clicks to its own callback.
 * Span offsets come from the lengths of the pieces appended so far, so each title's start equals
 * the builder's length before that title is appended.
 */
package com.c4197.syvitec.widget;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.sdk.SDK;
import com.c4197.syvitec.utils.DensityUtils;

/**
 * Clickable span used to build the agreement text
 */
public class AgreementSpannable extends AgreementClickableSpan {

    /**
     * Build agreement text with multiple clickable spans
     * @param appName name shown in the first agreement title
     * @param callback1 callback for the first agreement
     * @param callback2 callback for service agreement
     * @param callback3 callback for privacy agreement
     * @return formatted agreement text
     */
    public static CharSequence buildAgreementText(String appName, ResultCallback callback1, ResultCallback callback2, ResultCallback callback3) {
        SpannableStringBuilder styledText = new SpannableStringBuilder();
        String prefix = "我已同意 ";
        styledText.append(prefix);

        String appAgreement = "《" + appName + "》";
        // The first title starts right after the five-character prefix. For example, an appName of
        // 4 characters gives a 6-character title spanning 5 to 11.
        int start1 = prefix.length();
        int end1 = start1 + appAgreement.length();
        styledText.append(appAgreement);
        com.c4197.syvitec.widget.AgreementSpannable span1 = new com.c4197.syvitec.widget.AgreementSpannable();
        span1.setPressEffect(true);
        span1.setUnderline(false);
        // A null callback still leaves the title styled and clickable, but a click only redraws
        // the widget.
        span1.setCallback(callback1);
        span1.mTextColor = SDK.getInstance().getApplication().getResources().getColor(R.color.c4197_lion_common_basic_red);
        // dip2px converts 11dp to pixels, because the paint's text size is given in pixels.
        span1.textSize = DensityUtils.dip2px(SDK.getInstance().getApplication(), 11.0F);
        // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the title stays outside
        // the span.
        styledText.setSpan(span1, start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        String middle = " 和 ";
        styledText.append(middle);
        // end1 plus the three-character separator gives the start of the second title.
        int serviceAgreementStart = end1 + middle.length();

        String serviceAgreement = "《Aurora用户服务协议》";
        int serviceAgreementEnd = serviceAgreementStart + serviceAgreement.length();
        styledText.append(serviceAgreement);
        com.c4197.syvitec.widget.AgreementSpannable span2 = new com.c4197.syvitec.widget.AgreementSpannable();
        span2.setPressEffect(true);
        span2.setUnderline(false);
        span2.setCallback(callback2);
        span2.mTextColor =SDK.getInstance().getApplication().getResources().getColor(R.color.c4197_lion_common_basic_red);
        span2.textSize = DensityUtils.dip2px(SDK.getInstance().getApplication(), 11.0F);
        styledText.setSpan(span2, serviceAgreementStart, serviceAgreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        String comma = "、";
        styledText.append(comma);
        // The one-character separator puts the privacy title directly after the service title.
        int end2 = serviceAgreementEnd + comma.length();

        String privacyAgreement = "《Aurora用户隐私政策》";
        int start3 = end2;
        int end3 = start3 + privacyAgreement.length();
        styledText.append(privacyAgreement);

        com.c4197.syvitec.widget.AgreementSpannable span3 = new com.c4197.syvitec.widget.AgreementSpannable();
        span3.setPressEffect(true);
        span3.setUnderline(false);
        span3.setCallback(callback3);
        span3.mTextColor = SDK.getInstance().getApplication().getResources().getColor(R.color.c4197_lion_common_basic_red);
        span3.textSize = DensityUtils.dip2px(SDK.getInstance().getApplication(), 11.0F);
        styledText.setSpan(span3, start3, end3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The closing text gets no span, so it is not clickable.
        String getPhoneNumberAuth="并授权Aurora手游获取本机号码";
        styledText.append(getPhoneNumberAuth);
        return styledText;
    }
}
