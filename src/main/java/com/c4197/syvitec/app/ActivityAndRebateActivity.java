/*
 * Hosts a RebateFragment inside a single frame layout. getLayoutId supplies the container layout.
 * initViews_BaseFragmentActivity creates the fragment, attaches it to this activity and adds it to
 * the container in one committed transaction. The release hook does nothing.
 */
package com.c4197.syvitec.app;

import android.support.v4.app.FragmentTransaction;

import com.c4197.syvitec.app.base.BaseDlgLoadingFragmentActivity;
import com.c4197.syvitec.fragment.RebateFragment;
import com.c4197.pay.sdk.welfare.R;

public class ActivityAndRebateActivity extends BaseDlgLoadingFragmentActivity {

    @Override
    protected void initViews_BaseFragmentActivity() {
        RebateFragment welfareFragment = new RebateFragment();
        welfareFragment.attachActivity(this);
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.add(R.id.c4197_lion_layout_framelayout, welfareFragment);
        transaction.commit();
    }

    @Override
    protected void release_BaseDlgLoadingFragmentActivity() {

    }

    @Override
    protected int getLayoutId() {
        return  R.layout.c4197_lion_layout_framelayout;
    }
}
