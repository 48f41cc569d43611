/*
 * Shows a non-cancelable waiting dialog and, after a fixed delay, runs one of four login requests
 * whose result comes back through a LoginProgressListener. Each start method stores the listener
 * and then posts a task that builds the request. The task's callback reads the listener from this
 * dialog when the response arrives. dismiss clears the listener, so results or cancel taps after
 * that point reach no one.
 */
package com.syvitec.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.c4197.syvitec.sdk.R;

/**
 * 登录提示弹窗
 */
public class LoginProgressDialog extends BaseDialog {

    private TextView loadingText;
    private String loadingMessage;
    /**
     * Set by each start method and read by the task callbacks and the cancel listener; it is null
     * until a start method is called.
     */
    LoginProgressListener loginListener;

    public LoginProgressDialog(Context context, String message) {
        super(context);
        loadingMessage = message;
        // Back press and outside touches do not close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_dlg_login_ing;
    }

    @Override
    protected void initViews(View rootView) {

        loadingText = (TextView) rootView.findViewById(R.id.c4197_lion_dlg_tv_loading_notices);
        // A null or empty message keeps the layout's default text.
        if (!TextUtils.isEmpty(loadingMessage)) {
            loadingText.setText(loadingMessage);
        }

        rootView.findViewById(R.id.c4197_lion_dlg_tv_goto_login).setOnClickListener(new LoginProgressCancelListener(this));
    }

    /**
     * 密码方式登录
     */
    public void startLoginByPassword(String userId, String password, LoginProgressListener listener) {
        this.loginListener = listener;
        // The request task is posted to run after 3000 ms.
        postDelayed(new LoginByPasswordTask(this, userId, password), 3000L);
    }

    /**
     * 自动登录
     */
    public void startLoginByType(int loginType, String userInfo, LoginProgressListener listener) {
        // Type 20 maps to token login and 23 to code login; any other type starts nothing and
        // leaves the listener unset.
        if (20 == loginType) {
            startLoginByToken(userInfo, listener);
        } else if (23 == loginType) {
            startLoginByCode(userInfo, listener);
        }
    }

    /**
     * AccessToken 自动登录
     */
    public void startLoginByToken(String token, LoginProgressListener listener) {
        this.loginListener = listener;
        postDelayed(new LoginByTokenTask(this, token), 3000L);
    }

    /**
     * 授权码 自动登录
     */
    public void startLoginByCode(String code, LoginProgressListener listener) {
        this.loginListener = listener;
        postDelayed(new LoginByCodeTask(this, code), 3000L);
    }

    /**
     * 注册登录
     */
    public void startRegisterLogin(String mobile, String securityCode, LoginProgressListener listener) {
        this.loginListener = listener;
        postDelayed(new RegisterLoginTask(this, mobile, securityCode), 3000L);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        loadingText = null;
        loginListener = null;
    }

    @Override
    public void cancel() {
        super.cancel();
    }
}
