/*
 * Hosts a ServiceFragment in a frame layout and passes it the "url" extra of the starting intent
 * under the argument key "url". The fragment is kept in serviceFragment so that activity results
 * can be forwarded to it.
 */
package com.c4197.syvitec.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.c4197.syvitec.app.base.BaseLoadingFragmentActivity;
import com.c4197.syvitec.fragment.ServiceFragment;
import com.c4197.pay.sdk.help.R;

public class CustomerServiceActivity extends BaseLoadingFragmentActivity {

    private ServiceFragment serviceFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_layout_framelayout;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        setTitle(R.string.c4197_lion_text_online_service);
    }

    @Override
    protected void releaseViews() {

    }

    @Override
    protected void addFragments() {
        super.addFragments();
        ServiceFragment fragment = new ServiceFragment();
        Bundle bundle = new Bundle();
        // getStringExtra gives null when the intent has no "url" extra, and that null is stored as
        // is.
        bundle.putString("url", getIntent().getStringExtra("url"));
        fragment.setArguments(bundle);
        fragment.lazyLoad(this);
        FragmentManager manager = mFragmentManager;
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(R.id.c4197_lion_layout_framelayout, fragment);
        transaction.commit();
        serviceFragment = fragment;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results arrive at the activity, so they are passed on to the fragment; this is skipped
        // while addFragments has not yet run.
        if (serviceFragment != null) {
            serviceFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
