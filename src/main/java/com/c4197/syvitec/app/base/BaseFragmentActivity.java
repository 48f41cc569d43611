package com.c4197.syvitec.app.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

/**
 * 所有页面的基类：按固定顺序调用 initConfig → setContentView(getLayoutId()) → initViews → addFragments → initData → loadData，
 * 销毁时调用 release 钩子
 */
public abstract class BaseFragmentActivity extends FragmentActivity implements View.OnClickListener {

    public Context mContext;

    public FragmentManager mFragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mFragmentManager = getSupportFragmentManager();
        initConfig();
        setContentView(getLayoutId());
        initViews_BaseFragmentActivity();
        addFragments();
        initData();
        loadData(mContext);
    }

    protected void initConfig() {
    }

    protected abstract int getLayoutId();

    protected void initViews_BaseFragmentActivity() {
    }

    protected void addFragments() {
    }

    protected void initData() {
    }

    protected void loadData(Context context) {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        release_BaseFragmentActivity();
        super.onDestroy();
        mFragmentManager = null;
    }

    protected void release_BaseFragmentActivity() {
    }
}
