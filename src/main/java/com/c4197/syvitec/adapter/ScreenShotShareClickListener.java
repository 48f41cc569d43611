package com.c4197.syvitec.adapter;

import android.view.View;

import com.syvitec.bean.BannerItem;

class ScreenShotShareClickListener implements View.OnClickListener {
    final ScreenShotAdapter adapter;
    final BannerItem item;

    ScreenShotShareClickListener(ScreenShotAdapter adapter, BannerItem i) {
        this.adapter = adapter;
        this.item = i;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.listener != null) {
            adapter.listener.onShare(item);
            adapter.clearSelection();
        }
    }
}
