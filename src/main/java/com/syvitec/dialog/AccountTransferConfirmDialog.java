/*
 * Shows a confirmation dialog for moving an account's wealth, listing the account, balance,
 * welfare coin and welfare card from a WealthInfo, and posts the transfer request. initViews fills
 * those rows and wires the check view, the protocol link text and the confirm and close buttons to
 * listener classes that are each given this dialog. requestTransfer and showNoticeDialog are
 * package-visible, so those listener classes can call them. The WealthInfo is fixed at
 * construction and must be non-null, because initViews reads its fields directly.
 */
package com.syvitec.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.syvitec.bean.WealthInfo;
import com.c4197.syvitec.request.TransferWealthRequest;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.text.LinkMovementHelper;
import com.c4197.syvitec.utils.ClearIconBinder;

public class AccountTransferConfirmDialog extends BaseDialog {
    /**
     * Package-visible, so listener classes in the same package can read it.
     */
    TransferCallback listener;
    private TextView accountText;
    private TextView balanceText;
    private TextView welfareCoinText;
    private TextView welfareCardText;
    private WealthInfo account;

    public AccountTransferConfirmDialog(Context context, WealthInfo account, TransferCallback listener) {
        super(context);
        this.listener = listener;
        this.account = account;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_dlg_account_transfer_confirm;
    }

    @Override
    protected void initViews(View rootView) {
        accountText = rootView.findViewById(R.id.c4197_lion_dlg_account_transfer_account);
        balanceText = rootView.findViewById(R.id.c4197_lion_dlg_account_transfer_balance);
        welfareCoinText = rootView.findViewById(R.id.c4197_lion_dlg_account_transfer_welfare_coin);
        welfareCardText = rootView.findViewById(R.id.c4197_lion_dlg_account_transfer_welfare_card);

        // The same check view is handed to both the protocol link listener and the confirm
        // listener.
        final View checkView = rootView.findViewById(R.id.c4197_lion_dlg_account_transfer_check);
        checkView.setOnClickListener(new CheckboxClickListener(this));

        TextView protocol = rootView.findViewById(R.id.c4197_lion_dlg_account_transfer_protocol);
        // Clickable spans in a TextView only react to taps when a movement method is set;
        // LinkMovementHelper's instance is used here.
        protocol.setMovementMethod(LinkMovementHelper.getInstance());
        // The highlight color is painted behind a touched link region; the common_transparent
        // color resource is used for it.
        protocol.setHighlightColor(getContext().getResources().getColor(R.color.c4197_lion_common_transparent));
        protocol.setText(ClearIconBinder.buildProtocolText(mContext, new ToggleSelectedClickListener(this, checkView)));

        rootView.findViewById(R.id.c4197_lion_dlg_sure).setOnClickListener(new ConfirmTransferClickListener(this, checkView));
        rootView.findViewById(R.id.c4197_lion_dlg_close).setOnClickListener(new CloseTransferClickListener(this));

        TextView notice = (TextView) rootView.findViewById(R.id.c4197_lion_dlg_account_transfer_un_cancel_notice);
        notice.setText(account.accountWealthMsg);
        // Each row shows the label, a space, then the value colored with the common black color.
        bindLabelValue(accountText, mContext.getResources().getString(R.string.c4197_lion_text_account_transfer_account), account.account);
        bindLabelValue(balanceText, mContext.getResources().getString(R.string.c4197_lion_text_account_transfer_balance), account.ccplayCoin);
        bindLabelValue(welfareCoinText, mContext.getResources().getString(R.string.c4197_lion_text_account_transfer_welfare_coin), account.welfareCoin);
        bindLabelValue(welfareCardText, mContext.getResources().getString(R.string.c4197_lion_text_account_transfer_welfare_card), account.welfareCard);
        // TextUtils.isEmpty treats null and "" alike; only the welfare card row is removed (GONE)
        // when its value is empty, and the other rows stay visible.
        if (TextUtils.isEmpty(account.welfareCard)) {
            welfareCardText.setVisibility(View.GONE);
        }
    }

    /**
     * Builds "label value" and colors only the value, so start skips the label plus the separating
     * space. Example: label "Balance:" (8 chars) with value "100" gives start 9 and a span over
     * 9..12, leaving the label in the TextView's own color. value.length() is read, so value must
     * be non-null. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
     */
    private void bindLabelValue(TextView textView, String label, String value) {
        SpannableStringBuilder s = new SpannableStringBuilder();
        int start = label.length()+1;
        s.append(label);
        s.append(" ");
        s.append(value);
        s.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c4197_lion_common_black)),
                start, start+value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(s);
    }

    /**
     * Dismisses this dialog first, then shows a title-less NoticeDialog with the transfer notice
     * and a done button. The confirm listener receives both this dialog and the new notice dialog,
     * and setting it replaces NoticeDialog's default dismissal on confirm.
     */
    final void showNoticeDialog() {
        dismiss();
        NoticeDialog dialog = new NoticeDialog(mContext);
        dialog.setTitleHidden(true)
                .setContentText(mContext.getResources().getString(R.string.c4197_lion_text_dlg_account_transfer_notice))
                .setConfirmText(mContext.getResources().getString(R.string.c4197_lion_text_done))
                .setConfirmListener(new TransferNoticeClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Sends the account's balance and welfare coin values; the welfare card value is displayed but
     * not sent. The result goes to TransferRequestCallback, which holds this dialog.
     */
    final void requestTransfer() {
        TransferWealthRequest request = new TransferWealthRequest(mContext,
                account.ccplayCoin, account.welfareCoin, new TransferRequestCallback(this));
        request.postRequest();
    }

}
