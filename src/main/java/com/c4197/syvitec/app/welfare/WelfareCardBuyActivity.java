/*
 * Full-screen activity that shows a welfare-card purchase page, taking its title and URL from the
 * launching intent. It places a WebViewFragment in the layout's frame and lets that fragment
 * handle back and close actions before the activity's own behaviour runs. Every finish returns
 * RESULT_OK with an empty intent.
 */
package com.c4197.syvitec.app.welfare;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;

import com.c4197.syvitec.app.FullScreenWebViewActivity;
import com.c4197.syvitec.fragment.WebViewFragment;
import com.c4197.pay.sdk.user.R;

public class WelfareCardBuyActivity extends FullScreenWebViewActivity {
    private WebViewFragment webFragment;

    @Override
    protected void initConfig() {
        super.initConfig();
    }

    @Override
    protected void initData() {
        // 8 is View.GONE, so the action bar is hidden.
        setActionBarLayoutVisibility(8);
        setTitle(getIntent().getStringExtra("title"));
        String stringExtra = getIntent().getStringExtra("url");
        this.webFragment = new WebViewFragment();
        this.webFragment.setUrl(stringExtra);
        this.webFragment.bindContext(this.mContext);
        FragmentTransaction beginTransaction = this.mFragmentManager.beginTransaction();
        beginTransaction.add(R.id.c4197_lion_layout_framelayout, this.webFragment);
        beginTransaction.commit();
    }

    // The web page gets the first chance to handle back navigation.
    @Override
    public void onBackPressed() {
        WebViewFragment fragment = this.webFragment;
        if (fragment == null || !fragment.handleBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCloseAction() {
        // A released (null) fragment skips handleBack, so the default close runs directly.
        WebViewFragment fragment = this.webFragment;
        if (fragment == null || !fragment.handleBack()) {
            super.onCloseAction();
        }
    }

    @Override
    public void setActionBarLayoutVisibility(int visibility) {
        super.setActionBarLayoutVisibility(visibility);
    }

    @Override
    protected void release_BaseTitleFragmentActivity() {
        // After release the fragment reference is null, so back and close fall straight through to
        // the base behaviour.
        this.webFragment = null;
    }

    @Override
    public void finish() {
        setResult(RESULT_OK, new Intent());
        super.finish();
    }
}
