/*
 * Login dialog with three swipeable pages, phone with SMS code, account with password, and quick
 * registration, held in a ViewPager with a matching row of three tabs. initViews builds the pages
 * in that fixed order, so page indexes 0, 1 and 2 line up with the tabs that updateTabs selects.
 * The page shown first comes from index, which is read once in initViews, so setIndex only matters
 * before then. User actions flow out through the package's listener classes to the DialogCallbacks
 * in loginListener, while registration is posted here through RegisterByUsernameRequest. The
 * submitted flag links LoginClickListener and DialogDismissListener so a dismiss after a login
 * submission is not reported.
 */
package com.syvitec.dialog;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c4197.syvitec.adapter.BannerPagerAdapter;
import com.syvitec.bean.PaymentChannel;
import com.c4197.syvitec.request.ConfigLoadRequest;
import com.c4197.syvitec.request.RegisterByUsernameRequest;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.text.LinkMovementHelper;
import com.c4197.syvitec.utils.ClearIconBinder;
import com.c4197.syvitec.utils.PhoneUtils;
import com.c4197.syvitec.utils.LoginCache;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.syvitec.utils.ViewInflater;
import com.c4197.syvitec.view.QuickLoginLayout;
import com.c4197.syvitec.view.SecurityCode;
import com.c4197.syvitec.widget.MoreAccountLayout;

import java.util.ArrayList;
import java.util.List;

public class LoginDialog extends BaseDialog {
    /**
     * Prefilled into the account page's inputs in addAccountTab; null shows as empty text.
     */
    private String initAccount;
    private String initPassword;
    DialogCallbacks loginListener;
    private PaymentChannel mRegisterInfoBean;
    /**
     * Phone number offered to the phone page; prefilled only when non-empty and accepted by
     * PhoneUtils.isPhoneNumber.
     */
    private String mPhone;
    private BannerPagerAdapter pagerAdapter;

    /**
     * Page to open first; defaults to 1, the account page, and is copied into currentIndex once in
     * initViews.
     */
    private int index = 1;

    /**
     * Raw list of inflated page views in tab order; filled only by the three add methods and then
     * given to BannerPagerAdapter.
     */
    private List pages = new ArrayList();
    ViewPager viewPager;
    /**
     * Index of the shown page, sent by submitLogin as the last callback argument; package-private
     * so the package's listeners can reach it.
     */
    int currentIndex = 1;

    private TextView phoneTab;
    private TextView accountTab;
    private TextView registerTab;

    /**
     * Notice on the register page; null until addRegisterTab runs, which is why updateTabs checks
     * it.
     */
    private TextView registerNotice;

    /**
     * Set by LoginClickListener once its checks pass and read by DialogDismissListener to suppress
     * the dismiss callback; starts false in the constructor.
     */
    boolean submitted;

    private boolean loginByToken = false;

    /**
     * Registers DialogDismissListener before any view is built, so dismissals go through the
     * submitted check from the start.
     */
    public LoginDialog(Context context, String initAccount, String initPassword, String mPhone, PaymentChannel mRegisterInfoBean, DialogCallbacks loginListener) {
        super(context);
        this.initAccount = initAccount;
        this.initPassword = initPassword;
        this.mPhone = mPhone;
        this.mRegisterInfoBean = mRegisterInfoBean;
        this.loginListener = loginListener;
        this.submitted = false;
        setOnDismissListener(new DialogDismissListener(this));
    }

    public void setIndex(int i) {
        this.index = i;
    }

    public void setLoginByToken(boolean loginByToken) {
        this.loginByToken = loginByToken;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_dlg_login;
    }

    /**
     * Builds the tabs and pages and shows the starting page. Pages are added phone, account,
     * register, and the adapter is made only after all three so it sees the full list; the current
     * item and tab selection then come from index. Example: with setIndex(2) the register page
     * opens and updateTabs(2) selects registerTab and may show the register notice.
     */
    @Override
    protected void initViews(View view) {
        // Clear FLAG_ALT_FOCUSABLE_IM so the soft keyboard can show for the inputs
        getWindow().clearFlags(131072);
        // Outside touches leave the dialog open.
        setCanceledOnTouchOutside(false);
        this.phoneTab = (TextView) view.findViewById(R.id.c4197_lion_dlg_login_phone);
        this.accountTab = (TextView) view.findViewById(R.id.c4197_lion_dlg_login_account);
        this.registerTab = (TextView) view.findViewById(R.id.c4197_lion_dlg_register);
        this.phoneTab.setText(this.mContext.getString(R.string.c4197_lion_text_login_phone));
        this.accountTab.setText(this.mContext.getString(R.string.c4197_lion_text_login_account));
        this.registerTab.setText(this.mContext.getString(R.string.c4197_lion_text_fast_register));
        this.phoneTab.setOnClickListener(new PhoneTabClickListener(this));
        this.accountTab.setOnClickListener(new ToPageOneClickListener(this));
        this.registerTab.setOnClickListener(new ToPageTwoClickListener(this));
        this.viewPager = (ViewPager) view.findViewById(R.id.c4197_lion_dlg_login_viewpager);
        addPhoneTab();
        addAccountTab();
        addRegisterTab();
        this.pagerAdapter = new BannerPagerAdapter(this.pages);
        this.viewPager.setAdapter(this.pagerAdapter);
        this.viewPager.setOnPageChangeListener(new PageChangeListener(this));
        this.currentIndex = this.index;
        this.viewPager.setCurrentItem(this.currentIndex);
        updateTabs(this.currentIndex);
    }

    /**
     * A no-op, so the back key does not cancel the dialog as the default Dialog behaviour would.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Forwards an account login to the callback unchanged, adding currentIndex as the last
     * argument so the receiver knows which page was active; does nothing without a callback.
     */
    public void submitLogin(String account, String info, String extra,
                            String data, int type) {
        DialogCallbacks loginResultListener = this.loginListener;
        if (loginResultListener != null) {
            loginResultListener.onLoginWithAccount(account, info, extra, data, type, this.currentIndex);
        }
    }

    /**
     * Builds page 0: phone and SMS code inputs, a code sender tied to the phone input, the privacy
     * check and protocol text, then the shared quick-login and account-transfer bindings. The page
     * is appended at the end, so this must run first in initViews to land at index 0.
     */
    private void addPhoneTab() {
        View inflate = ViewInflater.inflate(this.mContext, R.layout.c4197_lion_layout_login_phone);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.c4197_lion_dlg_ll_input_phone);
        LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.c4197_lion_dlg_input_security_code_ll);
        EditText phoneInputEt = (EditText) inflate.findViewById(R.id.c4197_lion_dlg_input_phone);
        EditText securityInputEt = (EditText) inflate.findViewById(R.id.c4197_lion_dlg_input_security);
        TextView inGameButton = (TextView) inflate.findViewById(R.id.c4197_lion_dlg_in_game_tv);
        ((SecurityCode) inflate.findViewById(R.id.c4197_lion_dlg_get_security)).setPhoneInput(phoneInputEt).setSmsMethod("v3.user.sdk.loginByPhoneNumSendSms");
        View privacyCheck = inflate.findViewById(R.id.c4197_lion_dlg_login_privacy_check);
        TextView protocol = (TextView) inflate.findViewById(R.id.c4197_lion_dlg_login_protocol);
        protocol.setMovementMethod(LinkMovementHelper.getInstance());
        // Transparent highlight so tapping a link in the protocol text does not paint a colored
        // background.
        protocol.setHighlightColor(getContext().getResources().getColor(R.color.c4197_lion_common_transparent));
        protocol.setText(ClearIconBinder.buildProtocolText(this.mContext, new PrivacyToggleClickListener(this, privacyCheck)));
        privacyCheck.setOnClickListener(new ToggleSelectedOnClickListener(this));
        // Prefills only a non-empty number that PhoneUtils accepts, and sets the selection to the
        // number's length so the cursor sits after the last digit.
        if (!TextUtils.isEmpty(this.mPhone) && PhoneUtils.isPhoneNumber(this.mPhone)) {
            phoneInputEt.requestFocus();
            phoneInputEt.setText(this.mPhone);
            phoneInputEt.setSelection(this.mPhone.length());
        }
        ClearIconBinder.bindFocusLayout(phoneInputEt, linearLayout);
        ClearIconBinder.bindFocusLayout(securityInputEt, linearLayout2);
        // The enter-game button receives the phone input, code input and privacy check through
        // SubmitClickListener.
        inGameButton.setOnClickListener(new SubmitClickListener(this, phoneInputEt, securityInputEt, privacyCheck));
        bindQuickLogin(inflate);
        bindAccountTransfer((TextView) inflate.findViewById(R.id.c4197_lion_dlg_login_account_transfer));
        this.pages.add(inflate);
    }

    /**
     * Builds page 1: account and password inputs with clear, show-password and saved-account
     * dropdown controls, the privacy check and protocol text, and the login button wired to
     * LoginClickListener; appended after the phone page.
     */
    private void addAccountTab() {
        View inflate = ViewInflater.inflate(this.mContext, R.layout.c4197_lion_layout_login);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.c4197_lion_dlg_input_account_layout);
        LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.c4197_lion_dlg_input_pwd_layout);
        EditText accountEt = (EditText) inflate.findViewById(R.id.c4197_lion_dlg_edit_input_account);
        EditText passwordEt = (EditText) inflate.findViewById(R.id.c4197_lion_dlg_edit_account_pwd);
        MoreAccountLayout moreAccountLayout = (MoreAccountLayout) inflate.findViewById(R.id.c4197_lion_dlg_more_account_layout);
        ImageView arrowIcon = (ImageView) inflate.findViewById(R.id.c4197_lion_dlg_iv_get_more);
        ImageView clearIcon = (ImageView) inflate.findViewById(R.id.c4197_lion_dlg_iv_clear_input);
        TextView loginButton = (TextView) inflate.findViewById(R.id.c4197_lion_dlg_tv_goto_game);
        // Looked up on the dialog's own view, not on the inflated page, and hidden; its click
        // listener below fires only if something shows it again.
        View closeIcon = findViewById(R.id.c4197_lion_dlg_login_close);
        closeIcon.setVisibility(View.GONE);
        View privacyCheck = inflate.findViewById(R.id.c4197_lion_dlg_login_privacy_check);
        TextView forgotPwd = (TextView) inflate.findViewById(R.id.c4197_lion_dlg_forgot_pwd);
        ImageView scanIcon = (ImageView) inflate.findViewById(R.id.c4197_lion_dlg_edit_account_pwd_scan);
        TextView protocol = (TextView) inflate.findViewById(R.id.c4197_lion_dlg_login_protocol);
        protocol.setMovementMethod(LinkMovementHelper.getInstance());
        protocol.setHighlightColor(getContext().getResources().getColor(R.color.c4197_lion_common_transparent));
        protocol.setText(ClearIconBinder.buildProtocolText(this.mContext, new CheckToggleClickListener(this, privacyCheck)));
        // With no saved accounts the dropdown arrow is hidden from the start;
        // AccountSelectListener applies the same rule after a pick.
        if (!moreAccountLayout.hasAccounts()) {
            arrowIcon.setVisibility(View.GONE);
        }
        ClearIconBinder.bindFocusLayout(accountEt, linearLayout);
        ClearIconBinder.bindFocusLayout(passwordEt, linearLayout2);
        // AccountInputWatcher gets the dropdown and arrow, and ClearOnEmptyWatcher clears the
        // password when the account text becomes empty.
        accountEt.addTextChangedListener(new AccountInputWatcher(this, moreAccountLayout, arrowIcon));
        accountEt.addTextChangedListener(new ClearOnEmptyWatcher(this, passwordEt));
        passwordEt.addTextChangedListener(new PasswordInputWatcher(this, scanIcon, forgotPwd));
        inflate.setOnTouchListener(new AccountTouchListener(this, moreAccountLayout));
        ClearIconBinder.bindClearIcon(clearIcon, accountEt);
        ClearIconBinder.bindClearIconVisibility(clearIcon, accountEt);
        ClearIconBinder.bindPasswordToggle(scanIcon, passwordEt);
        ClearIconBinder.bindInputStyle((TextView) passwordEt);
        // Password is written before account while the watchers are already attached, so an empty
        // initAccount fires ClearOnEmptyWatcher and wipes the password just set. Example:
        // initAccount "" with a saved initPassword ends with both inputs empty; a non-empty
        // initAccount keeps the password.
        passwordEt.setText(this.initPassword);
        accountEt.setText(this.initAccount);
        ClearIconBinder.moveCursorToEnd(accountEt);
        forgotPwd.setOnClickListener(new ForgotPwdClickListener(this));
        closeIcon.setOnClickListener(new LoginCloseClickListener(this));
        privacyCheck.setOnClickListener(new PrivacyCheckToggleListener(this));
        arrowIcon.setOnClickListener(new MoreAccountClickListener(this, moreAccountLayout, accountEt));
        arrowIcon.setSelected(false);
        // Picking a saved account fills both inputs through AccountSelectListener, which also
        // collapses the dropdown.
        moreAccountLayout.setOnItemSelectAction(new AccountSelectListener(this, accountEt, passwordEt, moreAccountLayout, arrowIcon));
        loginButton.setOnClickListener(new LoginClickListener(this, accountEt, passwordEt, privacyCheck));
        bindQuickLogin(inflate);
        bindAccountTransfer((TextView) inflate.findViewById(R.id.c4197_lion_dlg_login_account_transfer));
        this.pages.add(inflate);
    }

    /**
     * Builds page 2, the quick-registration form: account and password inputs with clear,
     * show-password and focus styling, the privacy check and protocol text, and a submit button
     * whose InputSubmitListener receives the inputs. It also stores registerNotice for updateTabs.
     */
    private void addRegisterTab() {
        View inflate = ViewInflater.inflate(this.mContext, R.layout.c4197_lion_layout_register);
        EditText accountEt = (EditText) inflate.findViewById(R.id.c4197_lion_dlg_edit_input_account);
        EditText passwordEt = (EditText) inflate.findViewById(R.id.c4197_lion_dlg_edit_account_pwd);
        LinearLayout accountLayout = (LinearLayout) inflate.findViewById(R.id.c4197_lion_dlg_edit_input_account_layout);
        LinearLayout passwordLayout = (LinearLayout) inflate.findViewById(R.id.c4197_lion_dlg_register_input_pwd_layout);
        ImageView clearIcon = (ImageView) inflate.findViewById(R.id.c4197_lion_dlg_iv_clear_input);
        ClearIconBinder.bindPasswordToggle(inflate.findViewById(R.id.c4197_lion_dlg_input_scan_pwd), passwordEt);
        this.registerNotice = (TextView) inflate.findViewById(R.id.c4197_lion_layout_register_notice);
        ClearIconBinder.bindClearIcon(clearIcon, accountEt);
        ClearIconBinder.bindClearIconVisibility(clearIcon, accountEt);
        ClearIconBinder.bindInputStyle((TextView) accountEt);
        ClearIconBinder.bindInputStyle((TextView) passwordEt);
        ClearIconBinder.bindFocusLayout(accountEt, accountLayout);
        ClearIconBinder.bindFocusLayout(passwordEt, passwordLayout);
        View privacyCheck = inflate.findViewById(R.id.c4197_lion_dlg_syvitec_privacy_check);
        inflate.findViewById(R.id.c4197_lion_dlg_in_game_tv).setOnClickListener(new InputSubmitListener(this, accountEt, passwordEt, privacyCheck));
        TextView protocol = (TextView) inflate.findViewById(R.id.c4197_lion_dlg_syvitec_protocol_tv);
        protocol.setMovementMethod(LinkMovementHelper.getInstance());
        protocol.setHighlightColor(getContext().getResources().getColor(R.color.c4197_lion_common_transparent));
        protocol.setText(ClearIconBinder.buildProtocolText(this.mContext, new AgreeToggleClickListener(this, privacyCheck)));
        privacyCheck.setOnClickListener(new SelfToggleClickListener(this));
        this.pages.add(inflate);
    }

    /**
     * Selects exactly the tab whose index matches, 0 phone, 1 account, 2 register; any other value
     * leaves all three unselected. On the register tab the notice is GONE when LoginCache has no
     * cached users and VISIBLE otherwise; other tabs leave the notice as it was.
     */
    final void updateTabs(int i) {
        this.phoneTab.setSelected(i == 0);
        this.accountTab.setSelected(i == 1);
        this.registerTab.setSelected(i == 2);
        if (2 == i && this.registerNotice != null) {
            this.registerNotice.setVisibility(LoginCache.getInstance().getUserInfoList(getContext()).isEmpty() ? 8 : 0);
        }
    }

    /**
     * Gives a page's quick-login area a ViewEventForwarder for this dialog; used for the phone and
     * account pages.
     */
    private void bindQuickLogin(View view) {
        ((QuickLoginLayout) view.findViewById(R.id.c4197_lion_layout_quick_login)).setQuickLoginAction(new ViewEventForwarder(this));
    }

    /**
     * Shows the account-transfer link only when ConfigLoadRequest enables it, replacing the
     * layout's text with the configured notice when one is set; otherwise the view is hidden.
     */
    private void bindAccountTransfer(TextView textView) {
        if (ConfigLoadRequest.isAccountTransferCc(this.mContext)) {
            textView.setVisibility(View.VISIBLE);
            // Underline the text
            textView.setPaintFlags(8);
            textView.setOnClickListener(new ButtonCallbackListener(this));
            if (!TextUtils.isEmpty(ConfigLoadRequest.getAccountTransferCcNotice(this.mContext))) {
                textView.setText(ConfigLoadRequest.getAccountTransferCcNotice(this.mContext));
                return;
            }
            return;
        }
        textView.setVisibility(View.GONE);
    }

    /**
     * Runs the account check, then the password check, then the privacy check, stopping at the
     * first failure; only the privacy failure shows a toast from this method. When all pass it
     * posts the registration request.
     */
    final void validateAndLogin(EditText accountEt, EditText passwordEt, View privacyCheck) {
        if (!ClearIconBinder.validateAccount(accountEt)) {
            return;
        }
        if (!ClearIconBinder.checkPassword(passwordEt)) {
            return;
        }
        if (!privacyCheck.isSelected()) {
            ToastUtils.showToast(this.mContext, R.string.c4197_lion_toast_agree_user_privacy);
        } else {
            requestLogin(ClearIconBinder.getText(accountEt), ClearIconBinder.getText(passwordEt));
        }
    }

    /**
     * Posts a username registration with the given account and password; the result comes back to
     * RegisterRequestCallback with this dialog as owner.
     */
    private void requestLogin(String account, String password) {
        RegisterByUsernameRequest registerByUsernameRequest = new RegisterByUsernameRequest(this.mContext, account, password, new RegisterRequestCallback(this));
        registerByUsernameRequest.postRequest();
    }
}
