/*
 * Actions the local video list reports: row taps after a selection toggle, delete from the menu,
 * play from the thumbnail, and post.
 */
package com.c4197.syvitec.adapter;

import com.syvitec.bean.BannerItem;

public interface LocalVideoListener {
    void onItemClick(int position);

    void onDelete(BannerItem item);

    void onPlay(BannerItem item);

    void onPost(BannerItem item);
}
