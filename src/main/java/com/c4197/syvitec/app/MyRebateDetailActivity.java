/*
 * Shows one rebate's details in a RebateDetailFragment and puts an apply-rebate text item in the
 * action bar. The rebate id comes from the int extra "data" and defaults to 0. The menu action
 * opens the rebate application only once the fragment has a rebate-apply object, using the app id
 * from the SDK singleton and that object's gfTitle.
 */
package com.c4197.syvitec.app;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.c4197.syvitec.app.base.BaseTitleFragmentActivity;
import com.c4197.syvitec.fragment.rebate.RebateDetailFragment;
import com.c4197.syvitec.sdk.SDK;
import com.c4197.syvitec.utils.RebateShareUtils;
import com.c4197.syvitec.utils.ViewInflater;
import com.c4197.syvitec.widget.actionbar.menu.ActionbarMenuTextView;
import com.c4197.pay.sdk.welfare.R;

public class MyRebateDetailActivity extends BaseTitleFragmentActivity {

    private RebateDetailFragment rebateDetailFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_layout_framelayout;
    }

    @Override
    protected void initViews_BaseTitleFragmentActivity() {

        // Created in the view-init hook and kept in a field so that onMenuAction can read its
        // data.
        rebateDetailFragment = new RebateDetailFragment();
        rebateDetailFragment.setRebateId(getIntent().getIntExtra("data", 0));
        rebateDetailFragment.lazyLoad(this);
        FragmentManager manager = mFragmentManager;
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(R.id.c4197_lion_layout_framelayout, rebateDetailFragment);
        transaction.commit();
    }

    @Override
    protected void release_BaseTitleFragmentActivity() {

    }

    @Override
    protected void initData() {
        setTitle("我的返利详情");
    }

    @Override
    public void addActionbarMenus() {

        // Inflates the shared text menu layout, uses the layout's own id as menu item id and
        // labels the item with the apply-rebate string.
        ActionbarMenuTextView menuTextView = (ActionbarMenuTextView) ViewInflater.inflate(mContext, R.layout.c4197_lion_layout_actionbar_menu_text);
        menuTextView.setMenuItemId(R.id.c4197_lion_layout_actionbar_menu_text);
        menuTextView.setText(R.string.c4197_lion_text_apply_rebate);
        addMenuItem(menuTextView);
    }

    @Override
    public void onMenuAction(final int actionId) {
        super.onMenuAction(actionId);
        if (rebateDetailFragment != null) {
            // While getRebateApply returns null, taps on the menu do nothing.
            if (rebateDetailFragment.getRebateApply() != null) {
                RebateShareUtils.openApplyRebate(mContext, String.valueOf(SDK.getInstance().getAppId()),
                        rebateDetailFragment.getRebateApply().gfTitle, 1);
            }
        }
    }
}
