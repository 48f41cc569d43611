package com.c4197.syvitec.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvitec.bean.RebateInfo;
import com.c4197.syvitec.utils.ImageUtils;
import com.c4197.syvitec.utils.DateFormatter;
import com.c4197.syvitec.utils.ViewInflater;
import com.c4197.pay.sdk.welfare.R;

import java.util.List;

public class RebateAdapter extends BaseListAdapter {

    public RebateAdapter(Context context, List data) {
        super(context, data);
    }

    @Override
    public View newView(Context context, int position, View view) {
        return ViewInflater.inflate(mContext, R.layout.c4197_lion_item_my_rebate);
    }

    @Override
    public void bindView(Context context, int position, View view) {
        RebateInfo info = (RebateInfo) data.get(position);
        ImageView iconView = (ImageView) view.findViewById(R.id.c4197_item_my_rebate_icon);
        TextView nameView = (TextView) view.findViewById(R.id.c4197_item_my_rebate_name);
        TextView infoView = (TextView) view.findViewById(R.id.c4197_item_my_rebate_info);
        TextView statusView = (TextView) view.findViewById(R.id.c4197_item_my_rebate_status);
        TextView applyTimeView = (TextView) view.findViewById(R.id.c4197_item_my_rebate_apply_time);
        TextView tipView = (TextView) view.findViewById(R.id.c4197_item_my_rebate_tip);

        ImageUtils.displayImage(info.icon, iconView, ImageUtils.defaultOptions());
        nameView.setText(info.gfTitle);
        infoView.setText(getContext().getResources().getString(R.string.c4197_lion_text_game_bt_my_rebate_info, info.roleName, info.serverName));
        applyTimeView.setText(getContext().getResources().getString(R.string.c4197_lion_text_game_bt_my_rebate_apply_time, DateFormatter.format(info.applyDatetime)));
        tipView.setVisibility(View.GONE);
        if ("audited".equals(info.status)) {
            statusView.setTextColor(Color.parseColor("#2EE09F"));
            statusView.setText(R.string.c4197_lion_text_status_published);
            statusView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.c4197_lion_ic_status_published, 0, 0);
        } else if ("waitAudit".equals(info.status)) {
            statusView.setTextColor(Color.parseColor("#F7BC43"));
            statusView.setText(R.string.c4197_lion_text_status_draft);
            statusView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.c4197_lion_ic_status_draft, 0, 0);
        } else if ("rejected".equals(info.status)) {
            statusView.setTextColor(Color.parseColor("#A1AFB8"));
            statusView.setText(R.string.c4197_lion_text_status_rejected);
            statusView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.c4197_lion_ic_status_rejected, 0, 0);
            tipView.setText(info.auditRemark);
            tipView.setVisibility(View.VISIBLE);
        }

        view.setOnClickListener(new RebateClickListener(this, info));
    }
}
