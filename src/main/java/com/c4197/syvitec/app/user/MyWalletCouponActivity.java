/*
 * A coupon screen with two pager pages, usable and expired, plus a field for redeeming a code. Tab
 * taps move the pager, and setSelection keeps the tabs in step: it highlights the tab of the page
 * that becomes selected and reloads that page's fragment each time. Redeeming trims the typed
 * code, rejects empty input with a toast, then shows a loading dialog and posts an exchange
 * request with a callback that holds this activity. Activity results go only to the fragment of
 * the page currently shown.
 */
package com.c4197.syvitec.app.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.c4197.syvitec.app.base.BasePagerFragmentActivity;
import com.c4197.syvitec.fragment.CanUseCouponFragment;
import com.c4197.syvitec.fragment.OutDateCouponFragment;
import com.c4197.syvitec.request.ExchangeCouponRequest;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.pay.sdk.user.R;

/**
 * 用户中心>优惠券列表
 */
public class MyWalletCouponActivity extends BasePagerFragmentActivity {
    private TextView canUseTab;
    private TextView outDateTab;
    private TextView exchangeButton;
    private EditText exchangeInput;
    /**
     * Package-private, unlike the other fields, so classes in the same package can reach it.
     */
    CanUseCouponFragment canUseFragment;
    private OutDateCouponFragment outDateFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_activity_user_coupon;
    }

    @Override
    protected void addFragments() {
        canUseFragment = new CanUseCouponFragment();
        outDateFragment = new OutDateCouponFragment();
        // The order of these calls fixes the page indices: usable is 0 and expired is 1, which
        // setSelection, onClick and onActivityResult rely on.
        addFragment(canUseFragment);
        addFragment(outDateFragment);
        // 刷新列表数据
        notifyDataSetChanged();
    }

    @Override
    protected void initPagerViews() {
        canUseTab = (TextView) findViewById(R.id.c4197_lion_tab_coupon_can_use);
        outDateTab = (TextView) findViewById(R.id.c4197_lion_tab_coupon_out_data);
        exchangeButton = (TextView) findViewById(R.id.c4197_lion_activity_exchange_tv);
        exchangeInput = (EditText) findViewById(R.id.c4197_lion_activity_input_exchange_no_et);
        canUseTab.setOnClickListener(this);
        outDateTab.setOnClickListener(this);
        exchangeButton.setOnClickListener(this);
        // The more-coupons link has its own listener holding this activity instead of going
        // through onClick.
        findViewById(R.id.c4197_lion_activity_more_coupon).setOnClickListener(new WalletCouponClickListener(this));
    }

    @Override
    protected void initData() {
        setTitle(R.string.c4197_lion_text_user_center_coupon);
        setCurrentFragment(0);
    }

    @Override
    protected void setSelection(int pos, boolean isSelected) {
        // The fragment reloads every time its page is selected, not just the first time;
        // deselection only clears the tab highlight.
        if (pos == 0) {
            canUseTab.setSelected(isSelected);
            if (isSelected) {
                canUseFragment.loadData(mContext);
            }
        } else if (pos == 1) {
            outDateTab.setSelected(isSelected);
            if (isSelected) {
                outDateFragment.loadData(mContext);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.equals(canUseTab)) {
            setCurrentItem(0);
        } else if (v.equals(outDateTab)) {
            setCurrentItem(1);
        } else if (v.equals(exchangeButton)) {
            submitExchangeCode();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the visible page's fragment receives the result; the other page's fragment never
        // sees it.
        if (getCurrentItem() == 0) {
            canUseFragment.onActivityResult(requestCode, resultCode, data);
        } else if (1 == getCurrentItem()) {
            outDateFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void submitExchangeCode() {
        // The input is trimmed, so a code of only spaces counts as empty and shows the prompt
        // toast.
        String code = exchangeInput.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(this, getString(R.string.c4197_lion_toast_user_coupon_input_change_code));
            return;
        }
        // The loading dialog is not dismissed in this method.
        showDlgLoading();
        new ExchangeCouponRequest(this, code, code, new WalletCouponExchangeCallback(this)).postRequest();
    }

    @Override
    protected void releasePagerViews() {
        // The null checks let release run even when the views were never found.
        if (null != canUseTab) {
            canUseTab.setOnClickListener(null);
            canUseTab = null;
        }
        if (null != outDateTab) {
            outDateTab.setOnClickListener(null);
            outDateTab = null;
        }
        if (null != exchangeButton) {
            exchangeButton.setOnClickListener(null);
            exchangeButton = null;
        }
        canUseFragment = null;
        outDateFragment = null;
        exchangeInput = null;
    }
}
