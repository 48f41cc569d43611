package com.syvitec.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.syvitec.bean.GiftBean;
import com.c4197.pay.sdk.welfare.R;

/**
 * 积分兑换礼包前确认。
 */
public class TakeConfirmDialog extends BaseDialog implements View.OnClickListener {
    private GiftBean gift;
    private View.OnClickListener confirmListener;

    public TakeConfirmDialog(Context context, GiftBean gift, View.OnClickListener confirmListener) {
        super(context);
        this.gift = gift;
        this.confirmListener = confirmListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_dlg_gift_take_confirm;
    }

    @Override
    protected void initViews(View rootView) {
        ((TextView) rootView.findViewById(R.id.c4197_lion_dlg_gift_take_confirm_msg))
                .setText(mContext.getString(R.string.c4197_lion_text_gift_take_confirm, gift.exchangePoint));
        rootView.findViewById(R.id.c4197_lion_dlg_gift_take_confirm_sure).setOnClickListener(this);
        rootView.findViewById(R.id.c4197_lion_dlg_gift_take_confirm_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.c4197_lion_dlg_gift_take_confirm_sure && confirmListener != null) {
            confirmListener.onClick(v);
        }
    }
}
