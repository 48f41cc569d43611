/*
 * Shows the wallet order history, with a filter panel laid over it that starts hidden.
 * addFragments creates the list fragment using the default type and period keys. It also creates
 * the filter fragment, seeded with the same indices and given this activity as its
 * FilterPanelController. The text menu item works as a toggle: the first tap shows the panel, and
 * the second reads the chosen indices back, updates the notice line, sends the new keys to the
 * list and hides the panel again. tabLabels/typeKeys and periodLabels/periodKeys are parallel
 * arrays indexed by selectedTypeIndex and selectedPeriodIndex, so each pair must keep the same
 * length and order.
 */
package com.c4197.syvitec.app.user;

import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import com.c4197.syvitec.app.base.BaseTitleFragmentActivity;
import com.c4197.syvitec.fragment.wallet.ChangeLogFilterFragment;
import com.c4197.syvitec.fragment.wallet.FilterPanelController;
import com.c4197.syvitec.fragment.wallet.OrderListFragment;
import com.c4197.syvitec.utils.ViewInflater;
import com.c4197.syvitec.widget.actionbar.menu.ActionbarMenuTextView;
import com.c4197.pay.sdk.user.R;

public class MyWalletChangeLogActivity extends BaseTitleFragmentActivity implements FilterPanelController {
    private TextView noticeText;
    private ActionbarMenuTextView menuItem;
    private ChangeLogFilterFragment filterFragment;
    private OrderListFragment orderFragment;
    /**
     * Display labels for the order types; entry i pairs with typeKeys[i], and the notice line
     * shows one of these after a period label.
     */
    private String[] tabLabels = {"账单记录", "充值记录", "消费记录"};
    private String[] typeKeys = {"all", "recharge", "buy"};
    /**
     * Period labels for the notice line, paired by index with periodKeys.
     */
    private String[] periodLabels = {"最近一天", "最近一周", "近一个月", "近三个月"};
    private String[] periodKeys = {"1day", "1week", "1month", "3month"};
    /**
     * The defaults pick type 0 and period 1, so the first request sends "all" and "1week".
     */
    private int selectedTypeIndex = 0;
    private int selectedPeriodIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_activity_user_wallet_change_log;
    }

    @Override
    protected void addFragments() {
        orderFragment = new OrderListFragment();
        // The request keys come from the current indices, so the first list load matches the
        // notice that initData writes.
        orderFragment.setRequestParams("v3.sdk.orderList", typeKeys[selectedTypeIndex], periodKeys[selectedPeriodIndex]);
        orderFragment.loadData(mContext);

        filterFragment = new ChangeLogFilterFragment();
        filterFragment.setController(this);
        // The panel is seeded with the same indices, so it opens on the choice already in effect.
        filterFragment.setTypeIndex(selectedTypeIndex);
        filterFragment.setPeriodIndex(selectedPeriodIndex);
        filterFragment.loadData(mContext);

        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.c4197_lion_layout_framelayout, orderFragment);
        // The filter goes into a different container from the list and is hidden in the same
        // transaction, so only the list is visible until the menu shows the panel.
        fragmentTransaction.add(R.id.c4197_lion_activity_user_wallet_change_log, filterFragment);
        fragmentTransaction.hide(filterFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void addActionbarMenus() {
        super.addActionbarMenus();
        // This item's text is swapped between the choose and confirm strings by onMenuAction and
        // onBackPressed to reflect the panel state.
        menuItem = (ActionbarMenuTextView) ViewInflater.inflate(mContext, R.layout.c4197_lion_layout_actionbar_menu_text);
        menuItem.setMenuItemId(R.id.c4197_lion_layout_actionbar_menu_text);
        menuItem.setText(R.string.c4197_lion_text_user_change_choice);
        addMenuItem(menuItem);
    }

    /**
     * Left empty because this screen has no tabs to highlight.
     */
    @Override
    protected void setSelection(int pos, boolean isSelected) {
    }

    @Override
    protected void initViews_BaseTitleFragmentActivity() {
        noticeText = (TextView) findViewById(R.id.c4197_lion_activity_user_wallet_change_log_notice);
    }

    @Override
    protected void initData() {
        setTitle(R.string.c4197_lion_text_user_change_log);
        // The notice shows the period, then a tab, then the type; with the defaults (period 1,
        // type 0) that is the one-week label followed by the first record label.
        noticeText.setText(periodLabels[selectedPeriodIndex] + "\t" + tabLabels[selectedTypeIndex]);
    }

    @Override
    public void onMenuAction(int menuItemId) {
        super.onMenuAction(menuItemId);
        // filterFragment is null after release, so a late menu callback does nothing.
        if (null != filterFragment) {
            if (filterFragment.isHidden()) {
                showFilterPanel(true);
                menuItem.setText(R.string.c4197_lion_text_sure);
            } else {
                // Indices are copied from the panel only on confirm, so changes made while the
                // panel is open affect nothing until this branch runs.
                selectedTypeIndex = filterFragment.getTypeIndex();
                selectedPeriodIndex = filterFragment.getPeriodIndex();
                noticeText.setText(periodLabels[selectedPeriodIndex] + "\t" + tabLabels[selectedTypeIndex]);
                orderFragment.updateFilter(typeKeys[selectedTypeIndex], periodKeys[selectedPeriodIndex]);
                showFilterPanel(false);
                menuItem.setText(R.string.c4197_lion_text_user_change_choice);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back with the panel open closes it without applying anything: the indices and the list
        // stay as they were, and only the menu text is restored.
        if (null != filterFragment && !filterFragment.isHidden()) {
            showFilterPanel(false);
            menuItem.setText(R.string.c4197_lion_text_user_change_choice);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Each branch acts only when the visibility actually changes. A request that matches the
     * current state still commits an empty transaction.
     */
    @Override
    public void showFilterPanel(boolean isShow) {
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        if (isShow && filterFragment.isHidden()) {
            fragmentTransaction.show(filterFragment);
        } else if (!isShow && !filterFragment.isHidden()) {
            fragmentTransaction.hide(filterFragment);
        }
        fragmentTransaction.commit();
    }

    @Override
    protected void release_BaseTitleFragmentActivity() {
        orderFragment = null;
        menuItem = null;
        noticeText = null;
        // The controller is cleared so the fragment stops referring to this activity after
        // release.
        if (null != filterFragment) {
            filterFragment.setController(null);
            filterFragment = null;
        }
    }
}
