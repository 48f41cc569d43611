/*
 * Builds a reusable notice dialog whose title, content, button texts, click handlers, link
 * behavior and content gravity are set through chained setters before it is shown, then applied to
 * the layout in initViews. Each setter stores one value and returns this. An empty title or button
 * text keeps the layout's own text. Confirm and cancel clicks go to listener classes that read
 * confirmListener and cancelListener from this dialog and dismiss it only when no listener is set;
 * the close icon always dismisses.
 */
package com.syvitec.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.c4197.syvitec.R;
import com.c4197.syvitec.utils.DensityUtils;

public class NoticeDialog extends BaseDialog {
    private String title;
    /**
     * Rich content; when non-empty it takes precedence over contentText.
     */
    private CharSequence content;
    private String contentText;
    private String confirmText;
    private String cancelText;
    protected boolean linkClickable = false;
    protected int contentGravity = Gravity.CENTER;
    private boolean showClose = false;
    private boolean titleHidden = false;

    /**
     * Package-visible so the click listener classes can read them; a set listener runs instead of
     * the automatic dismissal.
     */
    View.OnClickListener confirmListener;
    View.OnClickListener cancelListener;

    public NoticeDialog(Context context) {
        super(context);
    }

    public NoticeDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public NoticeDialog setTitleHidden(boolean hidden) {
        titleHidden = hidden;
        return this;
    }

    public NoticeDialog setShowClose(boolean showClose) {
        this.showClose = showClose;
        return this;
    }

    public NoticeDialog setContent(CharSequence content) {
        this.content = content;
        return this;
    }

    public NoticeDialog setContentText(String content) {
        this.contentText = content;
        return this;
    }

    public NoticeDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public NoticeDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public NoticeDialog setConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public NoticeDialog setCancelListener(View.OnClickListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public NoticeDialog setLinkClickable(boolean clickable) {
        linkClickable = clickable;
        return this;
    }

    public NoticeDialog setContentGravity(int gravity) {
        contentGravity = gravity;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_dlg_notice;
    }

    @Override
    public void initViews(View rootView) {
        TextView titleView = rootView.findViewById(R.id.c4197_lion_dlg_title);
        // An empty title keeps the layout's default title text.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        View close = rootView.findViewById(R.id.c4197_lion_dlg_notice_close);
        // The close icon stays hidden unless setShowClose(true), but its handler is attached
        // either way.
        close.setVisibility(showClose? View.VISIBLE: View.GONE);
        close.setOnClickListener(new NoticeCloseClickListener(this));

        TextView contentView = rootView.findViewById(R.id.c4197_lion_dlg_notice_content);
        // contentText is applied first and is replaced when content is non-empty, and
        // contentGravity is applied only in that case. Example: contentText "a" with content "b"
        // shows "b" using contentGravity.
        contentView.setText(contentText);
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
            contentView.setGravity(contentGravity);
        }
        // Clickable spans in the content only respond to taps once a movement method is set.
        if (linkClickable) {
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (titleHidden) {
            titleView.setVisibility(View.GONE);
            // setPadding replaces all four paddings, leaving just a 20dp top gap where the title
            // was.
            contentView.setPadding(0, DensityUtils.dip2px(mContext, 20.0F), 0, 0);
        }

        TextView confirm = rootView.findViewById(R.id.c4197_lion_dlg_sure);
        if (!TextUtils.isEmpty(confirmText)) {
            confirm.setText(confirmText);
        }
        confirm.setOnClickListener(new NoticeConfirmClickListener(this));

        TextView cancel = rootView.findViewById(R.id.c4197_lion_dlg_close);
        if (!TextUtils.isEmpty(cancelText)) {
            cancel.setText(cancelText);
        }
        cancel.setOnClickListener(new NoticeCancelClickListener(this));
    }
}
