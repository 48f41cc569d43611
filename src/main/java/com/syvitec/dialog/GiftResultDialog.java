package com.syvitec.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.c4197.syvitec.utils.ClipboardUtils;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.pay.sdk.welfare.R;

/**
 * 领取/淘号结果：显示礼包码，可复制。
 */
public class GiftResultDialog extends BaseDialog implements View.OnClickListener {
    private String title;
    private String code;
    private String msg;

    public GiftResultDialog(Context context, String title, String code, String msg) {
        super(context);
        this.title = title;
        this.code = code;
        this.msg = msg;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_dlg_gift_result;
    }

    @Override
    protected void initViews(View rootView) {
        ((TextView) rootView.findViewById(R.id.c4197_lion_dlg_gift_result_title)).setText(title);
        ((TextView) rootView.findViewById(R.id.c4197_lion_dlg_gift_result_msg)).setText(msg);
        ((TextView) rootView.findViewById(R.id.c4197_lion_dlg_gift_result_code)).setText(code);
        rootView.findViewById(R.id.c4197_lion_dlg_gift_result_copy).setOnClickListener(this);
        rootView.findViewById(R.id.c4197_lion_dlg_gift_result_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.c4197_lion_dlg_gift_result_copy) {
            ClipboardUtils.copy(mContext, code);
            ToastUtils.showToast(mContext, mContext.getString(R.string.c4197_lion_toast_gift_code_copied));
        }
        dismiss();
    }
}
