/*
 * Binds each CouponInfo to a coupon card showing the balance in the name, a formatted time, the
 * package title, the minimum spend, the usage instructions and a status mark. The checked flag
 * hides the usage-notes toggle and moves the separability notice to the bottom-start corner. Each
 * bind attaches a CouponExpandListener, which expands or collapses the instructions section and
 * flips its arrow.
 */
package com.c4197.syvitec.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvitec.bean.CouponInfo;
import com.c4197.syvitec.utils.DateFormatter;
import com.c4197.syvitec.utils.ViewInflater;
import com.c4197.pay.sdk.user.R;

import java.util.List;

public class UserCouponAdapter extends BaseListAdapter {

    /**
     * When true, rows are drawn without the notes toggle. A change takes effect only at the next
     * bind, so call notifyDataSetChanged after changing it.
     */
    private boolean checked;

    public UserCouponAdapter(Context context, List list) {
        super(context, list);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public View newView(Context context, int position, View convertView) {
        return ViewInflater.inflate(mContext, R.layout.c4197_lion_activity_user_coupon_item);
    }

    @Override
    public void bindView(Context context, int position, View view) {
        CouponInfo couponInfo = (CouponInfo) data.get(position);
        TextView nameTV = (TextView) view.findViewById(R.id.c4197_lion_activity_user_coupon_item_name);
        TextView timeTV = (TextView) view.findViewById(R.id.c4197_lion_activity_user_coupon_item_time);
        TextView packageNameTV = (TextView) view.findViewById(R.id.c4197_lion_activity_user_coupon_item_game_name);
        TextView useTV = (TextView) view.findViewById(R.id.c4197_lion_activity_user_coupon_item_use_notice);
        ImageView statusTV = (ImageView) view.findViewById(R.id.c4197_lion_activity_user_coupon_item_status);
        TextView noticeTV = (TextView) view.findViewById(R.id.c4197_lion_activity_user_coupon_item_notice);
        TextView noticeUseTV = (TextView) view.findViewById(R.id.c4197_lion_activity_user_coupon_item_notice_use);
        View useLayout = view.findViewById(R.id.c4197_layout_game_coupon_item_use_notice_layout);
        TextView incurredTV = (TextView) view.findViewById(R.id.c4197_lion_activity_user_coupon_item_notice_tv);
        View leftL = view.findViewById(R.id.c4197_lion_activity_user_coupon_item_left);

        // couponBalance fills the format argument of the name string resource.
        nameTV.setText(context.getResources().getString(R.string.c4197_lion_text_game_coupon_1, couponInfo.couponBalance));
        String date = DateFormatter.format(couponInfo.time, true);
        timeTV.setText(mContext.getString(R.string.c4197_lion_text_game_coupon_2, date));
        packageNameTV.setText(couponInfo.packageTitle);

        // A null or empty limitValue falls back to "0.0", so the usage text always has a number.
        String limit = "0.0";
        if (!TextUtils.isEmpty(couponInfo.limitValue)) {
            limit = couponInfo.limitValue;
        }
        useTV.setText(mContext.getString(R.string.c4197_lion_text_how_many_use, limit));

        // For separable coupons the notice is made INVISIBLE rather than GONE, so it keeps its
        // space in the layout.
        if (couponInfo.separable) {
            noticeTV.setVisibility(View.INVISIBLE);
        } else {
            noticeTV.setVisibility(View.VISIBLE);
        }

        noticeUseTV.setVisibility(checked ? View.INVISIBLE : View.VISIBLE);
        if (checked) {
            // Replaces the notice's layout params with wrap-content FrameLayout params anchored
            // bottom-start. Params are set only on this branch, so a recycled row keeps the params
            // from an earlier checked bind.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.BOTTOM | Gravity.START;
            noticeTV.setLayoutParams(layoutParams);
        }

        // Only statuses 0 and 2 change the card. Status 2 shows the out-of-date mark, grays the
        // package and name text, and marks the left panel selected.
        switch (couponInfo.status) {
            case 0:
                // A resource id of 0 clears the image.
                statusTV.setImageResource(0);
                break;
            case 2:
                statusTV.setImageResource(R.drawable.c4197_lion_user_coupon_be_out_data);
                packageNameTV.setTextColor(mContext.getResources().getColor(R.color.c4197_lion_common_text_gray));
                nameTV.setTextColor(mContext.getResources().getColor(R.color.c4197_lion_common_text_gray));
                leftL.setSelected(true);
                break;
        }
        incurredTV.setText(couponInfo.instructions);
        // Bind never changes the section's visibility, so the arrow is matched to whatever
        // expanded or collapsed state the view already has.
        if (useLayout.getVisibility() == View.VISIBLE) {
            noticeUseTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.c4197_lion_arrow_small_top_gray, 0);
        } else {
            noticeUseTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.c4197_lion_arrow_small_bottom_gray, 0);
        }
        // A new listener on each bind captures this row's own section and toggle views.
        noticeUseTV.setOnClickListener(new CouponExpandListener(this, useLayout, noticeUseTV));
    }
}
