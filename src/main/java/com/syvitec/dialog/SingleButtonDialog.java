/*
 * Shows a one-button dialog built from a SingleButtonDialogBuilder. The constructor copies the
 * builder's settings into fields, and initViews applies them to the layout. The content text
 * supports link clicks, and a button click goes to DialogClickListener with this dialog.
 */
package com.syvitec.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.c4197.syvitec.R;
import com.c4197.syvitec.text.LinkMovementHelper;

public class SingleButtonDialog extends BaseDialog {
    private String titleText;
    private CharSequence contentText;
    private String buttonText;
    private TextView sureButton;
    private boolean mCancelable;
    private boolean canceledOnTouchOutside;
    public boolean autoDismiss;
    public int contentGravity;
    private DialogInterface.OnCancelListener cancelListener;
    View.OnClickListener buttonClickListener;

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_dlg_common_single_button;
    }

    /**
     * Values are copied from the builder here but applied only in initViews, so changing the
     * builder after construction has no effect on this dialog.
     */
    SingleButtonDialog(SingleButtonDialogBuilder builder) {
        super(builder.mContext);
        titleText = builder.title;
        contentText = builder.message;
        buttonText = builder.positiveText;
        mCancelable = builder.mCancelable;
        canceledOnTouchOutside = builder.autoDismiss;
        autoDismiss = builder.fullScreen;
        contentGravity = builder.gravity;
        buttonClickListener = builder.clickListener;
        cancelListener = builder.cancelListener;
    }

    @Override
    protected void initViews(View rootView) {
        TextView textTitle = (TextView) rootView.findViewById(R.id.lion_dlg_title);
        TextView textContent = (TextView) rootView.findViewById(R.id.lion_dlg_content);
        sureButton = (TextView) rootView.findViewById(R.id.c4197_lion_dlg_sure);
        textTitle.setText(titleText);
        textContent.setGravity(contentGravity);
        // LinkMovementHelper makes links in the content clickable, and the transparent highlight
        // colour hides the tap highlight on them.
        textContent.setMovementMethod(LinkMovementHelper.getInstance());
        textContent.setHighlightColor(getContext().getResources().getColor(R.color.c4197_lion_common_transparent));
        textContent.setText(contentText);
        sureButton.setText(buttonText);
        // The cancelable, outside-touch and cancel-listener settings from the builder are applied
        // each time initViews runs.
        setCancelable(mCancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        setOnCancelListener(cancelListener);


        sureButton.setOnClickListener(new DialogClickListener(this));
    }

}
