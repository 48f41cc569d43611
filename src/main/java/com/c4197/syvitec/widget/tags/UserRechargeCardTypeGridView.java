/*
 * Card-type grid: each CardType becomes an inflated item whose name TextView shows the type name
 * and carries a CardTypeClickListener for its index, so taps flow back through typeClickListener.
 * Both spacings are 15dp.
 */
package com.c4197.syvitec.widget.tags;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.c4197.syvitec.utils.DensityUtils;
import com.c4197.syvitec.utils.ViewInflater;
import com.syvitec.bean.CardType;
import com.c4197.pay.sdk.user.R;

import java.util.List;

public class UserRechargeCardTypeGridView extends CustomTagsGridView {
    OnTypeItemClickListener typeClickListener;

    public UserRechargeCardTypeGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        horizontalSpacing = DensityUtils.dip2px(context, 15.0f);
        verticalSpacing = DensityUtils.dip2px(context, 15.0f);
    }

    /**
     * Items are appended to any already present, and the first is selected without notifying the
     * listener, unlike the value grid, which reports its first value.
     */
    public void setEntityRechargeCardValueBean(List<CardType> entities) {
        int entityCount = entities.size();
        for (int i = 0; i < entityCount; i++) {
            CardType entity = entities.get(i);
            View itemView = ViewInflater.inflate(getContext(), R.layout.c4197_lion_activity_user_recharge_card_item);
            TextView nameView = itemView.findViewById(R.id.c4197_lion_activity_user_recharge_card_item_name);
            nameView.setText(entity.name);
            nameView.setOnClickListener(new CardTypeClickListener(this, i));
            addView(itemView);
        }
        setSelection(0);
    }

    public void setOnTypeItemClick(OnTypeItemClickListener listener) {
        typeClickListener = listener;
    }

    @Override
    protected int getChildId() {
        return R.id.c4197_lion_activity_user_recharge_card_item_name;
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        // Dropping the listener on activity destroy stops later taps from reaching it.
        typeClickListener = null;
    }
}
