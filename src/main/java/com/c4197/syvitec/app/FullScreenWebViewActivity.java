/*
 * Runs WebViewActivity unchanged, except that once the base data setup is done it hides the action
 * bar layout with GONE so the page fills the screen.
 */
package com.c4197.syvitec.app;

import android.view.View;

public class FullScreenWebViewActivity extends WebViewActivity {

    @Override
    protected void initConfig() {
        super.initConfig();
    }

    @Override
    protected void initData() {
        super.initData();
        setActionBarLayoutVisibility(View.GONE);
    }

    @Override
    public void setActionBarLayoutVisibility(int visibility) {
        super.setActionBarLayoutVisibility(visibility);
    }
}
