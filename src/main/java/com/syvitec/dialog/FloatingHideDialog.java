package com.syvitec.dialog;

import android.content.Context;
import android.view.View;

import com.c4197.syvitec.sdk.R;

/**
 * 用户中心"隐藏悬浮球"的确认框
 */
public class FloatingHideDialog extends NoticeDialog {

    public FloatingHideDialog(Context context, final OnConfirmListener listener) {
        super(context);
        setContentText(context.getString(R.string.c4197_lion_dlg_floating_hide_notice));
        setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
    }
}
