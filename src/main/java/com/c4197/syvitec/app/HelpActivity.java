/*
 * Pages between three help screens, FAQ, feedback and contact, each with a tab view above the
 * pager. The order of the addFragment calls fixes the page indices 0, 1 and 2 that onClick and
 * setSelection rely on, so those three places must change together. initData opens the page given
 * by the "index" extra, and back presses on the FAQ page go to the FAQ fragment first.
 */
package com.c4197.syvitec.app;

import android.view.View;
import android.widget.TextView;

import com.c4197.syvitec.app.base.BasePagerFragmentActivity;
import com.c4197.syvitec.fragment.ContactFragment;
import com.c4197.syvitec.fragment.FaqFragment;
import com.c4197.syvitec.fragment.FeedbackFragment;
import com.c4197.syvitec.fragment.base.CouponFragment;
import com.c4197.syvitec.utils.ActionKeys;
import com.c4197.pay.sdk.help.R;

public class HelpActivity extends BasePagerFragmentActivity {

    private TextView faqTab;
    private TextView feedbackTab;
    private TextView contactTab;

    private FaqFragment faqFragment;
    private FeedbackFragment feedbackFragment;
    private ContactFragment contactFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_activity_help;
    }

    @Override
    protected void initPagerViews() {

        faqTab = (TextView) findViewById(R.id.c4197_lion_tab_FAQ);
        feedbackTab = (TextView) findViewById(R.id.c4197_lion_tab_feedback);
        contactTab = (TextView) findViewById(R.id.c4197_lion_tab_contact);
        // All three tab clicks are handled by this activity in onClick.
        faqTab.setOnClickListener(this);
        feedbackTab.setOnClickListener(this);
        contactTab.setOnClickListener(this);
    }

    protected void initData() {
        super.initData();
        setTitle(R.string.c4197_lion_text_help);
        // Defaults to page 0, the FAQ, when the extra is missing.
        setCurrentFragment(getIntent().getIntExtra("index", 0));
    }

    protected void addFragments() {
        super.addFragments();
        faqFragment = new FaqFragment();
        addFragment(faqFragment);
        feedbackFragment = new FeedbackFragment();
        addFragment(feedbackFragment);
        contactFragment = new ContactFragment();
        // Only the contact page gets an action key and an immediate lazyLoad; the other two pages
        // get lazyLoad from setSelection.
        contactFragment.setActionKey(ActionKeys.CONTACT_KEY);
        contactFragment.lazyLoad(mContext);
        addFragment(contactFragment);
        // Tells the pager about the change once all three fragments are in place.
        notifyDataSetChanged();
    }

    @Override
    protected void releasePagerViews() {

        faqFragment = null;
        feedbackFragment = null;

        if (faqTab != null) {
            faqTab.setOnClickListener(null);
            faqTab = null;
        }
        if (feedbackTab != null) {
            feedbackTab.setOnClickListener(null);
            feedbackTab = null;
        }
        if (contactTab != null) {
            contactTab.setOnClickListener(null);
            contactTab = null;
        }
    }

    @Override
    public void onClick(final View view) {
        if (view.equals(faqTab)) {
            setCurrentItem(0);
        } else if (view.equals(feedbackTab)) {
            setCurrentItem(1);
        } else if (view.equals(contactTab)) {
            setCurrentItem(2);
        }
    }

    @Override
    protected void setSelection(final int position, final boolean selected) {

        CouponFragment fragment = null;

        if (position == 0) {
            fragment = faqFragment;
            faqTab.setSelected(selected);
        } else if (1 == position) {
            fragment = feedbackFragment;
            feedbackTab.setSelected(selected);
        } else if (2 == position) {
            fragment = contactFragment;
            contactTab.setSelected(selected);
        }

        if (fragment != null && selected) {
            fragment.lazyLoad(mContext);
        }
    }

    @Override
    public void onBackPressed() {
        // On page 0 the FAQ fragment can consume the press by returning true from
        // handleBackPressed; otherwise, and on every other page, the activity's normal back
        // handling runs.
        if (getCurrentItem() == 0) {
            if (faqFragment != null && faqFragment.handleBackPressed()) {
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }
}
