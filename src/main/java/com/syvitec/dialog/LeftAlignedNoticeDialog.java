/*
 * A NoticeDialog variant that left-aligns the content, widens its line spacing, adds side padding
 * and can replace the content text.
 */
package com.syvitec.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.c4197.syvitec.R;
import com.c4197.syvitec.utils.DensityUtils;

public class LeftAlignedNoticeDialog extends NoticeDialog {
    private String text;

    public LeftAlignedNoticeDialog(Context context) {
        super(context);
    }

    /**
     * Returns this subclass type, so call it before any NoticeDialog setter in a chain; those
     * setters return NoticeDialog, which has no setText.
     */
    public LeftAlignedNoticeDialog setText(String text) {
        this.text = text;
        return this;
    }

    @Override
    public void initViews(View rootView) {
        // Runs after the base setup, so Gravity.LEFT overrides contentGravity, and setPadding
        // replaces the base's top padding, including the 20dp used when the title is hidden.
        super.initViews(rootView);
        TextView textView = rootView.findViewById(R.id.c4197_lion_dlg_notice_content);
        textView.setGravity(Gravity.LEFT);
        textView.setLineSpacing(5, (float) 1.2);
        textView.setPadding(DensityUtils.dip2px(getContext(), 15.0F), 0, DensityUtils.dip2px(getContext(), 15.0F), 0);
        // Empty or unset text keeps whatever the base initViews placed in the view.
        if (null != text && !TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
    }
}
