/*
 * Tells the user that the given phone is used by another account and offers close, find-password
 * and switch-account buttons, each wired to a listener class that holds this dialog. The
 * constructor makes the dialog non-cancelable, so back presses and outside touches don't dismiss
 * it. setPhone should be called before show, because initViews formats the notice with it.
 */
package com.syvitec.dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.c4197.syvitec.callback.ConfirmListener;
import com.c4197.syvitec.sdk.R;

public class OthersUsePhoneDialog extends BaseDialog {
    /**
     * Package-visible so the button listener classes can reach it.
     */
    ConfirmListener listener;
    private String phone;

    public OthersUsePhoneDialog(Context context) {
        super(context);
        setCancelable(false);
    }

    public OthersUsePhoneDialog setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public OthersUsePhoneDialog setListener(ConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_dlg_others_use_phone;
    }

    @Override
    protected void initViews(View rootView) {
        TextView notice = rootView.findViewById(R.id.c4197_lion_dlg_others_use_phone_notice);
        // The phone is formatted into the string resource first and the result is then parsed as
        // HTML, so markup in the resource is rendered, and any markup characters in the phone are
        // interpreted too.
        notice.setText(Html.fromHtml(String.format(getContext().getString(R.string.c4197_lion_dlg_others_use_phone_notice), phone)));
        rootView.findViewById(R.id.c4197_lion_dlg_close).setOnClickListener(new OthersUsePhoneCloseClickListener(this));
        rootView.findViewById(R.id.c4197_lion_dlg_find_pwd).setOnClickListener(new OthersUseFindPwdClickListener(this));
        rootView.findViewById(R.id.c4197_lion_dlg_switch_account).setOnClickListener(new OthersUseSwitchAccountClickListener(this));
    }
}
