package com.c4197.syvitec.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.syvitec.bean.AccountInfo;
import com.c4197.syvitec.listener.ChoiceListener;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.sdk.SDK;
import com.c4197.syvitec.utils.ViewInflater;

import java.util.List;

public class SubsidiaryAdapter extends BaseListAdapter {

    ChoiceListener listener;

    public SubsidiaryAdapter(Context context, List data, ChoiceListener listener) {
        super(context, data);
        this.listener = listener;
    }

    @Override
    public View newView(Context context, int i, View view) {
        return ViewInflater.inflate(mContext, R.layout.c4197_lion_subsidiary_item);
    }

    @Override
    public void bindView(Context context, int i, View view) {
        AccountInfo info = (AccountInfo) data.get(i);
        TextView nameView = (TextView) view.findViewById(R.id.c4197_lion_subsidiary_item_name);
        nameView.setText(info.name);
        TextView statusView = (TextView) view.findViewById(R.id.c4197_lion_subsidiary_item_status);

        if (info.isDefault) {
            statusView.setVisibility(View.VISIBLE);
            statusView.setText(R.string.c4197_lion_text_subsidiary_recent_login);
            statusView.setTextColor(SDK.getInstance().getApplication().getResources().getColor(R.color.c4197_lion_common_basic_red));
            statusView.setBackgroundResource(R.drawable.c4197_lion_shape_ffecea);
        } else if (TextUtils.equals(info.status, "ban")
                || TextUtils.equals(info.status, "freeze")) {
            statusView.setVisibility(View.VISIBLE);
            statusView.setText(TextUtils.equals(info.status, "freeze") ? R.string.c4197_lion_text_subsidiary_freeze :
                    R.string.c4197_lion_text_subsidiary_ban);
            statusView.setTextColor(SDK.getInstance().getApplication().getResources().getColor(R.color.c4197_lion_common_white));
            statusView.setBackgroundResource(R.drawable.c4197_lion_shape_b0b0b0);
        } else {
            statusView.setVisibility(View.INVISIBLE);
        }

        view.findViewById(R.id.c4197_lion_subsidiary_item_enter).setOnClickListener(new SubsidiaryClickListener(this, info));
    }
}
