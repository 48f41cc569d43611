/*
 * Builds the auth notice text once, after inflation: a fixed header string followed by a suffix
 * from ConfigLoadRequest.getGzhKey. Only the suffix is made red and tappable through
 * UserAuthNoticeClickListener.
 */
package com.c4197.syvitec.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c4197.syvitec.R;
import com.c4197.syvitec.request.ConfigLoadRequest;

public class UserAuthNoticeLayout extends LinearLayout {

    public UserAuthNoticeLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews(this);
    }

    private void bindViews(View view) {
        TextView authNoticeTv = view.findViewById(R.id.c4197_lion_layout_user_auth_notice);
        SpannableStringBuilder builder = new SpannableStringBuilder(
                getContext().getString(R.string.c4197_lion_text_user_anti_addict_system_header_notice));
        // Example: a 20-character header and a 6-character suffix give a span from 20 to 26,
        // covering just the suffix.
        int start = builder.length();
        String copy = ConfigLoadRequest.getGzhKey(
                getContext());
        builder.append(copy);
        int end = start + copy.length();
        builder.setSpan(new UserAuthNoticeClickListener(this), start, end,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(
                        getResources().getColor(R.color.c4197_lion_common_basic_red)), start,
                end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight stops the pressed span from flashing a background color.
        authNoticeTv.setHighlightColor(getResources().getColor(R.color.c4197_lion_common_transparent));
        // LinkMovementMethod routes taps inside the text to clickable spans; without it the suffix
        // would not respond.
        authNoticeTv.setMovementMethod(LinkMovementMethod.getInstance());
        authNoticeTv.setText(builder);
    }
}
