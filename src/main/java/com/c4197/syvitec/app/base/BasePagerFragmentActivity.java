package com.c4197.syvitec.app.base;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.c4197.syvitec.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 多个 Fragment 分页的页面：布局里放一个 id 为 c4197_lion_layout_viewpager 的 ViewPager；
 * 切页时回调 setSelection(旧页,false)、setSelection(新页,true)
 */
public abstract class BasePagerFragmentActivity extends BaseLoadingFragmentActivity {

    protected ViewPager mViewPager;

    private final List<Fragment> mFragments = new ArrayList<Fragment>();
    private PagerFragmentAdapter mAdapter;
    private int mSelectedPosition = -1;

    @Override
    protected final void initViews() {
        mViewPager = (ViewPager) findViewById(R.id.c4197_lion_layout_viewpager);
        mAdapter = new PagerFragmentAdapter(mFragmentManager, mFragments);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOnPageChangeListener(new PageChangeListener(this));
        initPagerViews();
    }

    protected void initPagerViews() {
    }

    public void addFragment(Fragment fragment) {
        mFragments.add(fragment);
    }

    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
        mViewPager.setOffscreenPageLimit(Math.max(1, mFragments.size() - 1));
    }

    public void setCurrentItem(int position) {
        mViewPager.setCurrentItem(position);
    }

    /**
     * 显示第 position 页，即使已是当前页也通知 setSelection(position,true)
     */
    public void setCurrentFragment(int position) {
        if (position < 0 || position >= mFragments.size()) {
            position = 0;
        }
        if (mViewPager.getCurrentItem() == position) {
            onPageSelected(position);
        } else {
            mViewPager.setCurrentItem(position, false);
        }
    }

    public int getCurrentItem() {
        return mViewPager == null ? 0 : mViewPager.getCurrentItem();
    }

    /*package*/ void onPageSelected(int position) {
        if (mSelectedPosition == position) {
            setSelection(position, true);
            return;
        }
        if (mSelectedPosition >= 0) {
            setSelection(mSelectedPosition, false);
        }
        mSelectedPosition = position;
        setSelection(position, true);
    }

    @Override
    protected final void releaseViews() {
        releasePagerViews();
        if (mViewPager != null) {
            mViewPager.setOnPageChangeListener(null);
            mViewPager = null;
        }
        mFragments.clear();
    }

    protected void releasePagerViews() {
    }
}
