/*
 * Binding row that opens an UnbindNoticeDialog for the type set by setType, which is 0 until set.
 * Each openBindDialog call builds and shows a new dialog without keeping a reference. Clicks go to
 * InfoBindClickListener.
 */
package com.c4197.syvitec.view.item;

import android.content.Context;
import android.util.AttributeSet;

import com.syvitec.dialog.UnbindNoticeDialog;

/**
 * 手机绑定与邮箱绑定
 *
 */

public class UserInfoBindView extends UserItemView {
    public UserInfoBindView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOnClickListener(new InfoBindClickListener(this));
    }

    private int bindType;

    public void setType(int type) {
        bindType = type;
    }

    final void openBindDialog() {
        showBindDialog();
    }

    private void showBindDialog() {
        UnbindNoticeDialog dialog = new UnbindNoticeDialog(getContext());
        dialog.setType(bindType).show();
    }

}
