/*
 * Builds the screen for recharging CC coins. loadData posts a RechargeForm request whose callback
 * holds this activity. showRechargeInfo turns a RechargeInfo into one tappable view per preset
 * amount, adds a free-amount input below them, fills in the account name and shows a rebate box
 * when a rule is present. selectedOption tracks the current preset view or the input.
 * submitRecharge reads the amount from it and validates it, then startPayment either opens an auth
 * dialog or launches the recharge with the amount and the shown account. The activity registers
 * with AuthStatusDispatcher in initConfig and unregisters in releaseViews; updateAction clears
 * needAuth and submits again.
 */
package com.c4197.syvitec.app.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.c4197.syvitec.app.base.BaseLoadingFragmentActivity;
import com.syvitec.bean.EntityAuthBean;
import com.syvitec.bean.RechargeAmountItem;
import com.syvitec.bean.RechargeInfo;
import com.syvitec.dialog.AccountInputDialog;
import com.syvitec.dialog.DialogManager;
import com.c4197.syvitec.request.CheckAccountRequest;
import com.c4197.syvitec.core.api.coupon.request.RechargeForm;
import com.c4197.syvitec.observer.AuthStatusDispatcher;
import com.c4197.syvitec.observer.AuthStatusListener;
import com.c4197.syvitec.sdk.SDK;
import com.c4197.syvitec.utils.ActionKeys;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.syvitec.utils.ViewInflater;
import com.c4197.syvitec.utils.shanyan.AuthManager;
import com.c4197.syvitec.utils.recharge.RechargeLauncher;
import com.c4197.pay.sdk.user.R;

import java.util.List;

/**
 * 用户中心>充值CC币界面
 */
public class MyWalletRechargeCCActivity extends BaseLoadingFragmentActivity implements AuthStatusListener {
    private ViewGroup contentLayout;
    private ViewGroup optionsLayout;
    private TextView headerText;
    private TextView amountText;
    private TextView rechargeButton;
    private ViewGroup activityLayout;
    private TextView activityTitle;
    private TextView activityContent;
    /**
     * Package-private fields here (accountText, selectedOption, accountDialog, skipAuthCheck) can
     * be reached by the same-package listener and callback objects created with this activity.
     */
    TextView accountText;
    private TextView accountChangeText;
    /**
     * The current amount view: either a preset TextView tagged with its amount code or the
     * EditText for a custom amount. It is null until options are built.
     */
    View selectedOption;
    private TextView mNoticeTv;
    private EntityAuthBean authBean;
    AccountInputDialog accountDialog;
    /**
     * When true, startPayment skips the auth prompt for one call and then resets the flag to
     * false.
     */
    boolean skipAuthCheck = false;
    private boolean needAuth;

    @Override
    protected void initConfig() {
        super.initConfig();
        AuthStatusDispatcher.getInstance().register(this);
        authBean = SDK.getInstance().getEntityAuthBean();
        // && binds tighter than ||, so auth is needed when there is no bean, or when
        // shouldNeedAuth and showUserAuth are both true. A bean with shouldNeedAuth true but
        // showUserAuth false gives false.
        needAuth = authBean == null || authBean.shouldNeedAuth() && authBean.showUserAuth();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_activity_user_wallet_cc_recharge;
    }

    @Override
    protected int getRootId() {
        return R.id.c4197_lion_activity_user_wallet_cc_recharge_content;
    }

    @Override
    protected void initViews() {
        contentLayout = (ViewGroup) findViewById(R.id.c4197_lion_activity_user_wallet_cc_recharge_content_layout);
        optionsLayout = (ViewGroup) findViewById(R.id.c4197_lion_activity_user_wallet_cc_recharge_gridlayout);

        mNoticeTv = (TextView) findViewById(R.id.c4197_lion_activity_user_wallet_cc_recharge_notice);
        amountText = (TextView) findViewById(R.id.c4197_lion_activity_user_wallet_cc_recharge_value);
        rechargeButton = (TextView) findViewById(R.id.c4197_lion_activity_user_wallet_cc_recharge_btn);

        activityLayout = (ViewGroup) findViewById(R.id.c4197_lion_activity_user_wallet_cc_recharge_activity_layout);
        activityTitle = (TextView) findViewById(R.id.c4197_lion_activity_user_wallet_cc_recharge_activity_title);
        activityContent = (TextView) findViewById(R.id.c4197_lion_activity_user_wallet_cc_recharge_activity_content);
        accountChangeText = (TextView) findViewById(R.id.c4197_lion_activity_account_change_tv);
        accountText = (TextView) findViewById(R.id.c4197_lion_activity_account_tv);
        rechargeButton.setOnClickListener(new WalletRechargeClickListener(this));
        // Only the account-change link is routed to onClick here; the recharge button has its own
        // listener.
        accountChangeText.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        setTitle(R.string.c4197_lion_text_recharge);
    }

    @Override
    protected void loadData(Context context) {
        super.loadData(context);
        new RechargeForm(mContext, new WalletRechargeCallback(this)).postRequest();
    }

    final void showRechargeInfo(RechargeInfo info) {
        // The notice changes only for a non-empty rate description; otherwise the layout's text
        // stays.
        if (!TextUtils.isEmpty(info.rechargeRateDesc)) {
            mNoticeTv.setText(getString(R.string.c4197_lion_text_recharge_num, info.rechargeRateDesc));
        }
        List<RechargeAmountItem> amountList = info.amountList;
        int i = 0;
        // Options are added in list order and index 0 is preselected, so an empty list leaves
        // selectedOption null and no amount shown.
        for (int size = amountList.size(); i < size; i++) {
            RechargeAmountItem item = amountList.get(i);
            addOptionView(i, optionsLayout, item.name, item.code);
        }
        // The custom-amount input goes into contentLayout, not into the options grid.
        addOtherAmountInput();
        accountText.setText(info.userName);
        // The box is shown only when the rebate rule is non-empty, but its title and content are
        // set either way.
        showActivityInfo(!TextUtils.isEmpty(info.rebateRule), getString(R.string.c4197_lion_text_recharge_activity_explain), info.rebateRule);
    }

    private void addOptionView(int position, ViewGroup rechargeOptionsLayout, String name, String code) {
        TextView view = (TextView) ViewInflater.inflate(mContext, R.layout.c4197_lion_layout_recharge_num);
        view.setText(name);
        // The tag carries the code that submitRecharge parses as the amount, while the name is
        // only the display text; a tag of "6" gives a recharge of 6.
        view.setTag(code);
        view.setOnClickListener(new WalletChannelClickListener(this, name));
        // The first preset becomes the selected option and fills the must-pay line.
        if (position == 0) {
            selectedOption = view;
            setCurrentOptionSelected(true);
            showSelectedAmount(name);
        }
        rechargeOptionsLayout.addView(view);
    }

    final void showSelectedAmount(String name) {
        amountText.setText(getString(R.string.c4197_lion_text_recharge_must_pay) + "：" + name);
    }

    private void addOtherAmountInput() {
        EditText editText = (EditText) ViewInflater.inflate(mContext, R.layout.c4197_lion_layout_recharge_input_num);
        editText.setHint(getString(R.string.c4197_lion_text_recharge_other_money));
        editText.setOnFocusChangeListener(new WalletInputFocusListener(this, editText));
        editText.setOnTouchListener(new WalletTouchFocusListener(this));
        editText.addTextChangedListener(new AmountTextWatcher(this));
        contentLayout.addView(editText);
    }

    /**
     * Sets focusability and the selected state together. requestFocus runs even when clearing the
     * selection.
     */
    final void setCurrentOptionSelected(boolean selected) {
        if (null != selectedOption) {
            selectedOption.setFocusable(selected);
            selectedOption.setFocusableInTouchMode(selected);
            selectedOption.requestFocus();
            selectedOption.setSelected(selected);
        }
    }

    private void showActivityInfo(boolean isShow, String title, String content) {
        activityLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        activityTitle.setText(title);
        activityContent.setText(content);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == rechargeButton.getId()) {
            // instanceof is false for null, so the button does nothing before any option exists.
            if (selectedOption instanceof TextView) {
                submitRecharge();
            }
        } else if (id == accountChangeText.getId()) {
            showAccountDialog();
        }
    }

    private void showAccountDialog() {
        // Any earlier dialog is dismissed first, so at most one is open.
        dismissAccountDialog();
        accountDialog = new AccountInputDialog(mContext);
        accountDialog.setAccount(accountText.getText().toString().trim());
        accountDialog.setListener(new WalletRechargeDialogListener(this));
        accountDialog.show();
    }

    private void dismissAccountDialog() {
        if (null != accountDialog) {
            accountDialog.dismiss();
            accountDialog = null;
        }
    }

    @Override
    public void updateAction() {
        // needAuth is cleared and the auth bean re-read, so the resubmission below goes straight
        // to payment.
        needAuth = false;
        authBean = SDK.getInstance().getEntityAuthBean();
        AuthManager.getInstance().reset();
        submitRecharge();
    }

    final void submitRecharge() {
        TextView optionView = (TextView) selectedOption;
        String rechargeNum;
        // EditText is checked first because it is itself a TextView; text that is not an integer,
        // such as "12.5" or an empty field, shows the number toast.
        if (optionView instanceof EditText) {
            try {
                rechargeNum = optionView.getText().toString();
                Integer.parseInt(rechargeNum);
            } catch (Exception e) {
                ToastUtils.showToast(mContext, getString(R.string.c4197_lion_toast_user_recharge_input_number));
                return;
            }
        } else {
            // A preset view without a tag asks the user to choose one.
            if (null == optionView.getTag()) {
                ToastUtils.showToast(mContext, getString(R.string.c4197_lion_toast_user_recharge_choice_one));
                return;
            }
            rechargeNum = optionView.getTag().toString();
        }
        // The value is parsed again; a failure leaves 0, which the next check rejects. A tag of
        // "abc" ends with the too-small toast.
        int rechargeAmount = 0;
        try {
            rechargeAmount = Integer.parseInt(rechargeNum);
        } catch (Exception e) {
        }
        // Zero and negative amounts are rejected, for example "0" or "-5".
        if (rechargeAmount < 1) {
            ToastUtils.showToast(mContext, getString(R.string.c4197_lion_toast_user_recharge_number_too_small));
            return;
        }
        // The original string is passed on, not the parsed int.
        startPayment(rechargeNum);
    }

    public void startPayment(String amount) {
        // When auth is required and not bypassed, a mask dialog runs an AuthCheckTask instead of
        // paying, and the amount is not kept here.
        if (!skipAuthCheck && needAuth) {
            DialogManager.getInstance().showMaskDialogWithRunnable(this, authBean.isNeedAuth(), new AuthCheckTask(this));
            return;
        }
        // The one-time bypass is used up before payment starts.
        skipAuthCheck = false;
        String amount2 = amount;
        // test environments always charge the minimum amount
        if (ActionKeys.HOST.contains("test")) {
            amount2 = "0.01";
        }
        RechargeLauncher.startRecharge(mContext, amount2, accountText.getText().toString().trim());
    }

    final void checkAccount(String account) {
        // A loading dialog with the account-check message shows while the request runs; its
        // callback receives the account being checked.
        showDlgLoading(getString(R.string.c4197_lion_dlg_user_recharge_check_account));
        new CheckAccountRequest(mContext, account, new CheckAccountCallback(this, account)).postRequest();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void releaseViews() {
        // Undoes the registration made in initConfig, so the dispatcher no longer calls this
        // activity.
        AuthStatusDispatcher.getInstance().unregister(this);
        dismissAccountDialog();
        if (null != contentLayout) {
            contentLayout.removeAllViews();
            contentLayout = null;
        }

        if (null != optionsLayout) {
            optionsLayout.removeAllViews();
            optionsLayout = null;
        }

        if (null != headerText) {
            headerText.setOnClickListener(null);
            headerText = null;
        }
        amountText = null;

        if (null != rechargeButton) {
            rechargeButton.setOnClickListener(null);
            rechargeButton = null;
        }

        if (null != activityLayout) {
            activityLayout.removeAllViews();
            activityLayout = null;
        }
        activityTitle = null;
        activityContent = null;
    }
}
