package com.c4197.syvitec.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.syvitec.bean.OrderRecord;
import com.c4197.syvitec.utils.DateFormatter;
import com.c4197.syvitec.utils.ViewInflater;
import com.c4197.pay.sdk.user.R;

import java.util.List;

public class ChangeLogAdapter extends BaseListAdapter {

    public ChangeLogAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View newView(Context context, int i, View view) {
        return ViewInflater.inflate(mContext, R.layout.c4197_lion_layout_change_log);
    }

    @Override
    public void bindView(Context context, int i, View view) {
        OrderRecord record = (OrderRecord) data.get(i);
        TextView typeview = (TextView) view.findViewById(R.id.c4197_lion_layout_change_log_type);
        TextView numview = (TextView) view.findViewById(R.id.c4197_lion_layout_change_log_num);
        TextView timeview = (TextView) view.findViewById(R.id.c4197_lion_layout_change_log_time);

        typeview.setText(record.orderItem);
        numview.setText(mContext.getString(R.string.c4197_lion_text_user_wallet_balance_money, String.valueOf(record.orderMoney)));
        view.setOnClickListener(new ItemDetailClickListener(this, context, record));
        timeview.setText(DateFormatter.format(record.time));
    }
}
