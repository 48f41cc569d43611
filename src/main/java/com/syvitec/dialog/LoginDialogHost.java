package com.syvitec.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.c4197.syvitec.AuthFlowListener;
import com.c4197.syvitec.request.LoginByTokenRequest;
import com.c4197.syvitec.request.ShanyanLoginRequest;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.ToastUtils;
import com.syvitec.bean.FlashLoginInfo;

/**
 * 本机号码一键登录弹窗（服务端已认出本机号码，或本地记着上次一键登录的凭证）：
 * 显示号码，勾选协议后一键登录；也可一键注册、快速注册、其他方式登录、找回密码
 */
public class LoginDialogHost extends BaseDialog {

    final FlashLoginInfo loginInfo;
    final boolean loginByToken;
    final AuthFlowListener listener;
    private View privacyCheck;

    public LoginDialogHost(Context context, FlashLoginInfo loginInfo, boolean loginByToken, AuthFlowListener listener) {
        super(context);
        this.loginInfo = loginInfo;
        this.loginByToken = loginByToken;
        this.listener = listener;
        setCanceledOnTouchOutside(false);
        setOnCancelListener(new CancelListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_dlg_local_one_key_login;
    }

    @Override
    protected void initViews(View rootView) {
        String phone = loginInfo.phone == null ? "" : loginInfo.phone;
        ((TextView) rootView.findViewById(R.id.c4197_lion_dlg_one_key_phone))
                .setText(phone.length() < 11 ? phone : phone.substring(0, 3) + "****" + phone.substring(7));
        privacyCheck = rootView.findViewById(R.id.c4197_lion_dlg_login_privacy_check);
        privacyCheck.setOnClickListener(new PrivacyToggleListener(this));
        rootView.findViewById(R.id.c4197_lion_dlg_one_key_login).setOnClickListener(new TokenLoginClickListener(this));
        rootView.findViewById(R.id.c4197_lion_dlg_iv_back).setOnClickListener(new BackClickListener(this));
        rootView.findViewById(R.id.c4197_lion_shanyan_goto_regiest).setOnClickListener(new ConfirmClickListener(this));
        rootView.findViewById(R.id.c4197_lion_shanyan_register_fast).setOnClickListener(new ContinueClickListener(this));
        rootView.findViewById(R.id.c4197_lion_shanyan_other_login).setOnClickListener(new SecondaryClickListener(this));
        rootView.findViewById(R.id.c4197_lion_dlg_forgot_pwd).setOnClickListener(new ThirdClickListener(this));
    }

    /**
     * 勾选了协议才登录
     */
    final void runWithCheck(Runnable task) {
        if (!privacyCheck.isSelected()) {
            ToastUtils.showToast(mContext, R.string.c4197_lion_toast_agree_user_privacy);
            return;
        }
        DialogManager.getInstance().showLoadingDialogSimple(mContext, mContext.getString(R.string.c4197_lion_dlg_logining), false);
        task.run();
    }

    /**
     * 服务端认出的本机号码：用它给的一键登录凭证登录
     */
    final void loginWithAccount() {
        new ShanyanLoginRequest(mContext, loginInfo.token, new LoginResultCallback(this)).postRequest();
    }

    /**
     * 本地记着的上次登录凭证
     */
    final void loginWithToken() {
        new LoginByTokenRequest(mContext, loginInfo.token, 5, new LoginResultCallback(this)).postRequest();
    }
}
