package com.c4197.syvitec.app.base;

import com.c4197.syvitec.R;
import com.syvitec.dialog.LoadingDialog;

/**
 * 可弹出加载对话框的页面
 */
public abstract class BaseDlgLoadingFragmentActivity extends BaseHandlerFragmentActivity {

    private LoadingDialog mDlgLoading;

    public void showDlgLoading() {
        showDlgLoading(getString(R.string.c4197_lion_dlg_loading));
    }

    public void showDlgLoading(String msg) {
        showDlgLoading(msg, true);
    }

    public void showDlgLoading(String msg, boolean cancelable) {
        if (isFinishing()) {
            return;
        }
        closeDlgLoading();
        mDlgLoading = new LoadingDialog(this, msg).applyCancelable(cancelable);
        mDlgLoading.show();
    }

    public void closeDlgLoading() {
        if (mDlgLoading != null) {
            mDlgLoading.dismiss();
            mDlgLoading = null;
        }
    }

    @Override
    protected final void release_BaseHandlerFragmentActivity() {
        closeDlgLoading();
        release_BaseDlgLoadingFragmentActivity();
    }

    protected void release_BaseDlgLoadingFragmentActivity() {
    }
}
