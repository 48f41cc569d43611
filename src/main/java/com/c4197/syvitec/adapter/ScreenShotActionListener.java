package com.c4197.syvitec.adapter;

import com.syvitec.bean.BannerItem;

public interface ScreenShotActionListener {
    void onItemClick(int position);

    void onSee(BannerItem item);

    void onDelete(BannerItem item);

    void onShare(BannerItem item);
}
