/*
 * Shows a two-page coupon pager: one page for coupons usable on the current order and one for
 * coupons that are not. initConfig reads the coupon code, transaction number and order price from
 * the launching intent, and addFragments passes those same values to both pages, so initConfig
 * must run first. Tapping a tab moves the pager, and the base class reports page changes through
 * setSelection, which highlights the tab and refreshes the page just shown. On the first page, a
 * back press goes to that page before the activity.
 */
package com.c4197.syvitec.app.user;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.c4197.syvitec.app.base.BasePagerFragmentActivity;
import com.c4197.syvitec.fragment.base.CouponFragment;
import com.c4197.syvitec.fragment.coupon.UnusableCouponFragment;
import com.c4197.syvitec.fragment.coupon.UsableCouponFragment;
import com.c4197.pay.sdk.user.R;

/**
 * 游戏券列表<br/>
 *     可用的 和 未使用的，两个页面
 */

public class GameCouponActivity extends BasePagerFragmentActivity{

    private UsableCouponFragment usableCouponFragment;
    private UnusableCouponFragment unusableCouponFragment;

    private TextView canUseTab,unusedTab;

    /**
     * These three intent values are copied into both fragments in addFragments and are only
     * assigned in initConfig.
     */
    private String couponCode;        //券码
    private String transactionNumber;   //tn
    private String orderPrice;              //订单金额
    @Override
    protected void initConfig() {
        super.initConfig();
        Intent intent = getIntent();
        couponCode = intent.getStringExtra("coupon_code");
        transactionNumber = intent.getStringExtra("tn");

        orderPrice = intent.getStringExtra("order_price");
    }
    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_activity_game_coupon;
    }

    @Override
    protected void initPagerViews() {
        canUseTab= (TextView) findViewById(R.id.c4197_lion_tab_can_use);
        unusedTab= (TextView) findViewById(R.id.c4197_lion_tab_unuse);
        canUseTab.setOnClickListener(this);
        unusedTab.setOnClickListener(this);
    }

    @Override
    protected void releasePagerViews() {
    }

    @Override
    protected void addFragments() {
        super.addFragments();
        usableCouponFragment = new UsableCouponFragment();
        usableCouponFragment.setTransactionNumber(transactionNumber);
        usableCouponFragment.setCouponCode(couponCode);
        // Double.valueOf parses order_price for each fragment, so a null or non-numeric extra
        // throws here.
        usableCouponFragment.setOrderPrice(Double.valueOf(orderPrice));
        addFragment(usableCouponFragment);
        unusableCouponFragment = new UnusableCouponFragment();
        unusableCouponFragment.setTransactionNumber(transactionNumber);
        unusableCouponFragment.setCouponCode(couponCode);
        unusableCouponFragment.setOrderPrice(Double.valueOf(orderPrice));
        addFragment(unusableCouponFragment);
        // Runs after both adds so the adapter sees the usable page at index 0 and the other page
        // at index 1, the indexes that setSelection and onClick rely on.
        notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        super.initData();
        setTitle(R.string.c4197_lion_text_available_coupon_use);
        setCurrentFragment(0);
    }
    @Override
    protected void setSelection(int position, boolean isSelected) {
        // Any position other than 0 or 1 leaves fragment null and triggers no refresh. The tab
        // highlight follows both selection and deselection, but only a selection refreshes the
        // page.
        CouponFragment fragment = null;
        if(position == 0){
            fragment = usableCouponFragment;
            canUseTab.setSelected(isSelected);
        }else if(1 == position){
            fragment = unusableCouponFragment;
            unusedTab.setSelected(isSelected);
        }
        if (fragment != null && isSelected) {
            fragment.refresh(mContext);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.equals(canUseTab)){
            setCurrentItem(0);
        }else if(v.equals(unusedTab)){
            setCurrentItem(1);
        }
    }

    @Override
    public void onBackPressed() {
        // While the usable page is current, its handleBack runs first and true consumes the press.
        // On page 1, or when it returns false, normal back handling closes the screen.
        if((getCurrentItem() == 0) && (usableCouponFragment != null && usableCouponFragment.handleBack())) return;
        super.onBackPressed();
    }
}
