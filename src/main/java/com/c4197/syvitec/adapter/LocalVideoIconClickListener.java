/*
 * Forwards a tap on a video's thumbnail to onPlay with the item captured at bind time. Does
 * nothing when the adapter has no listener.
 */
package com.c4197.syvitec.adapter;

import android.view.View;

import com.syvitec.bean.BannerItem;

class LocalVideoIconClickListener implements View.OnClickListener {

    final LocalVideoAdapter owner;
    private final BannerItem item;

    LocalVideoIconClickListener(LocalVideoAdapter localVideoAdapter, BannerItem item) {
        this.owner = localVideoAdapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onPlay(item);
        }
    }
}
