package com.c4197.syvitec.app;

import android.support.v4.app.FragmentTransaction;

import com.c4197.pay.sdk.msg.R;
import com.c4197.syvitec.app.base.BaseTitleFragmentActivity;
import com.c4197.syvitec.fragment.WebViewFragment;

/**
 * 一条系统消息的详情页(extras title、url)，底部按钮去充值
 */
public class SystemMsgItemActivity extends BaseTitleFragmentActivity {

    private WebViewFragment webFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_activity_system_msg_item;
    }

    @Override
    protected void initViews_BaseTitleFragmentActivity() {
        findViewById(R.id.c4197_lion_activity_system_msg_item_recharge).setOnClickListener(new SystemMsgRechargeClick(this));
    }

    @Override
    protected void addFragments() {
        webFragment = new WebViewFragment();
        webFragment.bindContext(mContext);
        webFragment.setUrl(getIntent().getStringExtra("url"));
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.add(R.id.c4197_lion_layout_framelayout, webFragment);
        transaction.commit();
    }

    @Override
    protected void initData() {
        setTitle(getIntent().getStringExtra("title"));
    }

    @Override
    public void onBackPressed() {
        if (webFragment != null && webFragment.handleBack()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void release_BaseTitleFragmentActivity() {
        webFragment = null;
    }
}
