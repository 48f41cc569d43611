package com.c4197.syvitec.app.base;

import android.view.View;
import android.view.ViewGroup;

import com.c4197.syvitec.widget.LoadingLayout;
import com.c4197.syvitec.widget.RetryListener;

/**
 * 带加载状态的页面：getRootId() 指定的视图(默认整个内容区)上叠加加载中/失败/空数据，失败时点击重新 loadData
 */
public abstract class BaseLoadingFragmentActivity extends BaseTitleFragmentActivity implements RetryListener {

    protected LoadingLayout mLoadingLayout;

    /**
     * 被加载状态覆盖的视图 id，0 表示整个内容区
     */
    protected int getRootId() {
        return 0;
    }

    @Override
    protected final void initViews_BaseTitleFragmentActivity() {
        View root = getRootId() != 0 ? findViewById(getRootId()) : null;
        if (root == null) {
            root = mActionbarBasic.getChildAt(mActionbarBasic.getChildCount() - 1);
        }
        ViewGroup parent = (ViewGroup) root.getParent();
        int index = parent.indexOfChild(root);
        ViewGroup.LayoutParams params = root.getLayoutParams();
        parent.removeView(root);
        mLoadingLayout = new LoadingLayout(mContext);
        mLoadingLayout.setContentView(root);
        mLoadingLayout.setRetryListener(this);
        parent.addView(mLoadingLayout, index, params);
        initViews();
    }

    protected void initViews() {
    }

    public void showLoading() {
        if (mLoadingLayout != null) {
            mLoadingLayout.showLoading();
        }
    }

    public void hideLoading() {
        if (mLoadingLayout != null) {
            mLoadingLayout.hideLoading();
        }
    }

    public void showLoadFail() {
        if (mLoadingLayout != null) {
            mLoadingLayout.showLoadFail();
        }
    }

    public void showEmptyView(String msg) {
        if (mLoadingLayout != null) {
            mLoadingLayout.showEmptyView(msg);
        }
    }

    @Override
    public void onRetry() {
        showLoading();
        loadData(mContext);
    }

    @Override
    protected final void release_BaseTitleFragmentActivity() {
        releaseViews();
        if (mLoadingLayout != null) {
            mLoadingLayout.setRetryListener(null);
            mLoadingLayout = null;
        }
    }

    protected void releaseViews() {
    }
}
