/*
 * Text button that follows or unfollows one target id. setAttentionId must run first: it stores
 * the id and state, sets the label and installs the click handler. A click disables further
 * clicks, shows a loading dialog and hands off to subclass requests; in this code only
 * onAttentionRequestFailed makes the button clickable again. AttentionListener callbacks update
 * the label when the matching id changes, and the lifecycle registry closes the dialog when the
 * activity is destroyed.
 */
package com.c4197.syvitec.view.attention;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.syvitec.dialog.LoadingDialog;
import com.c4197.syvitec.lifecycle.ActivityDestroyable;
import com.c4197.syvitec.lifecycle.LifecycleRegistry;
import com.c4197.syvitec.observer.follow.AttentionListener;
import com.c4197.syvitec.utils.ActivityUtils;
import com.c4197.syvitec.utils.ToastUtils;

/**
 * 关注按钮，需与id绑定，即存在多个关注按钮时能够精准设置
 */
public abstract class AttentionBasicView extends TextView implements View.OnClickListener, AttentionListener, ActivityDestroyable {

    public AttentionBasicView(Context context, AttributeSet attrs) {
        super(context, attrs);
         // Registers for onActivityDestroy, which closes any open loading dialog.
         LifecycleRegistry.getInstance().register(context,this);
    }

    protected String attentionId;
    private boolean attention;

    public void setAttentionId(String targetId, boolean hasFollow) {
        this.attentionId = targetId;
        this.attention = hasFollow;
        refreshAttentionText(hasFollow);

        setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Blocks double taps while a request runs; onAttentionRequestFailed is the one place here
        // that re-enables them.
        setClickable(false);
        if (attention) {
            removeAttention();
        } else {
            addAttention();
        }
    }

    protected void addAttention() {
        showDlgLoading(getAddNoticeText());
    }

    protected void removeAttention() {
        showDlgLoading(getRemoveNoticeText());
    }

    /**
     * Returns what ActivityUtils.isFinishing reports for the context; onAttentionRequestFailed
     * returns early when it is true.
     */
    protected boolean isNetworkConnected() {
        return ActivityUtils.isFinishing(getContext());
    }

    protected void refreshAttentionText(boolean hasFollow) {
        attention = hasFollow;
        if (hasFollow) {
            setText(getShowAttentionEdText());
        } else {
            setText(getShowAttentionText());
        }
    }

    private LoadingDialog mDlgLoading;

    private void showDlgLoading(String msg) {
        // Closing first keeps at most one dialog referenced, so an earlier one is not left
        // showing.
        closeDlgLoading();

        mDlgLoading = new LoadingDialog(getContext(), msg);
        mDlgLoading.show();
    }

    void closeDlgLoading() {
        if (mDlgLoading != null) {
            mDlgLoading.dismiss();
            mDlgLoading = null;
        }
    }

    protected abstract String getAddNoticeText();

    protected abstract String getRemoveNoticeText();

    protected abstract String getShowAttentionEdText();

    protected abstract String getShowAttentionText();

    protected void onAttentionRequestFailed(String msg) {
        // When this is true, the dialog close, the toast and the clickable reset are all skipped.
        if (isNetworkConnected()) {
            return;
        }
        closeDlgLoading();

        ToastUtils.showToast(getContext(), msg);
        setClickable(true);
    }

    @Override
    public void onAttentionAdded(String id) {
        // Filters out broadcasts for other ids; a null id throws NullPointerException.
        if (id.equals(attentionId)) {
            refreshAttentionText(true);
        }
    }

    @Override
    public void onAttentionRemoved(String id) {
        if (id.equals(attentionId)) {
            refreshAttentionText(false);
        }
    }

    @Override
    public void onActivityDestroy() {
         closeDlgLoading();
    }
}
