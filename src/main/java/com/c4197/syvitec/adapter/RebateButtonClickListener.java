package com.c4197.syvitec.adapter;

import android.content.Context;
import android.view.View;

import com.syvitec.bean.ClickAction;
import com.syvitec.bean.RebateData;
import com.c4197.syvitec.utils.PageUtils;
import com.c4197.syvitec.utils.RebateShareUtils;
import com.c4197.syvitec.utils.config.UserSession;

class RebateButtonClickListener implements View.OnClickListener {
    final GameRebateAdapter adapter;
    final int action;
    final Context context;
    final RebateData data;

    RebateButtonClickListener(GameRebateAdapter adapter, int action, Context context, RebateData data) {
        this.adapter = adapter;
        this.action = action;
        this.context = context;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        if (action == 3) {
            ClickAction clickAction = UserSession.getInstance().getClickAction("SDK_\u8fd4\u5229");
            if (clickAction.isNone()) {
                PageUtils.openPage(adapter.getContext());
            } else {
                clickAction.performAction(context);
            }
        } else if (action == 1 || action == 2) {
            RebateShareUtils.openRebate(context, data, 1);
        } else {
            RebateShareUtils.openRebate(adapter.getContext(), data);
        }
    }
}
