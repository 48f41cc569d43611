/*
 * Card-value grid that replaces its items with one inflated TextView item per CardValue. Each item
 * is wired to a CardValueClickListener that reports that value's code, and the first item is
 * preselected. Both spacings are 15dp.
 */
package com.c4197.syvitec.widget.tags;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.c4197.syvitec.utils.DensityUtils;
import com.c4197.syvitec.utils.ViewInflater;
import com.syvitec.bean.CardValue;
import com.c4197.pay.sdk.user.R;

import java.util.List;

public class UserRechargeCardValueGridView extends CustomTagsGridView {
    OnValueItemClickListener valueClickListener;

    public UserRechargeCardValueGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        horizontalSpacing = DensityUtils.dip2px(context, 15.0f);
        verticalSpacing = DensityUtils.dip2px(context, 15.0f);
    }

    public void setEntityRechargeCardValueBean(List<CardValue> cardValues) {
        removeAllViews();
        int cardCount = cardValues.size();
        for (int index = 0; index < cardCount; index++) {
            CardValue entity = cardValues.get(index);
            View cardView = ViewInflater.inflate(getContext(), R.layout.c4197_lion_activity_user_recharge_card_item);
            TextView nameView = cardView.findViewById(R.id.c4197_lion_activity_user_recharge_card_item_name);
            nameView.setText(entity.name);
            nameView.setOnClickListener(new CardValueClickListener(this, index, entity));
            addView(cardView);
            // The first value's code is reported while loading, so a listener set before this call
            // learns the default choice, while one set afterwards only hears taps. An empty list
            // reports nothing, and setSelection(0) then marks nothing.
            if (index == 0 && valueClickListener != null) {
                valueClickListener.onValueSelected(entity.code);
            }
        }
        setSelection(0);
    }

    public void setOnValueItemClick(OnValueItemClickListener listener) {
        valueClickListener = listener;
    }

    @Override
    protected int getChildId() {
        return R.id.c4197_lion_activity_user_recharge_card_item_name;
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        // Cleared on activity destroy so later taps reach no listener.
        valueClickListener = null;
    }
}
