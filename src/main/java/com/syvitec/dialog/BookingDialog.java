package com.syvitec.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.c4197.pay.sdk.welfare.R;

/**
 * 礼包预约成功，提示开放领取的时间。
 */
public class BookingDialog extends BaseDialog implements View.OnClickListener {
    private String time;

    public BookingDialog(Context context, String time) {
        super(context);
        this.time = time;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_dlg_gift_booking;
    }

    @Override
    protected void initViews(View rootView) {
        ((TextView) rootView.findViewById(R.id.c4197_lion_dlg_gift_booking_msg))
                .setText(mContext.getString(R.string.c4197_lion_text_gift_booking_success, time));
        rootView.findViewById(R.id.c4197_lion_dlg_gift_booking_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
