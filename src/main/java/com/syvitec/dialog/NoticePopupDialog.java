package com.syvitec.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.c4197.syvitec.callback.DialogDismissListener;
import com.c4197.syvitec.utils.navigation.AccountNavigator;
import com.c4197.syvitec.sdk.R;

/**
 * 登录后弹出的公告（推送公告、活动公告）：标题、内容，有详情链接时可打开详情页；关闭后通知 dismissAction。
 */
abstract class NoticePopupDialog extends BaseDialog implements View.OnClickListener, DialogInterface.OnDismissListener {
    protected String title;
    protected String content;
    protected String detailLink;
    private DialogDismissListener dismissAction;

    NoticePopupDialog(Context context) {
        super(context);
        setOnDismissListener(this);
    }

    public void setDismissAction(DialogDismissListener dismissAction) {
        this.dismissAction = dismissAction;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_dlg_notice_popup;
    }

    @Override
    protected void initViews(View rootView) {
        ((TextView) rootView.findViewById(R.id.c4197_lion_dlg_notice_popup_title)).setText(title);
        ((TextView) rootView.findViewById(R.id.c4197_lion_dlg_notice_popup_content)).setText(Html.fromHtml(content));
        View detail = rootView.findViewById(R.id.c4197_lion_dlg_notice_popup_detail);
        detail.setVisibility(TextUtils.isEmpty(detailLink) ? View.GONE : View.VISIBLE);
        detail.setOnClickListener(this);
        rootView.findViewById(R.id.c4197_lion_dlg_notice_popup_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.c4197_lion_dlg_notice_popup_detail) {
            AccountNavigator.openWebPage(mContext, title, detailLink);
        }
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (dismissAction != null) {
            dismissAction.onDialogDismiss();
        }
    }
}
