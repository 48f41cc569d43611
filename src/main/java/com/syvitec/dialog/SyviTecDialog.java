package com.syvitec.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.c4197.pay.sdk.user.R;
import com.syvitec.bean.PaymentInfo;

/**
 * CC币支付面板：订单金额与CC币余额，余额足够时可确认支付；取消走 OnCancelListener
 */
public class SyviTecDialog extends BaseDialog implements View.OnClickListener {

    private final PaymentInfo paymentInfo;
    private final OnConfirmListener listener;

    public SyviTecDialog(Context context, PaymentInfo paymentInfo, OnConfirmListener listener) {
        super(context);
        this.paymentInfo = paymentInfo;
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_dlg_syvitec_pay;
    }

    @Override
    protected void initViews(View rootView) {
        ((TextView) rootView.findViewById(R.id.c4197_lion_dlg_syvitec_pay_price))
                .setText(mContext.getString(R.string.c4197_lion_dlg_syvitec_pay_price, String.valueOf(paymentInfo.payPrice)));
        ((TextView) rootView.findViewById(R.id.c4197_lion_dlg_syvitec_pay_balance))
                .setText(mContext.getString(R.string.c4197_lion_dlg_syvitec_pay_balance, String.valueOf(paymentInfo.ccplayMoney)));
        View sure = rootView.findViewById(R.id.c4197_lion_dlg_sure);
        sure.setEnabled(paymentInfo.ccplayMoney >= paymentInfo.payPrice);
        sure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }
}
