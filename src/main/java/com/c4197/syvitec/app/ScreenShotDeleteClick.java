/*
 * Deletes one screenshot from the list screen. It closes the dialog, removes the file at the
 * item's label path, drops the item from the list and refreshes the adapter. Once no items remain,
 * it switches to the empty view.
 */
package com.c4197.syvitec.app;

import android.view.View;

import com.syvitec.bean.BannerItem;

import java.io.File;

final class ScreenShotDeleteClick implements View.OnClickListener {

    final ScreenShotListActivity activity;
    final BannerItem item;

    ScreenShotDeleteClick(ScreenShotListActivity activity, BannerItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        activity.dismissDialog();
        new File(item.label).delete();
        activity.screenShots.remove(item);
        activity.adapter.notifyDataSetChanged();
        if (activity.screenShots.isEmpty()) {
            activity.showEmpty();
        }
    }
}
