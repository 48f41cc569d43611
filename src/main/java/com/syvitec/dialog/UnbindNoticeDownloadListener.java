/*
 * Dismisses UnbindNoticeDialog, then launches the fixed app when the dialog found it installed, or
 * otherwise opens the configured share-or-update link.
 */
package com.syvitec.dialog;

import android.view.View;

import com.c4197.syvitec.request.ConfigLoadRequest;
import com.c4197.syvitec.utils.ActivityUtils;

/**
 * Download / Open button in UnbindNoticeDialog.
 */
class UnbindNoticeDownloadListener implements View.OnClickListener {

    final UnbindNoticeDialog dialog;

    UnbindNoticeDownloadListener(UnbindNoticeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        // Launch or open failures are caught and printed; the dialog is already dismissed by then.
        try {
            if (this.dialog.appInfo != null) {
                ActivityUtils.launchApp(this.dialog.getContext(), "com.market4197.discount");
            } else {
                ActivityUtils.openUrl(this.dialog.getContext(), ConfigLoadRequest.getShareOrUpdateChongchongLink(this.dialog.getContext()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
