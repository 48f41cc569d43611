package com.c4197.syvitec.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvitec.bean.OrderCoupon;
import com.c4197.syvitec.utils.ViewInflater;
import com.c4197.pay.sdk.user.R;

import java.util.List;

public class CouponAdapter extends BaseListAdapter {

    private String selectedId = "";

    public CouponAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View newView(Context context, int i, View view) {
        return ViewInflater.inflate(mContext, R.layout.c4197_lion_activity_available_coupon_item);
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    public void bindView(Context context, int i, View view) {
        OrderCoupon item = (OrderCoupon) data.get(i);
        CouponViewHolder holder;
        if (view.getTag() == null) {
            holder = new CouponViewHolder(this);
            view.setTag(holder);

            holder.nameView = (TextView) view.findViewById(R.id.c4197_lion_activity_user_coupon_item_name);
            holder.timeView = (TextView) view.findViewById(R.id.c4197_lion_activity_user_coupon_item_time);
            holder.gameNameView = (TextView) view.findViewById(R.id.c4197_lion_activity_user_coupon_item_game_name);
            holder.useNoticeView = (TextView) view.findViewById(R.id.c4197_lion_activity_user_coupon_item_use_notice);
            holder.icon = (ImageView) view.findViewById(R.id.c4197_lion_activity_user_coupon_item_iv);
            holder.contentLayout = (LinearLayout) view.findViewById(R.id.c4197_lion_activity_user_coupon_item_content);
            holder.separableView = (TextView) view.findViewById(R.id.c4197_lion_activity_user_coupon_item_separable);
        } else {
            holder = (CouponViewHolder) view.getTag();
        }
        holder.nameView.setText(mContext.getString(R.string.c4197_lion_text_game_coupon_1, String.valueOf(item.balance)));
        holder.timeView.setText(mContext.getString(R.string.c4197_lion_text_game_coupon_2, item.expiryDatetime));
        holder.gameNameView.setText(item.packageTitle);
        String value = !TextUtils.isEmpty(item.limitValues) ? item.limitValues : "0.0";
        holder.useNoticeView.setText(mContext.getString(R.string.c4197_lion_text_game_coupon_3, value));
        holder.icon.setSelected(selectedId.equals(item.couponCode));
        holder.separableView.setVisibility(item.separable ? View.VISIBLE : View.GONE);

        if (!TextUtils.isEmpty(item.expiryDatetime) && !item.expiryDatetime.equals("null")) {
            holder.contentLayout.setBackgroundResource(R.color.c4197_lion_common_basic_red);
        } else {
            holder.contentLayout.setBackgroundResource(R.color.c4197_lion_common_yellow);
        }
    }
}
