package com.c4197.syvitec.app.welfare;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;

import com.c4197.syvitec.app.FullScreenWebViewActivity;
import com.c4197.syvitec.web.fragment.WebPageFragment;
import com.c4197.pay.sdk.user.R;

public class WelfareCardBuyActivity extends FullScreenWebViewActivity {
    private WebPageFragment webFragment;

    @Override
    protected void initConfig() {
        super.initConfig();
    }

    @Override
    protected void initData() {
        setActionBarLayoutVisibility(8);
        setTitle(getIntent().getStringExtra("title"));
        String stringExtra = getIntent().getStringExtra("url");
        this.webFragment = new WebPageFragment();
        this.webFragment.setUrl(stringExtra);
        this.webFragment.setContext(this.mContext);
        FragmentTransaction beginTransaction = this.mFragmentManager.beginTransaction();
        beginTransaction.add(R.id.c4197_lion_layout_framelayout, this.webFragment);
        beginTransaction.commit();
    }

    // The web page gets the first chance to handle back navigation.
    @Override
    public void onBackPressed() {
        WebPageFragment fragment = this.webFragment;
        if (fragment == null || !fragment.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCloseAction() {
        WebPageFragment fragment = this.webFragment;
        if (fragment == null || !fragment.handleBackPressed()) {
            super.onCloseAction();
        }
    }

    @Override
    public void setActionBarLayoutVisibility(int visibility) {
        super.setActionBarLayoutVisibility(visibility);
    }

    @Override
    protected void release_BaseTitleFragmentActivity() {
        this.webFragment = null;
    }

    @Override
    public void finish() {
        setResult(-1, new Intent());
        super.finish();
    }
}
