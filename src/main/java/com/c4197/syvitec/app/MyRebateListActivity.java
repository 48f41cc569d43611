/*
 * Lists the user's rebates in a RebateListFragment, added in the view-init hook, and puts an
 * apply-rebate text item in the action bar. Unlike the detail screen, the menu action opens the
 * rebate application without any check, passing the app id from the SDK singleton and the app's
 * name from AppInfoUtils.
 */
package com.c4197.syvitec.app;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.c4197.syvitec.app.base.BaseTitleFragmentActivity;
import com.c4197.syvitec.fragment.rebate.RebateListFragment;
import com.c4197.syvitec.sdk.SDK;
import com.c4197.syvitec.utils.AppInfoUtils;
import com.c4197.syvitec.utils.RebateShareUtils;
import com.c4197.syvitec.utils.ViewInflater;
import com.c4197.syvitec.widget.actionbar.menu.ActionbarMenuTextView;
import com.c4197.pay.sdk.welfare.R;

public class MyRebateListActivity extends BaseTitleFragmentActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_layout_framelayout;
    }

    @Override
    protected void initViews_BaseTitleFragmentActivity() {

        RebateListFragment fragment = new RebateListFragment();
        fragment.lazyLoad(this);
        FragmentManager manager = mFragmentManager;
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(R.id.c4197_lion_layout_framelayout, fragment);
        transaction.commit();
    }

    @Override
    protected void release_BaseTitleFragmentActivity() {

    }

    @Override
    protected void initData() {
        setTitle("我的返利");
    }

    @Override
    public void addActionbarMenus() {

        // Same text menu item as on the detail screen: the layout's own id is used as menu item id
        // and the label is the apply-rebate string.
        ActionbarMenuTextView menuTextView = (ActionbarMenuTextView) ViewInflater.inflate(mContext, R.layout.c4197_lion_layout_actionbar_menu_text);
        menuTextView.setMenuItemId(R.id.c4197_lion_layout_actionbar_menu_text);
        menuTextView.setText(R.string.c4197_lion_text_apply_rebate);
        addMenuItem(menuTextView);
    }

    @Override
    public void onMenuAction(final int actionId) {
        super.onMenuAction(actionId);
        // actionId is not checked, so any menu action opens the application form.
        RebateShareUtils.openApplyRebate(mContext, String.valueOf(SDK.getInstance().getAppId()), AppInfoUtils.getAppName(mContext), 1);
    }
}
