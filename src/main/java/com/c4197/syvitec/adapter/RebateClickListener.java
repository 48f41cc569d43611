package com.c4197.syvitec.adapter;

import android.view.View;

import com.syvitec.bean.RebateInfo;
import com.c4197.syvitec.utils.RebateShareUtils;

class RebateClickListener implements View.OnClickListener {
    final RebateAdapter adapter;
    final RebateInfo rebate;

    RebateClickListener(RebateAdapter adapter, RebateInfo r) {
        this.adapter = adapter;
        this.rebate = r;
    }

    @Override
    public void onClick(View view) {
        RebateShareUtils.openDetail(adapter.getContext(), rebate.id);
    }
}
