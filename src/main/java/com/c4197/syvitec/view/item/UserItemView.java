/*
 * Base user center row that forwards showDlgLoading and closeDlgLoading to an injected
 * LoadingDialogListener and does nothing while none is set; onActivityDestroy drops the listener
 * after the parent cleanup.
 */
package com.c4197.syvitec.view.item;

import android.content.Context;
import android.util.AttributeSet;

import com.c4197.syvitec.callback.LoadingDialogListener;

public class UserItemView extends NoticeView implements LoadingDialogListener {

    public UserItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private LoadingDialogListener loadingListener;

    public void setOnDlgLoadingAction(LoadingDialogListener mLoadingListener) {
        // May be replaced or set to null at any time, since each forwarding call checks it.
        this.loadingListener = mLoadingListener;
    }

    @Override
    public void showDlgLoading(String msg) {
        if (loadingListener != null) {
            loadingListener.showDlgLoading(msg);
        }
    }

    @Override
    public void closeDlgLoading() {
        if (loadingListener != null) {
            loadingListener.closeDlgLoading();
        }
    }

    @Override
    public void onActivityDestroy() {
         super.onActivityDestroy();
        loadingListener = null;
    }

}
