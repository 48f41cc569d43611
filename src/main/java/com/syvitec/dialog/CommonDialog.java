/*
 * Shows a generic message dialog configured by a DialogBuilder. The constructor copies the
 * builder's values into fields, and initViews, which the base dialog calls with the inflated
 * layout, applies them to the title, the content and the two buttons. The visibility flags must be
 * set before initViews runs, because that is where they take effect. setHideSureButton works only
 * afterwards, since it changes views found there. Button taps go to separate listener classes that
 * hold this dialog.
 */
package com.syvitec.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.c4197.syvitec.R;
import com.c4197.syvitec.text.LinkMovementHelper;
import com.c4197.syvitec.utils.DensityUtils;

public class CommonDialog extends BaseDialog {

    private CharSequence content;
    private String title;
    private String closeText;
    private String sureText;
    private boolean mCancelable;
    private boolean cancelOnTouchOutside;
    private DialogInterface.OnCancelListener cancelListener;

    View.OnClickListener closeClickListener;
    View.OnClickListener sureClickListener;

    public boolean hideCloseButton;
    public boolean hideSureButton;
    public boolean hideGap;
    public boolean titleHidden;
    public int gravity;

    private TextView sureButton;
    private View gapView;

    /**
     * The builder flags map as follows: hideCloseButton takes showIcon, hideSureButton takes
     * showTitle, hideGap takes showDivider and titleHidden takes fullScreen, so callers must set
     * those builder fields to get the matching hiding.
     */
    CommonDialog(DialogBuilder builder) {
        super(builder.mContext);
        title = builder.title;
        content = builder.message;
        sureText = builder.positiveText;
        closeText = builder.negativeText;
        mCancelable = builder.mCancelable;
        cancelOnTouchOutside = builder.canceledOnTouchOutside;
        hideCloseButton = builder.showIcon;
        hideSureButton = builder.showTitle;
        hideGap = builder.showDivider;
        gravity = builder.gravity;
        closeClickListener = builder.negativeListener;
        sureClickListener = builder.positiveListener;
        cancelListener = builder.onCancelListener;
        titleHidden = builder.fullScreen;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_dlg_common;
    }

    @Override
    protected void initViews(View root) {
        TextView titleView = (TextView) root.findViewById(R.id.c4197_lion_dlg_title);
        TextView contentView = (TextView) root.findViewById(R.id.c4197_lion_dlg_content);
        TextView closeButton = (TextView) root.findViewById(R.id.c4197_lion_dlg_close);
        sureButton = (TextView) root.findViewById(R.id.c4197_lion_dlg_sure);
        gapView = root.findViewById(R.id.c4197_lion_dlg_gap);

        // Hiding either button also removes the gap view, so a single remaining button has no
        // separator next to it.
        if (hideCloseButton) {
            closeButton.setVisibility(View.GONE);
            gapView.setVisibility(View.GONE);
        }
        if (hideSureButton) {
            sureButton.setVisibility(View.GONE);
            gapView.setVisibility(View.GONE);
        }

        // Without a title, a 20dp top padding, converted to pixels, keeps the content away from
        // the dialog's top edge.
        if (titleHidden) {
            titleView.setVisibility(View.GONE);
            contentView.setPadding(0, DensityUtils.dip2px(mContext, 20f), 0, 0);
        }
        titleView.setText(title);

        contentView.setGravity(gravity);
        // The link movement method lets clickable spans in the content react to taps, and the
        // transparent highlight color suppresses the tap highlight on them.
        contentView.setMovementMethod(LinkMovementHelper.getInstance());
        contentView.setHighlightColor(getContext().getResources().getColor(R.color.c4197_lion_common_transparent));
        contentView.setText(content);

        closeButton.setText(closeText);
        sureButton.setText(sureText);

        // Cancel behaviour is applied here together with the builder's cancel listener, after the
        // views are in place.
        setCancelable(mCancelable);
        setCanceledOnTouchOutside(cancelOnTouchOutside);
        setOnCancelListener(cancelListener);
        closeButton.setOnClickListener(new CommonCloseListener(this));
        sureButton.setOnClickListener(new CommonSureListener(this));
    }

    /**
     * Call this only after initViews, because sureButton and gapView are null until then; passing
     * false only records the flag and does not show the button again.
     */
    public void setHideSureButton(boolean hide) {
        hideSureButton = hide;
        if (hide) {
            sureButton.setVisibility(View.GONE);
            gapView.setVisibility(View.GONE);
        }
    }
}
