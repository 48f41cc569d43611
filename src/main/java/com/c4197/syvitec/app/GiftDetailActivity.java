/*
 * Opens the detail screen of one gift: the "gift_id" intent extra goes to a GiftDetailFragment,
 * which is added to the frame layout, and the title comes from a string resource.
 */
package com.c4197.syvitec.app;

import android.support.v4.app.FragmentTransaction;

import com.c4197.syvitec.app.base.BaseTitleFragmentActivity;
import com.c4197.syvitec.fragment.GiftDetailFragment;
import com.c4197.pay.sdk.welfare.R;

public class GiftDetailActivity extends BaseTitleFragmentActivity {

    @Override
    public int getLayoutId() {
        return R.layout.c4197_lion_layout_framelayout;
    }

    @Override
    protected void initViews_BaseTitleFragmentActivity() {

    }

    @Override
    protected void addFragments() {
        super.addFragments();
        String giftId = getIntent().getStringExtra("gift_id");
        GiftDetailFragment fragment = new GiftDetailFragment();
        // When the extra is missing, giftId is null and that null is passed on unchanged.
        fragment.setGiftId(giftId);
        fragment.lazyLoad(this);
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.add(R.id.c4197_lion_layout_framelayout, fragment);
        transaction.commit();
    }

    @Override
    protected void release_BaseTitleFragmentActivity() {

    }

    @Override
    protected void initData() {
        setTitle(getString(R.string.c4197_lion_text_gift_detail));
    }

}
