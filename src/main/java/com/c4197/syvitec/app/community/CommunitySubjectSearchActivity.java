/*
 * Runs a post search. The search layout reports text changes to this activity, which passes each
 * new keyword to a search fragment limited to the section id from the intent. Soon after the views
 * are set up, a posted task puts input focus on the search box. Back hides the keyboard before the
 * base back action runs.
 */
package com.c4197.syvitec.app.community;

import android.support.v4.app.FragmentTransaction;

import com.c4197.syvitec.app.base.BaseTitleFragmentActivity;
import com.c4197.syvitec.fragment.community.SubjectSearchFragment;
import com.c4197.syvitec.widget.CustomSearchLayout;
import com.c4197.syvitec.widget.TextChangeListener;
import com.c4197.pay.sdk.community.R;

public class CommunitySubjectSearchActivity extends BaseTitleFragmentActivity implements TextChangeListener {
    CustomSearchLayout searchLayout;
    private SubjectSearchFragment searchResultFragment;
    private String keyword;

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_activity_community_search;
    }

    @Override
    protected void initViews_BaseTitleFragmentActivity() {
        searchLayout = (CustomSearchLayout) findViewById(R.id.c4197_lion_layout_search);
        searchLayout.setCustomSearchAction(this);
        // Focus is set through SearchKeyboardTask, posted with a delay of 100 instead of run now.
        postDelayed(new SearchKeyboardTask(this), 100);
    }

    @Override
    protected void addFragments() {
        searchResultFragment = new SubjectSearchFragment();
        searchResultFragment.setSectionId(getIntent().getStringExtra("section_id"));
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.add(R.id.c4197_lion_layout_framelayout, searchResultFragment);
        transaction.commit();
    }

    @Override
    protected void setSelection(int index, boolean isNext) {

    }

    @Override
    protected void onBackAction() {
        if (searchLayout != null) {
            searchLayout.hideKeyboard();
        }
        super.onBackAction();
    }

    @Override
    protected void initData() {
        setTitle("搜索贴子");
    }

    @Override
    public void onTextChanged(String text, boolean withSearchHint) {
        // The same text twice in a row does nothing, so identical text is not searched again;
        // keyword starts null, so the first text is always searched.
        if (text.equals(keyword)) {
            return;
        }
        // With withSearchHint false the keyboard is hidden before searching; with true it stays
        // open.
        if (!withSearchHint) {
            searchLayout.hideKeyboard();
        }
        keyword = text;
        if (null != searchResultFragment) {
            searchResultFragment.search(text, withSearchHint);
        }
    }

    @Override
    protected void release_BaseTitleFragmentActivity() {
        // The search action and the child views are detached, so the layout no longer calls into
        // this activity.
        if (null != searchLayout) {
            searchLayout.setCustomSearchAction(null);
            searchLayout.removeAllViews();
            searchLayout = null;
        }
        searchResultFragment = null;
    }


}
