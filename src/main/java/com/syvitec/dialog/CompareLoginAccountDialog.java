/*
 * Shows two accounts side by side. Each has an avatar, a nickname cut to six characters and a
 * login-type label. Below them is a notice whose format string is filled with a value read through
 * ConfigLoadRequest. A single acknowledgement button dismisses the dialog. Every dismissal,
 * whatever its cause, is logged and forwarded to the caller's listener through
 * CompareDismissListener, which reads the package-private listener field.
 */
package com.syvitec.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvitec.bean.Account;
import com.c4197.syvitec.request.ConfigLoadRequest;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.ImageUtils;
import com.c4197.syvitec.utils.ListUtils;

public class CompareLoginAccountDialog extends BaseDialog {

    /**
     * Only indexes 0 and 1 are read, so the array needs at least two non-null accounts or
     * initViews throws.
     */
    private Account[] accounts;
    /**
     * Package-private so CompareDismissListener can reach it; may be null, which that listener
     * checks.
     */
    DialogInterface.OnDismissListener dismissListener;

    public CompareLoginAccountDialog(Context context, Account[] entities, DialogInterface.OnDismissListener dismissListener) {
        super(context);
        this.accounts = entities;
        this.dismissListener = dismissListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_dlg_compare_login_account_with_last;
    }

    @Override
    protected void initViews(View view) {
        ImageView icon1 = (ImageView) view.findViewById(R.id.c4197_dlg_compare_login_account_icon_1);
        ImageView icon2 = (ImageView) view.findViewById(R.id.c4197_dlg_compare_login_account_icon_2);
        TextView nn1 = (TextView) view.findViewById(R.id.c4197_dlg_compare_login_account_user_name_1);
        TextView nn2 = (TextView) view.findViewById(R.id.c4197_dlg_compare_login_account_user_name_2);
        TextView tv1 = (TextView) view.findViewById(R.id.c4197_dlg_compare_login_account_login_type_1);
        TextView tv2 = (TextView) view.findViewById(R.id.c4197_dlg_compare_login_account_login_type_2);

        ImageUtils.displayImage(accounts[0].getAvatar(), icon1, ImageUtils.getDisplayOptions(R.drawable.c4197_lion_user_avatar));
        if (!TextUtils.isEmpty(accounts[0].getNickName())) {
            nn1.setText(ListUtils.ellipsize(accounts[0].getNickName(), 6));
        } else {
            nn1.setText(ListUtils.ellipsize(accounts[0].getNickName(), 6));
        }

        tv1.setText(accounts[0].getLoginTypeLabel());

        ImageUtils.displayImage(accounts[1].getAvatar(), icon2, ImageUtils.getDisplayOptions(R.drawable.c4197_lion_user_avatar));
        if (!TextUtils.isEmpty(accounts[1].getNickName())) {
            nn2.setText(ListUtils.ellipsize(accounts[1].getNickName(), 6));
        } else {
            nn2.setText(ListUtils.ellipsize(accounts[1].getNickName(), 6));
        }
        tv2.setText(accounts[1].getLoginTypeLabel());

        TextView notice = (TextView) view.findViewById(R.id.c4197_dlg_compare_login_account_notice);

        // The notice's placeholder is filled with the value from ConfigLoadRequest.getAccountQq
        // for the current context.
        notice.setText(getContext().getString(R.string.c4197_lion_dlg_compare_login_account_with_last_notice,
                ConfigLoadRequest.getAccountQq(getContext())));

        view.findViewById(R.id.c4197_dlg_compare_login_account_i_known)
                .setOnClickListener(new KnownClickListener(this));

        // Covers dismissal from the button and from any other path, so the caller's listener sees
        // each one.
        setOnDismissListener(new CompareDismissListener(this));
    }
}
