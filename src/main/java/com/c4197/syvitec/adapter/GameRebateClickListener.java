package com.c4197.syvitec.adapter;

import android.view.View;

import com.syvitec.bean.RebateData;
import com.c4197.syvitec.utils.RebateShareUtils;

class GameRebateClickListener implements View.OnClickListener {
    final GameRebateAdapter adapter;
    final RebateData rebate;

    GameRebateClickListener(GameRebateAdapter adapter, RebateData rebate) {
        this.adapter = adapter;
        this.rebate = rebate;
    }

    @Override
    public void onClick(View view) {
        RebateShareUtils.openRebate(adapter.getContext(), rebate);
    }
}
