package com.c4197.syvitec.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.syvitec.bean.RebateData;
import com.c4197.syvitec.utils.ViewInflater;
import com.c4197.pay.sdk.welfare.R;

import java.util.List;

public class GameRebateAdapter extends BaseListAdapter {

    public GameRebateAdapter(Context context, List data) {
        super(context, data);
    }

    @Override
    public View newView(Context context, int position, View view) {
        return ViewInflater.inflate(mContext, R.layout.c4197_lion_item_game_rebate);
    }

    @Override
    public void bindView(Context context, int position, View view) {
        RebateData data = (RebateData) this.data.get(position);
        TextView titleView = (TextView) view.findViewById(R.id.c4197_lion_item_game_rebate_title);
        TextView contentView = (TextView) view.findViewById(R.id.c4197_lion_item_game_rebate_content);
        TextView btView = (TextView) view.findViewById(R.id.c4197_lion_item_game_rebate_btn);
        TextView freshView = (TextView) view.findViewById(R.id.c4197_lion_item_game_rebate_status);
        titleView.setText(data.activityTitle);
        contentView.setText(Html.fromHtml(data.activityContent));
        freshView.setVisibility(data.scheduleStatus == 0 ? View.VISIBLE : View.GONE);
        if (data.timeState == 0) {
            btView.setText(R.string.c4197_lion_text_un_open);
            btView.setTextColor(getContext().getResources().getColor(R.color.c4197_lion_common_text_gray));
            btView.setBackgroundResource(R.drawable.c4197_lion_shape_common_circle_eeeeee);
            bindButton(btView, getContext(), data, 0);
        } else if (data.timeState == 1) {
            if (data.scheduleStatus == 1 || data.scheduleStatus == 2) {
                btView.setBackgroundResource(R.drawable.c4197_lion_common_circle_red_selector);
                btView.setTextColor(getContext().getResources().getColor(R.color.c4197_lion_common_white));
                btView.setText(R.string.c4197_lion_text_apply_rebate);
                bindButton(btView, getContext(), data, 1);
            } else if (data.scheduleStatus == 3) {
                btView.setBackgroundResource(R.drawable.c4197_lion_common_circle_red_selector);
                btView.setTextColor(getContext().getResources().getColor(R.color.c4197_lion_common_white));
                btView.setText(R.string.c4197_lion_text_customer_rebate);
                bindButton(btView, getContext(), data, 3);
            } else {
                btView.setTextColor(getContext().getResources().getColor(R.color.c4197_lion_common_basic_red));
                btView.setBackgroundResource(R.drawable.c4197_lion_shape_common_circle_eeeeee);
                btView.setText(R.string.c4197_lion_text_check_detail);
                bindButton(btView, getContext(), data, 0);
            }
        } else if (data.timeState == 2) {
            btView.setTextColor(getContext().getResources().getColor(R.color.c4197_lion_common_text_gray));
            btView.setBackgroundResource(R.drawable.c4197_lion_shape_common_circle_eeeeee);
            btView.setText(R.string.c4197_lion_text_find_activity_end);
            bindButton(btView, getContext(), data, 0);
        }
        view.setOnClickListener(new GameRebateClickListener(this, data));
    }

    private void bindButton(View btView, Context context, RebateData data, int action) {
        btView.setOnClickListener(new RebateButtonClickListener(this, action, context, data));
    }

}
