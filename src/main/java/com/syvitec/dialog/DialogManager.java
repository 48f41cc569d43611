/*
 * Keeps one shared instance that creates, shows and closes the dialogs of the SDK's login,
 * phone-binding, password and notice flows. Most dialog kinds have their own field holding at most
 * one live dialog. A show method first closes the previous one, then builds a new dialog wired to
 * a listener object that gets this manager. The dialog is then shown directly, or registered with
 * DialogQueue under a numeric type so the queue decides when it appears. Listener objects call
 * back into the package-private show and dismiss methods to move from one dialog to the next.
 * clear closes most tracked dialogs, and onDestroy also drops the singleton so the next
 * getInstance builds a fresh manager.
 */
package com.syvitec.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;

import com.c4197.syvitec.sdk.SyviTecSdk;
import com.c4197.syvitec.sdk.SyviTecSdkOL;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.LogUtils;
import com.c4197.syvitec.utils.NetworkUtils;
import com.c4197.syvitec.utils.ClearIconBinder;
import com.c4197.syvitec.utils.queue.DialogEvent;
import com.c4197.syvitec.utils.queue.DialogQueue;
import com.c4197.syvitec.utils.shanyan.AuthBindHelper;
import com.c4197.syvitec.utils.shanyan.ShanyanLoginHelper;
import com.c4197.syvitec.callback.AgreementListener;
import com.c4197.syvitec.listener.ChoiceListener;
import com.syvitec.bean.Account;
import com.syvitec.bean.CancelPopConfig;
import com.syvitec.bean.FlashLoginInfo;
import com.syvitec.bean.PaymentChannel;
import com.syvitec.bean.PopInfo;
import com.syvitec.bean.PhoneOwnerInfo;
import com.c4197.ccsdk.SdkLoginListener;
import com.c4197.ccsdk.SdkUser;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;

import java.util.List;

public class DialogManager {
    /**
     * The singleton, created lazily by getInstance; onDestroy resets it to null so a later
     * getInstance builds a new one.
     */
    public static DialogManager instance;

    /**
     * The channel passed to the last showIndexLoginDialog call; showLoginDialog reuses it because
     * its caller supplies none, and it is null until the first such call.
     */
    PaymentChannel mRegisterInfoBean;

    private Runnable emptyTask = new EmptyRunnable(this);

    Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Only the lazy creation is synchronized, so concurrent first calls still make a single
     * manager; the dialog fields themselves have no locking.
     */
    public static synchronized DialogManager getInstance() {
        if (instance == null) {
            instance = new DialogManager();
        }
        return instance;
    }

    private DialogManager() {
    }


    /**
     * The main login dialog, replaced by showIndexLoginDialog and released by dismissIndexDialog
     * or clear.
     */
    private LoginDialog indexDialog;

    /**
     * Credentials reach the login dialog only while it exists and is showing; otherwise the call
     * is dropped with no error.
     */
    public void updateIndexDialog(String userName, String password, String securityToken, String phone, int index) {
        if (indexDialog != null && indexDialog.isShowing()) {
            indexDialog.submitLogin(userName, password, securityToken, phone, index);
        }
    }


    /**
     * Chooses between the regular login dialog and the one-key path. Without a SIM card, the
     * regular dialog opens at once. With a SIM but no cached phone info, a status check starts
     * with no listener and the regular dialog opens at once anyway. With cached phone info, the
     * check runs with a ShanyanCheckListener, which gets the same context, token, phone, channel
     * and callback and decides what to show once the status arrives.
     */
    public void checkLogin(final Context context, String securityToken, String phone, final PaymentChannel registerInfoBean, final SdkLoginListener loginCallBack) {
        LogUtils.log("ShanyanHelper", "====checkLogin====");

        if (NetworkUtils.hasSimCard(context)) {

            if (ShanyanLoginHelper.getInstance().getCachedPhoneInfo() == null) {
                ShanyanLoginHelper.getInstance().requestCheckFlashStatus();
                showDefaultLoginDialog(context, securityToken, phone, registerInfoBean, loginCallBack);

            } else {
                ShanyanLoginHelper.getInstance().requestCheckFlashStatus(new ShanyanCheckListener(this, context, securityToken, phone, registerInfoBean, loginCallBack));
            }
        } else {
            LogUtils.log("ShanyanHelper", "checkLogin", "not have SimCard, showDlgLogin");
            showDefaultLoginDialog(context, securityToken, phone, registerInfoBean, loginCallBack);
        }
    }

    /**
     * Waits for the one-key login cache before continuing. Example: startTime is 1200 ms ago and
     * the cache is not ready, so a poller is posted for 50 ms later. When the cache turns up or
     * 3000 ms have passed since startTime, the else branch runs: it closes the loading dialog,
     * then runs onSuccess if enableOneKey is set, otherwise onFallback.
     */
    final void waitForOneKeyLogin(final Context context, final long startTime, final Runnable onSuccess, final Runnable onFallback, final boolean enableOneKey) {

        LogUtils.log("ShanyanHelper", "waite for one key login");

        // Poll every 50 ms, for at most 3 s, until the one-key login cache is ready
        if (!OneKeyLoginManager.getInstance().getScripCache(context) && System.currentTimeMillis() - startTime < 3000) {
            // The poller gets the continuation already chosen by enableOneKey (onSuccess only when
            // it is true) along with onFallback. It is posted on the SDK's handler.
            final OneKeyLoginPoller poller = new OneKeyLoginPoller(this, startTime, enableOneKey ? onSuccess : onFallback, onFallback);
            SyviTecSdkOL.getHandler().postDelayed(poller, 50);
        } else {
            // The loading dialog is closed before either continuation runs, so whatever the
            // continuation opens starts with no loading dialog left up.
            dismissLoadingDialog();

            if (enableOneKey) {
                onSuccess.run();
            } else {
                onFallback.run();
            }
        }
    }

    /**
     * Opens the one-key authorization with false and an empty string. ShanyanLoginAuthListener
     * gets the context, token, phone, channel and callback, so it can go on with the login and
     * report to loginCallBack.
     */
    final void loginByAccount(Context context, String securityToken, String phone, PaymentChannel registerInfoBean, SdkLoginListener loginCallBack) {
        ShanyanLoginHelper.getInstance().openShanyanLoginAuth(false, "", new ShanyanLoginAuthListener(this, loginCallBack, context, securityToken, phone, registerInfoBean));
    }


    /**
     * The field is nulled right after dismiss, so later checks and repeat dismiss calls see no
     * dialog. An exception from dismiss is printed and swallowed rather than passed to the caller.
     */
    public void dismissIndexDialog() {

        try {
            if (indexDialog != null) {
                indexDialog.dismiss();
                indexDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reopens the login dialog with the channel remembered from the previous showIndexLoginDialog
     * call, at index 1 with one-key login off.
     */
    public void showLoginDialog(Context context, String securityToken, String phone, SdkLoginListener loginCallBack) {
        showIndexLoginDialog(context, securityToken, phone, "", mRegisterInfoBean, 1, loginCallBack, false);
    }

    /**
     * Passes the caller's own channel, with index 1, an empty mobile and one-key login off.
     */
    public void showDefaultLoginDialog(Context context, String securityToken, String phone, PaymentChannel registerInfoBean, SdkLoginListener loginCallBack) {
        showIndexLoginDialog(context, securityToken, phone, "", registerInfoBean, 1, loginCallBack, false);
    }


    /**
     * Same as showDefaultLoginDialog, except the one-key flag reaches both the dialog and its
     * LoginDialogListener.
     */
    public void showOptionalLoginDialog(Context context, String securityToken, String phone, PaymentChannel registerInfoBean, SdkLoginListener loginCallBack, boolean enableOneKeyLogin) {
        showIndexLoginDialog(context, securityToken, phone, "", registerInfoBean, 1, loginCallBack, enableOneKeyLogin);
    }

    /**
     * Every path into the login dialog ends here. It first closes any current login dialog and the
     * mask dialog, so only one login dialog exists. The index goes to setIndex;
     * showLoginDialogByPhone passes 0 and the other entry points pass 1. enableOneKeyLogin becomes
     * the dialog's login-by-token flag. The floating widget is hidden after the dialog is shown.
     */
    public void showIndexLoginDialog(Context context, String securityToken, String phone, String mobile, PaymentChannel registerInfoBean, int index, SdkLoginListener loginCallBack, boolean enableOneKeyLogin) {
        dismissIndexDialog();
        dismissMaskDialog();
        mRegisterInfoBean = registerInfoBean;
        indexDialog = new LoginDialog(context, securityToken, phone, mobile, registerInfoBean, new LoginDialogListener(this, context, securityToken, phone, loginCallBack, registerInfoBean, enableOneKeyLogin));
        indexDialog.setIndex(index);
        indexDialog.setLoginByToken(enableOneKeyLogin);
        indexDialog.show();
        SyviTecSdk.getInstance().dismissFloating(context);
    }

    private TipDialog tipDialog;

    public void dismissTipDialog() {
        try {
            if (tipDialog != null) {
                tipDialog.dismiss();
                tipDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the login dialog with an empty token and phone, the given number in the mobile slot,
     * and index 0.
     */
    public void showLoginDialogByPhone(Context context, String phone, PaymentChannel registerInfoBean, SdkLoginListener loginCallBack) {
        showIndexLoginDialog(context, "", "", phone, registerInfoBean, 0, loginCallBack, false);
    }


    private LoginDialogHost bindDialog;


    public void dismissBindDialog() {

        try {
            if (bindDialog != null) {
                bindDialog.dismiss();
                bindDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * context must be an Activity. It is cast for dismissFloating after the dialog is shown, so
     * any other Context throws ClassCastException there. LocalSYAuthListener gets the token,
     * phone, channel and callback to carry on the flow.
     */
    public void showBindDialog(Context context, String securityToken, String phone, PaymentChannel registerInfoBean, FlashLoginInfo phoneInfo, boolean showType, SdkLoginListener loginCallBack) {
        dismissBindDialog();
        bindDialog = new LoginDialogHost(context, phoneInfo, showType, new LocalSYAuthListener(this, context, securityToken, phone, registerInfoBean, loginCallBack));
        bindDialog.show();
        SyviTecSdk.getInstance().dismissFloating((Activity) context);
    }

    private LoginProgressDialog loggingInDialog;

    /**
     * The notice text is formatted with securityToken. A password login then starts with token and
     * phone, and RegisterFallbackListener receives the result.
     */
    public void showLoggingInDialog(final Context context, String securityToken, String phone, final PaymentChannel registerInfoBean, final SdkLoginListener loginCallBack) {
        dismissLoggingInDialog();
        loggingInDialog = new LoginProgressDialog(context, context.getString(R.string.c4197_lion_dlg_login_ing_notice, securityToken));
        loggingInDialog.startLoginByPassword(securityToken, phone, new RegisterFallbackListener(this, loginCallBack, context, securityToken, phone, registerInfoBean));
        loggingInDialog.show();
    }

    /**
     * Same as showLoggingInDialog except that the result goes to LoginFallbackListener.
     */
    public void showLoggingInDialogWithPhone(final Context context, String securityToken, String phone, final PaymentChannel registerInfoBean, final SdkLoginListener loginCallBack) {
        dismissLoggingInDialog();
        loggingInDialog = new LoginProgressDialog(context, context.getString(R.string.c4197_lion_dlg_login_ing_notice, securityToken));
        loggingInDialog.startLoginByPassword(securityToken, phone, new LoginFallbackListener(this, loginCallBack, context, securityToken, phone, registerInfoBean));
        loggingInDialog.show();
    }

    /**
     * The notice is formatted with phone rather than securityToken. A token-only login starts, and
     * phone is handed on to FastLoginFallbackListener.
     */
    public void showLoggingInDialogWithName(final Context context, String securityToken, String phone, final PaymentChannel registerInfoBean, final SdkLoginListener loginCallBack) {
        dismissLoggingInDialog();
        loggingInDialog = new LoginProgressDialog(context, context.getString(R.string.c4197_lion_dlg_login_ing_notice, phone));
        loggingInDialog.startLoginByToken(securityToken, new FastLoginFallbackListener(this, loginCallBack, context, phone, registerInfoBean));
        loggingInDialog.show();
    }

    /**
     * Starts a login of the given type. LoginDialogCallback keeps reset, type and index, so it can
     * offer a set-password dialog for type 23, or reopen the login dialog at the same index after
     * a cancel or failure.
     */
    public void showLoggingInDialogWithType(Context context, String securityToken, String phone, PaymentChannel registerInfoBean, int index, int type, boolean reset, SdkLoginListener loginCallBack) {
        dismissLoggingInDialog();
        loggingInDialog = new LoginProgressDialog(context, context.getString(R.string.c4197_lion_dlg_login_ing_notice, phone));
        loggingInDialog.startLoginByType(type, securityToken, new LoginDialogCallback(this, reset, type, context, loginCallBack, registerInfoBean, index));
        loggingInDialog.show();
    }

    /**
     * Starts a register-and-login with token and phone. RegisterLoginListener gets the token and
     * channel but not the phone.
     */
    public void showLoggingInDialogWithCode(Context context, String securityToken, String phone, PaymentChannel registerInfoBean, SdkLoginListener loginCallBack) {
        dismissLoggingInDialog();
        loggingInDialog = new LoginProgressDialog(context, context.getString(R.string.c4197_lion_dlg_login_ing_notice, securityToken));
        loggingInDialog.startRegisterLogin(securityToken, phone, new RegisterLoginListener(this, loginCallBack, context, securityToken, registerInfoBean));
        loggingInDialog.show();
    }

    public void dismissLoggingInDialog() {

        try {
            if (loggingInDialog != null) {
                loggingInDialog.dismiss();
                loggingInDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private ForgotPasswordDialog verifyDialog;

    /**
     * Builds a ForgotPasswordDialog. LoginRetryDialogListener keeps phone, index and the callback,
     * so later steps can return to the login flow.
     */
    public void showVerifyDialog(Context context, String securityToken, String phone, String username, int index, SdkLoginListener loginCallBack) {
        dismissVerifyDialog();

        verifyDialog = new ForgotPasswordDialog(context, securityToken, username, new LoginRetryDialogListener(this, context, phone, index, loginCallBack, securityToken, username));
        verifyDialog.show();
    }

    /**
     * Differs from showVerifyDialog only in its listener: ConditionalLoginRetryListener also
     * receives toPhone.
     */
    public void showVerifyDialogWithFlag(Context context, String securityToken, String phone, String username, boolean toPhone, int index, SdkLoginListener loginCallBack) {
        dismissVerifyDialog();
        verifyDialog = new ForgotPasswordDialog(context, securityToken, username, new ConditionalLoginRetryListener(this, context, phone, index, loginCallBack, toPhone, securityToken, username));
        verifyDialog.show();
    }


    public void dismissVerifyDialog() {
        try {
            if (verifyDialog != null) {
                verifyDialog.dismiss();
                verifyDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ResetPasswordDialog codeDialog;

    /**
     * Builds a ResetPasswordDialog with the code already obtained. LogoutDialogListener keeps
     * token, phone, username and index for the next step.
     */
    final void showCodeDialog(Context context, String securityToken, String phone, String username, String code, int index, SdkLoginListener loginCallBack) {
        dismissCodeDialog();
        codeDialog = new ResetPasswordDialog(context, securityToken, username, code, new LogoutDialogListener(this, context, securityToken, phone, username, index, loginCallBack));
        codeDialog.show();
    }

    final void dismissCodeDialog() {
        try {
            if (codeDialog != null) {
                codeDialog.dismiss();
                codeDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    BindNoticeDialog bindNoticeDialog;

    private void dismissBindNoticeDialog() {
        try {
            if (bindNoticeDialog != null) {
                bindNoticeDialog.dismiss();
                bindNoticeDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private SmsVerifyDialog pendingDialog;

    private void dismissPendingDialog() {
        try {
            if (pendingDialog != null) {
                pendingDialog.dismiss();
                pendingDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private LoadingDialog mDlgLoading;

    /**
     * dismissLoadingDialog runs first, so each call swaps any current loading dialog for a new
     * one. The cancelable flag is applied through applyCancelable, whose result is the dialog kept
     * in the field.
     */
    public void showLoadingDialog(Context context, String text, boolean isForAuth, boolean cancelable) {
        dismissLoadingDialog();
        if (mDlgLoading == null) {
            mDlgLoading = new LoadingDialog(context, text, isForAuth).applyCancelable(cancelable);
            mDlgLoading.show();
        }
    }

    /**
     * Same as showLoadingDialog but leaves the dialog's default cancel setting unchanged.
     */
    public void showLoadingDialogSimple(Context context, String text, boolean isForAuth) {
        dismissLoadingDialog();
        if (mDlgLoading == null) {
            mDlgLoading = new LoadingDialog(context, text, isForAuth);
            mDlgLoading.show();
        }
    }

    public void dismissLoadingDialog() {
        try {
            if (mDlgLoading != null) {
                mDlgLoading.dismiss();
                mDlgLoading = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private AuthDialog authDialog;

    /**
     * Asks AuthBindHelper to create an account. AuthResultListener gets the login type, package
     * name, main version and token so the auth flow can continue once the account exists.
     */
    final void fetchAuthLogin(Context context, int loginType, String packageName, String mainVersion, String securityToken, SdkLoginListener loginCallBack) {
        AuthBindHelper.createAccount(context, new AuthResultListener(this, loginType, context, loginCallBack, packageName, mainVersion, securityToken));
    }

    /**
     * securityToken becomes the dialog title and phone its message. AccountCheckListener keeps the
     * account info and callback for the next step.
     */
    final void showAuthDialog(Context context, SdkUser accountInfo, String securityToken, String phone, SdkLoginListener loginCallBack) {

        dismissAuthDialog();

        authDialog = new AuthDialog(context);
        authDialog.setTitle(securityToken);
        authDialog.setMessage(phone);
        authDialog.setListener(new AccountCheckListener(this, context, accountInfo, loginCallBack));
        authDialog.show();
    }

    final void dismissAuthDialog() {
        try {
            if (authDialog != null) {
                authDialog.dismiss();
                authDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private PhoneBindDialog setPasswordDialog;

    /**
     * The setPasswordDialog slot holds a PhoneBindDialog. LoginFlowListener gets the account and
     * callback to finish the login from it.
     */
    final void showSetPasswordDialog(Context context, SdkUser accountInfo, SdkLoginListener loginCallBack) {
        dismissSetPasswordDialog();
        setPasswordDialog = new PhoneBindDialog(context, new LoginFlowListener(this, loginCallBack, accountInfo, context));
        setPasswordDialog.show();
    }

    final void dismissSetPasswordDialog() {
        try {
            if (setPasswordDialog != null) {
                setPasswordDialog.dismiss();
                setPasswordDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private OtherUserBindPhoneBeyond15Dialog smsDialog;

    /**
     * Both pending values go to the dialog's setters and again to BindFlowListener, which also
     * keeps the account and callback.
     */
    final void showSmsDialog(Context context, SdkUser accountInfo, PhoneOwnerInfo accounts, String pendingSecurityToken, String pendingPhone, SdkLoginListener loginCallBack) {
        dismissSmsDialog();
        smsDialog = new OtherUserBindPhoneBeyond15Dialog(context);
        smsDialog.setUserName(pendingSecurityToken);
        smsDialog.setSecurityToken(pendingPhone);
        smsDialog.setAccount(accounts);
        smsDialog.setListener(new BindFlowListener(this, loginCallBack, context, accountInfo, pendingSecurityToken, pendingPhone));
        smsDialog.show();
    }

    final void dismissSmsDialog() {
        try {
            if (smsDialog != null) {
                smsDialog.dismiss();
                smsDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private OtherUserBindPhoneWithin15Dialog newPhoneDialog;

    /**
     * Same setup as showSmsDialog with the within-15 dialog. Here PasswordLoginListener keeps only
     * the account and callback, not the pending values.
     */
    final void showNewPhoneDialog(Context context, SdkUser accountInfo, PhoneOwnerInfo accounts, String pendingSecurityToken, String pendingPhone, SdkLoginListener loginCallBack) {
        dismissNewPhoneDialog();
        newPhoneDialog = new OtherUserBindPhoneWithin15Dialog(context);
        newPhoneDialog.setUserName(pendingSecurityToken);
        newPhoneDialog.setSecurityToken(pendingPhone);
        newPhoneDialog.setAccount(accounts);
        newPhoneDialog.setListener(new PasswordLoginListener(this, loginCallBack, context, accountInfo));
        newPhoneDialog.show();
    }

    final void dismissNewPhoneDialog() {
        try {
            if (newPhoneDialog != null) {
                newPhoneDialog.dismiss();
                newPhoneDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private SwitchAccountBindPhoneDialog accountDialog;

    /**
     * The dialog shows the phone owner info and the pending phone. AuthStepListener receives the
     * account, the owner info and both pending values for the following step.
     */
    final void showAccountDialog(Context context, SdkUser accountInfo, PhoneOwnerInfo accounts, String pendingSecurityToken, String pendingPhone, SdkLoginListener loginCallBack) {

        dismissAccountDialog();

        accountDialog = new SwitchAccountBindPhoneDialog(context);
        accountDialog.setAccount(accounts);
        accountDialog.setPendingPhone(pendingPhone);
        accountDialog.setListener(new AuthStepListener(this, loginCallBack, accountInfo, context, accounts, pendingSecurityToken, pendingPhone));
        accountDialog.show();
    }

    final void dismissAccountDialog() {
        try {
            if (accountDialog != null) {
                accountDialog.dismiss();
                accountDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private FastRegisterDialog quickLoginDialog;

    /**
     * FastRegisterDialog gets its listener through setListener. FastRegisterFlowListener keeps
     * index, token, phone and username for the next dialog.
     */
    final void showQuickLoginDialog(Context context, String securityToken, String phone, String username, int index, SdkLoginListener loginCallBack) {
        dismissQuickLoginDialog();
        quickLoginDialog = new FastRegisterDialog(context);
        quickLoginDialog.setListener(new FastRegisterFlowListener(this, loginCallBack, index, context, securityToken, phone, username));
        quickLoginDialog.show();
    }

    final void dismissQuickLoginDialog() {
        try {
            if (quickLoginDialog != null) {
                quickLoginDialog.dismiss();
                quickLoginDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registered with DialogQueue under type 90 rather than shown directly.
     */
    private MaskDialog maskDialog;

    /**
     * Traced down the chain, this calls showMaskDialogFull with dismissOnDone, fullScreen and
     * cancelable all true, canceledOnTouchOutside equal to needShow, and no onDismiss task.
     */
    public void showMaskDialogSimple(Context context, boolean needShow) {
        showMaskDialog(context, true, true, needShow);
    }

    /**
     * Forwards to showMaskDialogWithCallback with a null task, keeping the argument order.
     */
    public void showMaskDialog(Context context, boolean isSimple, boolean enableShanyan, boolean needShow) {
        showMaskDialogWithCallback(context, isSimple, enableShanyan, needShow, null);
    }

    /**
     * Passes its first argument as both dismissOnDone and fullScreen. It then passes isSimple as
     * cancelable, enableShanyan as canceledOnTouchOutside and onComplete as onDismiss.
     */
    public void showMaskDialogWithCallback(Context context, boolean cancelable, boolean isSimple, boolean enableShanyan, Runnable onComplete) {
        showMaskDialogFull(context, cancelable, cancelable, isSimple, enableShanyan, onComplete);
    }

    /**
     * Before a new mask dialog is built, the old one is unregistered from DialogQueue and any
     * queued type-90 dialog is dismissed, so the replaced one neither stays queued nor stays
     * visible. The new dialog is not shown here; DialogQueue decides when. AuthDoneListener gets
     * dismissOnDone and onDismiss for when the dialog reports done, and PayDismissListener handles
     * its dismiss event.
     */
    public void showMaskDialogFull(Context context, boolean dismissOnDone, boolean fullScreen, boolean cancelable, boolean canceledOnTouchOutside, Runnable onDismiss) {
        if (maskDialog != null) {
            DialogQueue.getInstance().unregister(maskDialog);
            DialogQueue.getInstance().dismissByType(90);
        }
        maskDialog = new MaskDialog(context)
                .applyCancelable(cancelable)
                .applyCanceledOnTouchOutside(canceledOnTouchOutside)
                .setFullScreen(fullScreen)
                .setDoneListener(new AuthDoneListener(this, dismissOnDone, context, onDismiss));
        maskDialog.setOnDismissListener(new PayDismissListener(this));
        DialogQueue.getInstance().register(new DialogEvent(90, maskDialog));
    }

    /**
     * Traced through showMaskDialogWithCallback: dismissOnDone, fullScreen and cancelable are
     * true, canceledOnTouchOutside equals isSimple, and onDismiss is dismissTask.
     */
    public void showMaskDialogWithRunnable(Context context, boolean isSimple, Runnable dismissTask) {
        showMaskDialogWithCallback(context, true, true, isSimple, dismissTask);
    }

    /**
     * With maskDialog null, the dismiss call throws and the catch prints the trace, so callers
     * such as showIndexLoginDialog need no check of their own.
     */
    private void dismissMaskDialog() {
        try {
            maskDialog.dismiss();
            maskDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private CompareLoginAccountDialog listDialog;

    /**
     * dismissListDialog runs first to drop any earlier list dialog from the queue. The new one is
     * registered under type 30, and RegisterDismissListener handles its dismissal.
     */
    public void showListDialog(Context context, Account[] accounts) {
        dismissListDialog();

        listDialog = new CompareLoginAccountDialog(context, accounts, new RegisterDismissListener(this));
        DialogQueue.getInstance().register(new DialogEvent(30, listDialog));
    }

    /**
     * Only unregisters the list dialog from DialogQueue and forgets it. No dismiss is called here.
     */
    final void dismissListDialog() {
        if (listDialog != null) {
            DialogQueue.getInstance().unregister(listDialog);
            listDialog = null;
        }
    }

    private CommonDialog privacyDialog;

    /**
     * Neither back nor an outside touch cancels this dialog, so the user must press agree or
     * disagree. Each button's listener gets agreementListener to report the choice.
     */
    public void showPrivacyDialog(Context context, AgreementListener agreementListener) {
        dismissPrivacyDialog();
        DialogBuilder builder = new DialogBuilder(context);
        privacyDialog = builder.setTitle(context.getString(R.string.c4197_lion_dlg_privacy_permission_title))
                .setMessage(ClearIconBinder.bind(context))
                .setGravity(Gravity.LEFT)
                .setNegativeText(context.getString(R.string.c4197_lion_dlg_privacy_permission_disagree))
                .setPositiveText(context.getString(R.string.c4197_lion_dlg_privacy_permission_agree))
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setPositiveListener(new AgreeClickListener(this, agreementListener))
                .setNegativeListener(new DisagreeClickListener(this, agreementListener))
                .create();
        privacyDialog.show();
    }

    final void dismissPrivacyDialog() {
        try {
            if (privacyDialog != null) {
                privacyDialog.dismiss();
                privacyDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private SubsidiaryChoiceDialog selectDialog;

    /**
     * Queued under type 24 instead of shown directly. DismissReportListener24 handles its
     * dismissal.
     */
    public void showSelectDialog(Context context, SdkUser accountInfo, List list, boolean finish, ChoiceListener itemClickListener) {
        selectDialog = new SubsidiaryChoiceDialog(context, accountInfo, finish, list, itemClickListener);
        selectDialog.setOnDismissListener(new DismissReportListener24(this));
        DialogQueue.getInstance().register(new DialogEvent(24, selectDialog));
    }

    public void dismissSelectDialog() {
        try {
            if (selectDialog != null) {
                selectDialog.dismiss();
                selectDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private LeftAlignedNoticeDialog exitAccountDialog;

    /**
     * The dialog can be cancelled. The confirm button goes to LogoutClickListener, and the cancel
     * button carries the exit label.
     */
    public void showExitAccountDialog(Context context) {
        exitAccountDialog = new LeftAlignedNoticeDialog(context);
        exitAccountDialog.applyCancelable(true);
        exitAccountDialog.setText(context.getString(R.string.c4197_lion_text_exit_account));
        exitAccountDialog.setConfirmListener(new LogoutClickListener(this, context));
        exitAccountDialog.setCancelText(context.getString(R.string.c4197_lion_text_exit));
        exitAccountDialog.setContent(context.getString(R.string.c4197_lion_text_exit_account_notice));
        exitAccountDialog.show();
    }

    /**
     * When exitApp is true, context must be an Activity, which is then finished. Any exception, a
     * failed cast included, is swallowed without being printed.
     */
    final void dismissExitAccountDialog(Context context, boolean exitApp) {
        try {
            if (exitAccountDialog != null) {
                exitAccountDialog.dismiss();
                exitAccountDialog = null;
            }

            if (exitApp) {
                ((Activity) context).finish();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Not kept in a field: only DialogQueue, under type 80, holds the dialog, so clear cannot
     * close it. DismissReportListener80 handles its dismissal.
     */
    public void showWarmPromptDialog(Context context, String msg) {
        CommonDialog dlg = new DialogBuilder(context)
                .setTitle(context.getString(R.string.c4197_lion_dlg_warm_prompt))
                .setMessage(msg)
                .setGravity(Gravity.LEFT)
                .setShowIcon(true)
                .setPositiveText(context.getString(R.string.c4197_lion_dlg_i_known))
                .setCancelable(false)
                .setCanceledOnTouchOutside(true)
                .create();
        dlg.setOnDismissListener(new DismissReportListener80(this));
        DialogQueue.getInstance().register(new DialogEvent(80, dlg));
    }

    /**
     * Like showWarmPromptDialog, held only by DialogQueue, here under type 95.
     */
    public void showNoticeDialog(Context context, String text) {
        WarmNoticeDialog dlg = new WarmNoticeDialog(context, text);
        dlg.setOnDismissListener(new DismissReportListener95(this));
        DialogQueue.getInstance().register(new DialogEvent(95, dlg));
    }

    /**
     * Shown directly, not queued. DismissAndFinishListener gets the same SetPasswordListener when
     * the dialog is dismissed. LoginDialogCallback calls this for type-23 logins that ask for a
     * password reset.
     */
    public void showAccountInfoDialog(Context context, SdkUser mobileInfo, SetPasswordListener listener) {
        SetPasswordDialog dlg = new SetPasswordDialog(context, mobileInfo, listener);
        dlg.setOnDismissListener(new DismissAndFinishListener(this, listener));
        dlg.show();
    }


    private InfoDialog infoDialog;

    /**
     * Kept in a field and queued under type 22, the same type as the setting dialog, so
     * dismissAuxDialogs can close it.
     */
    public void showPromptDialog(Context context, PopInfo data) {
        infoDialog = new InfoDialog(context, data);
        infoDialog.setOnDismissListener(new DismissReportListener22(this));
        DialogQueue.getInstance().register(new DialogEvent(22, infoDialog));
    }

    private SettingDialog settingDialog;

    /**
     * Queued under type 22 like the prompt dialog. fromUserCenter is passed to the dialog
     * unchanged.
     */
    public void showSettingDialog(Context context, CancelPopConfig data, boolean fromUserCenter) {
        settingDialog = new SettingDialog(context, data, fromUserCenter);
        settingDialog.setOnDismissListener(new DismissReportListener22Alt(this));
        DialogQueue.getInstance().register(new DialogEvent(22, settingDialog));
    }

    /**
     * Exceptions are swallowed without printing. If dismissing infoDialog throws, settingDialog is
     * left open.
     */
    public void dismissAuxDialogs() {
        try {
            if (infoDialog != null) {
                infoDialog.dismiss();
                infoDialog = null;
            }
            if (settingDialog != null) {
                settingDialog.dismiss();
                settingDialog = null;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Closes only the login, tip and bind dialogs and the one-key authorization activity; other
     * dialogs stay as they are.
     */
    public void logoutAndClose() {
        dismissIndexDialog();
        dismissTipDialog();
        dismissBindDialog();
        ShanyanLoginHelper.getInstance().finishAuthActivity();
    }

    /**
     * Dismisses most tracked dialogs. The privacy, exit-account, quick-login and account dialogs
     * are not among them.
     */
    public void clear() {
        dismissVerifyDialog();
        dismissCodeDialog();
        dismissBindNoticeDialog();
        dismissLoggingInDialog();
        dismissPendingDialog();
        dismissIndexDialog();
        dismissTipDialog();
        dismissLoadingDialog();
        dismissAuthDialog();
        dismissMaskDialog();
        dismissBindDialog();
        dismissListDialog();
        dismissSetPasswordDialog();
        dismissSmsDialog();
        dismissNewPhoneDialog();
        dismissSelectDialog();

        dismissAuxDialogs();
    }

    /**
     * After this, getInstance builds a fresh manager; listener objects created earlier still point
     * to the cleared one.
     */
    public void onDestroy() {
        clear();
        instance = null;
    }
}
