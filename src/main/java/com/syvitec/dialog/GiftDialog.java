package com.syvitec.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.c4197.syvitec.callback.ResultListener;
import com.c4197.syvitec.utils.PhoneUtils;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.pay.sdk.welfare.R;

/**
 * 领取礼包需要验证手机号（服务端 3506）：输入手机号后交给 ResultListener 重新领取。
 */
public class GiftDialog extends BaseDialog implements View.OnClickListener {
    private ResultListener listener;
    private EditText phoneInput;

    public GiftDialog(Context context) {
        super(context);
    }

    public GiftDialog setListener(ResultListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_dlg_gift_phone;
    }

    @Override
    protected void initViews(View rootView) {
        phoneInput = (EditText) rootView.findViewById(R.id.c4197_lion_dlg_gift_phone_input);
        rootView.findViewById(R.id.c4197_lion_dlg_gift_phone_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String phone = phoneInput.getText().toString().trim();
        if (!PhoneUtils.isPhoneNumber(phone)) {
            ToastUtils.showToast(mContext, "请输入正确的手机号");
            return;
        }
        if (listener != null) {
            listener.onResult("", phone);
        }
    }
}
