package com.c4197.syvitec.adapter;

import android.view.View;

import com.syvitec.bean.AccountInfo;

class SubsidiaryClickListener implements View.OnClickListener {
    final SubsidiaryAdapter adapter;
    final AccountInfo subsidiary;

    SubsidiaryClickListener(SubsidiaryAdapter adapter, AccountInfo subsidiary) {
        this.adapter = adapter;
        this.subsidiary = subsidiary;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onChoice(subsidiary);
        }
    }
}
