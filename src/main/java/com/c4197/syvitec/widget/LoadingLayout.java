package com.c4197.syvitec.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.c4197.syvitec.R;

/**
 * 页面加载状态的覆盖层：加载中、加载失败(点击重试)、空数据；都不显示时露出下面的内容
 */
public class LoadingLayout extends FrameLayout {

    RetryListener retryListener;

    private View loadingView;
    private View failView;
    private TextView emptyView;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 把 content 放进本布局，在其上叠加状态视图
     */
    public void setContentView(View content) {
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        View states = LayoutInflater.from(getContext()).inflate(R.layout.c4197_lion_layout_loading, this, false);
        addView(states, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loadingView = states.findViewById(R.id.c4197_lion_layout_loading_progress);
        failView = states.findViewById(R.id.c4197_lion_layout_loading_fail);
        emptyView = (TextView) states.findViewById(R.id.c4197_lion_layout_loading_empty);
        loadingView.setOnClickListener(new LoadingViewClickListener(this));
        emptyView.setOnClickListener(new LoadingContentClickListener(this));
        failView.setOnClickListener(new LoadingRetryClickListener(this));
        hideLoading();
    }

    public void setRetryListener(RetryListener listener) {
        this.retryListener = listener;
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showLoadFail() {
        show(failView);
    }

    public void showEmptyView(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            emptyView.setText(msg);
        }
        show(emptyView);
    }

    public void hideLoading() {
        show(null);
    }

    public boolean isLoading() {
        return loadingView != null && loadingView.getVisibility() == VISIBLE;
    }

    private void show(View state) {
        if (loadingView == null) {
            return;
        }
        loadingView.setVisibility(state == loadingView ? VISIBLE : GONE);
        failView.setVisibility(state == failView ? VISIBLE : GONE);
        emptyView.setVisibility(state == emptyView ? VISIBLE : GONE);
    }
}
