/*
 * Runnable that removes the first invisible or gone child of the activity's item grid and then
 * asks the grid to lay itself out again.
 */
package com.c4197.syvitec.app;

import android.view.View;

class ChildViewCleaner implements Runnable {
    final SyviTecUserCenterActivity activity;

    ChildViewCleaner(SyviTecUserCenterActivity userCenterActivity) {
        activity = userCenterActivity;
    }

    @Override
    public void run() {

        for (int i = 0; i < activity.itemGrid.getChildCount(); i++) {
            View child = activity.itemGrid.getChildAt(i);
            if (child.getVisibility() == View.INVISIBLE || child.getVisibility() == View.GONE) {
                activity.itemGrid.removeView(child);
                // Stopping after one removal avoids the index shift that removing inside the loop
                // would cause; any later hidden children are left in place.
                break;
            }
        }

        //刷新
        activity.itemGrid.requestLayout();
    }
}
