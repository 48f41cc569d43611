/*
 * Hosts one coupon-claiming fragment inside a frame layout and adds a single text item to the
 * action bar. addFragments creates the fragment, binds it to this activity and commits it into the
 * layout's frame container. The menu callback opens the user's own coupon list, and the activity
 * removes itself from the activity tracker when destroyed.
 */
package com.c4197.syvitec.app.user;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.c4197.syvitec.app.base.BaseTitleFragmentActivity;
import com.c4197.syvitec.fragment.coupon.GetCouponFragment;
import com.c4197.syvitec.utils.ActivityTracker;
import com.c4197.syvitec.utils.navigation.CouponActions;
import com.c4197.syvitec.utils.ViewInflater;
import com.c4197.syvitec.utils.config.UserSession;
import com.c4197.syvitec.widget.actionbar.menu.ActionbarMenuTextView;
import com.c4197.pay.sdk.user.R;

/**
 * 获取游戏优惠券页面
 */
public class GetGameCouponActivity extends BaseTitleFragmentActivity{
    @Override
    protected void initViews_BaseTitleFragmentActivity() {

    }

    @Override
    protected void initData() {
        super.initData();
        setTitle(R.string.c4197_lion_text_get_coupon);
        UserSession.getInstance().markGameCouponEntry();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_layout_framelayout;
    }

    @Override
    protected void addFragments() {
        super.addFragments();
        GetCouponFragment getCouponFragment = new GetCouponFragment();
        getCouponFragment.bindActivity(this);
        FragmentManager fm = mFragmentManager;
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // The container id belongs to the frame layout returned by getLayoutId, so the two must
        // stay paired for this add to find its target view.
        fragmentTransaction.add(R.id.c4197_lion_layout_framelayout, getCouponFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void addActionbarMenus() {
        super.addActionbarMenus();
        ActionbarMenuTextView menuView = (ActionbarMenuTextView)
                ViewInflater.inflate(mContext, R.layout.c4197_lion_layout_actionbar_menu_text);
        menuView.setText(R.string.c4197_lion_text_my_coupon);
        addMenuItem(menuView);
    }

    @Override
    protected void release_BaseTitleFragmentActivity() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityTracker.getInstance().remove(this);
    }

    @Override
    public void onMenuAction(int id) {
        super.onMenuAction(id);
        // The id is not checked, so any menu action that reaches this method opens the coupon list
        // after the base handling.
        CouponActions.openMyCoupons(mContext);
    }
}
