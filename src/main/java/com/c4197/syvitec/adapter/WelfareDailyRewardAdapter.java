/*
 * Shows WelfareCoupon rewards as selectable cards. Pending rewards show a large bold count
 * followed by a small unit suffix. Received rewards show a money amount with a spend condition, an
 * optional red tip, an optional days limit and a recommend badge. Receivable rewards get a click
 * listener that reports the position to WelfareItemListener. All others are locked to the plain
 * background and made non-clickable. Selection comes from each item's selected flag, which this
 * adapter only reads.
 */
package com.c4197.syvitec.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvitec.bean.WelfareCoupon;
import com.c4197.syvitec.utils.ClearIconBinder;
import com.c4197.syvitec.utils.DensityUtils;
import com.c4197.syvitec.utils.ViewInflater;
import com.c4197.pay.sdk.user.R;

import java.util.List;

public class WelfareDailyRewardAdapter extends BaseListAdapter {

    /**
     * Package-private so WelfareItemClickListener can read it. release sets it to null.
     */
    WelfareItemListener listener;
    /**
     * Holds the card view of the most recently bound row and is overwritten on every bind.
     */
    private View itemL;

    public WelfareDailyRewardAdapter(Context context, List list) {
        super(context, list);
    }

    public void setListener(WelfareItemListener listener) {
        this.listener = listener;
    }

    @Override
    public View newView(Context context, int position, View convertView) {
        return ViewInflater.inflate(mContext, R.layout.c4197_lion_layout_welfare_daily_reward_item);
    }

    @Override
    public void bindView(Context context, int position, View view) {
        WelfareCoupon dailyReward = (WelfareCoupon) data.get(position);

        TextView valueTV = view.findViewById(R.id.c4197_lion_layout_welfare_daily_reward_item_value);
        TextView nameTV = view.findViewById(R.id.c4197_lion_layout_welfare_daily_reward_item_name);
        TextView valueUseTV = view.findViewById(R.id.c4197_lion_layout_welfare_daily_reward_item_value_use_limit);
        TextView valueTimeTV = view.findViewById(R.id.c4197_lion_layout_welfare_daily_reward_item_value_time_limit);
        ImageView bgView = view.findViewById(R.id.c4197_lion_layout_welfare_daily_reward_item_bg);
        ImageView recommendView = view.findViewById(R.id.c4197_lion_layout_welfare_daily_reward_item_recommend);
        itemL = view.findViewById(R.id.c4197_lion_layout_welfare_daily_reward_item);
        itemL.setTag(position);
        // The background follows the item's selected flag. For non-receivable items it is set
        // again further down, which overrides this choice.
        if (dailyReward.selected) {
            itemL.setBackgroundResource(R.drawable.c4197_lion_welfare_card_reward_item_select_bg);
        } else {
            itemL.setBackgroundResource(R.drawable.c4197_lion_welfare_card_reward_item_bg);
        }
        if (dailyReward.isPending()) {
            // Spans split the text at value.length(): the value part gets a 22dp bold span and the
            // suffix an 11dp span. For example, value "30" gives three characters, where indices 0
            // to 2 are 22dp bold and 2 to 3 is the 11dp suffix.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(String.format("%s个", dailyReward.value));
            // dip2px converts dp to pixels, because AbsoluteSizeSpan with a single int argument
            // takes pixels.
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(getContext(), 22)),
                    0, dailyReward.value.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD),
                    0, dailyReward.value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(getContext(), 11)),
                    dailyReward.value.length(), spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            valueTV.setText(spannableStringBuilder);
            nameTV.setVisibility(View.VISIBLE);
            valueUseTV.setVisibility(View.GONE);
            valueTimeTV.setVisibility(View.GONE);
            recommendView.setVisibility(View.GONE);
            bgView.setBackgroundResource(R.drawable.c4197_lion_welfare_coin_select);
        } else if (dailyReward.isReceived()) {
            nameTV.setVisibility(View.GONE);
            // Uses the same span split as the pending branch, applied to the wallet balance
            // string. Spans start at index 0, so this assumes the formatted text begins with the
            // value.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(String.format(
                    getContext().getResources().getString(R.string.c4197_lion_text_user_wallet_balance_money),
                    dailyReward.value));
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(getContext(), 22)),
                    0, dailyReward.value.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD),
                    0, dailyReward.value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(getContext(), 11)),
                    dailyReward.value.length(), spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            valueTV.setText(spannableStringBuilder);
            // amountCondition is converted with String.valueOf before it is formatted into the
            // spend-condition string.
            valueUseTV.setText(String.format(
                    getContext().getResources().getString(R.string.c4197_lion_text_welfare_how_many_use),
                    String.valueOf(dailyReward.amountCondition)));
            if (dailyReward.hasTipText()) {
                // The tip is wrapped in parentheses and colored red by ClearIconBinder.colorText
                // before it is appended.
                valueUseTV.append(ClearIconBinder.colorText(String.format("(%s)",dailyReward.tipText),getContext().getResources().getColor(R.color.c4197_lion_common_basic_red)));
            }
            valueUseTV.setVisibility(View.VISIBLE);
            // A null or empty days value hides the time-limit line.
            if (TextUtils.isEmpty(dailyReward.days)) {
                valueTimeTV.setVisibility(View.GONE);
            } else {
                valueTimeTV.setText(String.format(getContext().getResources().getString(R.string.c4197_lion_text_welfare_card_time_limit),
                        dailyReward.days));
                valueTimeTV.setVisibility(View.VISIBLE);
            }
            // The recommend badge shows only for received rewards that are also receivable and
            // carry tip text.
            recommendView.setVisibility(dailyReward.isReceivable() && dailyReward.hasTipText() ? View.VISIBLE : View.GONE);
            bgView.setBackgroundResource(R.drawable.c4197_lion_welfare_coupon_select);
        }
        if (dailyReward.isReceivable()) {
            // The row view is marked selected when the item is not selected, and the reverse.
            view.setSelected(!dailyReward.selected);
            view.setOnClickListener(new WelfareItemClickListener(this,position));
        } else {
            // Clearing the listener matters because a recycled view may still carry one from a
            // receivable item.
            view.setOnClickListener(null);
            bgView.setSelected(true);
            itemL.setBackgroundResource(R.drawable.c4197_lion_welfare_card_reward_item_bg);
            itemL.setSelected(true);
            itemL.setClickable(false);
        }
    }

    @Override
    public void release() {
        // Also drops the listener, so later clicks report nothing.
        super.release();
        listener = null;
    }
}
