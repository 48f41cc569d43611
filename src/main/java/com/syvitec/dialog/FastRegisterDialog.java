/*
 * Presents a two-page registration dialog in a ViewPager with matching tabs: page 0 registers by
 * phone number and SMS code, page 1 by username. initViews builds both pages first, then wires the
 * tabs, pager, submit button and privacy check to small listener classes that hold this dialog and
 * call back into switchTab and the submit methods. A submit validates the fields and the
 * agreement, then posts a request whose callback drives the RegisterDialogListener's loading,
 * success and dismissal. The listener field is shared state: the callbacks check it for null, and
 * dismiss clears it so later callbacks skip their listener calls.
 */
package com.syvitec.dialog;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c4197.syvitec.adapter.BannerPagerAdapter;
import com.c4197.syvitec.request.RegisterByPhoneRequest;
import com.c4197.syvitec.request.RegisterByUsernameRequest;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.text.LinkMovementHelper;
import com.c4197.syvitec.utils.ClearIconBinder;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.syvitec.utils.ViewInflater;
import com.c4197.syvitec.view.FastRegisterSelectedView;
import com.c4197.syvitec.view.SecurityCode;
import com.c4197.syvitec.widget.LionTabBottomLineItem;

import java.util.ArrayList;
import java.util.List;

public class FastRegisterDialog extends BaseDialog {

    FastRegisterSelectedView selectedView;
    ViewPager pager;
    private BannerPagerAdapter adapter;
    /**
     * Holds the page views in pager order. The phone page must be added before the account page,
     * because the tab, pager and submit listeners treat index 0 as phone and any other index as
     * account.
     */
    private List pageViews = new ArrayList<>();

    private LionTabBottomLineItem phoneTab;
    private LionTabBottomLineItem accountTab;

    private EditText phoneEdit;
    private EditText securityEdit;
    private EditText phonePwdEdit;
    private LinearLayout phoneLayout;
    private LinearLayout phoneSecurityLayout;
    private LinearLayout phonePwdLayout;

    private EditText accountEdit;
    private EditText accountPwdEdit;
    private LinearLayout accountLayout;
    private LinearLayout accountPwdLayout;

    /**
     * The selected state of this view is the only record of the user's privacy agreement, and both
     * submits refuse while it is unselected.
     */
    View privacyCheck;
    /**
     * This is null until setListener is called and null again after dismiss, so every use in this
     * dialog and its callbacks checks for null first.
     */
    RegisterDialogListener listener;

    public FastRegisterDialog(Context context) {
        super(context);
    }

    public void setListener(RegisterDialogListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_dlg_fast_regiest;
    }

    @Override
    protected void initViews(View root) {
        // Clearing this window flag lets the soft keyboard attach to the dialog's text fields.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        // Both pages are inflated before the focus bindings below, which need the field
        // references, and before the adapter is created over pageViews.
        initPhoneRegisterPage();
        initAccountRegisterPage();

        ClearIconBinder.bindFocusLayout(phoneEdit, phoneLayout);
        ClearIconBinder.bindFocusLayout(securityEdit, phoneSecurityLayout);
        ClearIconBinder.bindFocusLayout(phonePwdEdit, phonePwdLayout);
        ClearIconBinder.bindFocusLayout(accountEdit, accountLayout);
        ClearIconBinder.bindFocusLayout(accountPwdEdit, accountPwdLayout);

        ImageView closeButton = (ImageView) root.findViewById(R.id.c4197_lion_dlg_close);
        phoneTab = (LionTabBottomLineItem) root.findViewById(R.id.c4197_lion_register_phone);
        accountTab = (LionTabBottomLineItem) root.findViewById(R.id.c4197_lion_register_account);
        phoneTab.setText(mContext.getString(R.string.c4197_lion_text_register_phone));
        accountTab.setText(mContext.getString(R.string.c4197_lion_text_register_account));
        phoneTab.setOnClickListener(new RegisterPhoneTabListener(this));
        accountTab.setOnClickListener(new RegisterAccountTabListener(this));

        selectedView = (FastRegisterSelectedView) root.findViewById(R.id.c4197_lion_dlg_fast_register_selected);
        pager = (ViewPager) root.findViewById(R.id.c4197_lion_dlg_fast_register_viewpager);
        adapter = new BannerPagerAdapter(pageViews);
        pager.setAdapter(adapter);
        pager.setOnPageChangeListener(new RegisterPageChangeListener(this));

        TextView registerButton = (TextView) root.findViewById(R.id.c4197_lion_dlg_in_game_tv);
        registerButton.setOnClickListener(new RegisterSubmitListener(this));

        // The listener set here on the close icon is replaced by the CloseIconClickListener set at
        // the end of this method; both lead to onBackPressed.
        root.findViewById(R.id.c4197_lion_dlg_close).setOnClickListener(new BackPressedClickListener(this));
        root.findViewById(R.id.c4197_lion_dlg_forgot_pwd).setOnClickListener(new ForgotPasswordClickListener(this));

        TextView privacyText = (TextView) root.findViewById(R.id.c4197_lion_dlg_syvitec_protocol_tv);
        privacyText.setMovementMethod(LinkMovementHelper.getInstance());
        privacyText.setHighlightColor(getContext().getResources().getColor(R.color.c4197_lion_common_transparent));
        // The protocol text is built with a link listener that toggles the privacy check, so
        // tapping the link also flips the agreement.
        privacyText.setText(ClearIconBinder.buildProtocolText(mContext, new PrivacyLinkClickListener(this)));
        privacyCheck = root.findViewById(R.id.c4197_lion_dlg_syvitec_privacy_check);
        privacyCheck.setOnClickListener(new PrivacyCheckClickListener(this));

        // Starting on the phone tab matches the pager's initial page 0 and leaves the privacy
        // check unselected.
        switchTab(true);
        closeButton.setOnClickListener(new CloseIconClickListener(this));
    }

    @Override
    public void onBackPressed() {
        if (listener != null) {
            listener.onLoginCancel();
        }
        super.onBackPressed();
    }

    /**
     * Inflates page 0 and gives its security-code widget the registration SMS method name and the
     * phone field it reads the number from.
     */
    private void initPhoneRegisterPage() {
        View view = ViewInflater.inflate(mContext, R.layout.c4197_lion_dlg_register_phone);
        phoneEdit = (EditText) view.findViewById(R.id.c4197_lion_dlg_input_phone);
        securityEdit = (EditText) view.findViewById(R.id.c4197_lion_dlg_input_security);
        phonePwdEdit = (EditText) view.findViewById(R.id.c4197_lion_dlg_edit_account_pwd);

        phoneLayout = (LinearLayout) view.findViewById(R.id.c4197_lion_dlg_ll_input_phone);
        phoneSecurityLayout = (LinearLayout) view.findViewById(R.id.c4197_lion_dlg_input_security_code_ll);
        phonePwdLayout = (LinearLayout) view.findViewById(R.id.c4197_lion_dlg_register_input_pwd_layout);

        ImageView clearPhone = (ImageView) view.findViewById(R.id.c4197_lion_dlg_iv_clear_phone);
        ClearIconBinder.bindPasswordToggle(view.findViewById(R.id.c4197_lion_dlg_input_scan_pwd), phonePwdEdit);

        SecurityCode securityCode = (SecurityCode) view.findViewById(R.id.c4197_lion_dlg_get_security);
        securityCode.setSmsMethod("v3.user.sendRegisterSms");
        securityCode.setPhoneInput(phoneEdit);

        ClearIconBinder.bindClearIcon(clearPhone, phoneEdit);
        ClearIconBinder.bindClearIconVisibility(clearPhone, phoneEdit);
        ClearIconBinder.bindInputStyle(phoneEdit);
        ClearIconBinder.bindInputStyle(securityEdit);
        ClearIconBinder.bindInputStyle(phonePwdEdit);

        pageViews.add(view);
    }

    /**
     * Checks phone, code, password and then agreement, in that order, and returns at the first
     * failure; only the agreement failure shows a toast in this method.
     */
    void submitPhoneRegister() {
        if (!ClearIconBinder.checkPhone((TextView) phoneEdit)) {
            return;
        }
        if (!ClearIconBinder.checkSecurityCode(securityEdit)) {
            return;
        }
        if (!ClearIconBinder.checkPassword(phonePwdEdit)) {
            return;
        }
        if (!privacyCheck.isSelected()) {
            ToastUtils.showToast(mContext, R.string.c4197_lion_toast_agree_user_privacy);
            return;
        }

        String phone = ClearIconBinder.getText(phoneEdit);
        String securityCode = ClearIconBinder.getText(securityEdit);
        String password = ClearIconBinder.getText(phonePwdEdit);
        requestRegisterByPhone(phone, securityCode, password);
    }

    /**
     * The callback receives this dialog so it can drive loading, success and dismissal through the
     * shared listener.
     */
    private void requestRegisterByPhone(final String phone, final String securityCode, final String password) {
        RegisterByPhoneRequest request = new RegisterByPhoneRequest(mContext, phone, securityCode, password, new RegisterPhoneCallback(this));
        request.postRequest();
    }

    /**
     * Inflates page 1. The password layout uses the same id as on the phone page, but each lookup
     * searches only its own inflated page, so the id resolves to that page's view.
     */
    private void initAccountRegisterPage() {
        View view = ViewInflater.inflate(mContext, R.layout.c4197_lion_dlg_register_account);
        accountEdit = (EditText) view.findViewById(R.id.c4197_lion_dlg_edit_input_account);
        accountPwdEdit = (EditText) view.findViewById(R.id.c4197_lion_dlg_edit_account_pwd);

        accountLayout = (LinearLayout) view.findViewById(R.id.c4197_lion_dlg_edit_input_account_layout);
        accountPwdLayout = (LinearLayout) view.findViewById(R.id.c4197_lion_dlg_register_input_pwd_layout);

        ImageView clearInput = (ImageView) view.findViewById(R.id.c4197_lion_dlg_iv_clear_input);
        ClearIconBinder.bindPasswordToggle(view.findViewById(R.id.c4197_lion_dlg_input_scan_pwd), accountPwdEdit);

        ClearIconBinder.bindClearIcon(clearInput, accountEdit);
        ClearIconBinder.bindClearIconVisibility(clearInput, accountEdit);
        ClearIconBinder.bindInputStyle(accountEdit);
        ClearIconBinder.bindInputStyle(accountPwdEdit);

        pageViews.add(view);
    }

    /**
     * Follows the same order as the phone submit without the code: account, then password, then
     * agreement.
     */
    void submitAccountRegister() {
        if (!ClearIconBinder.validateAccount(accountEdit)) {
            return;
        }
        if (!ClearIconBinder.checkPassword(accountPwdEdit)) {
            return;
        }
        if (!privacyCheck.isSelected()) {
            ToastUtils.showToast(mContext, R.string.c4197_lion_toast_agree_user_privacy);
            return;
        }

        String account = ClearIconBinder.getText(accountEdit);
        String password = ClearIconBinder.getText(accountPwdEdit);
        requestRegisterByAccount(account, password);
    }

    private void requestRegisterByAccount(final String username, final String password) {
        RegisterByUsernameRequest request = new RegisterByUsernameRequest(mContext, username, password, new RegisterAccountCallback(this));
        request.postRequest();
    }

    /**
     * Called for the initial tab and on every page selection, so the privacy check is cleared and
     * the user must agree again after switching pages.
     */
    void switchTab(boolean isPhone) {
        phoneTab.setSelected(isPhone);
        accountTab.setSelected(!isPhone);
        privacyCheck.setSelected(false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (listener != null) {
            listener.hideLoading();
        }
        listener = null;
    }
}
