/*
 * Shows a user's profile, passed in as the UserCenterProfile "data" extra, as rows for account,
 * nickname, phone, password, two bind entries and a cc account. initData registers the activity
 * with the ApplyStateManager singleton, and onDestroy unregisters it. A result for request 1871
 * that carries the expected authorization action, a token and code 1 leads to a BindCcRequest for
 * that user name; requestUserInfo posts an UnbindAppRequest. Clicks on the delete row and on the
 * cc row are handled by helper listeners that receive this activity.
 */
package com.c4197.syvitec.app;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.c4197.syvitec.app.base.BaseLoadingFragmentActivity;
import com.c4197.syvitec.manager.ApplyStateManager;
import com.c4197.syvitec.manager.ApplyView;
import com.syvitec.bean.BoundAppAccount;
import com.syvitec.bean.UserCenterProfile;
import com.c4197.syvitec.callback.LoadingDialogListener;
import com.c4197.syvitec.request.BindCcRequest;
import com.c4197.syvitec.request.ConfigLoadRequest;
import com.c4197.syvitec.request.UnbindAppRequest;
import com.c4197.syvitec.utils.LogUtils;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.syvitec.view.item.NoticeView;
import com.c4197.syvitec.view.item.UserInfoBindView;
import com.c4197.syvitec.view.item.UserItemView;
import com.c4197.pay.sdk.user.R;

import java.util.List;

public class SyviTecUserInformationActivity extends BaseLoadingFragmentActivity implements ApplyView,
        LoadingDialogListener {

    private NoticeView accountView;
    /**
     * ccAccountView, userInfo and hasCcAccount are package-visible, so other classes of this
     * package can reach them.
     */
    UserItemView ccAccountView;
    private UserItemView nickNameView;
    private UserItemView phoneView;
    private UserItemView updatePwdView;
    private UserInfoBindView qqBindView;
    private UserInfoBindView wechatBindView;

    UserCenterProfile userInfo;
    /**
     * True when the profile has a non-empty ccplayUsername; set once in initViews.
     */
    boolean hasCcAccount;

    @Override
    protected void initData() {
        super.initData();
        setTitle(R.string.c4197_lion_text_user_information);
        // Paired with unregister in onDestroy.
        ApplyStateManager.getInstance().register(this);
    }

    @Override
    protected void initViews() {
        accountView = (NoticeView) findViewById(R.id.c4197_lion_activity_syvitec_user_info_account);
        nickNameView = (UserItemView) findViewById(R.id.c4197_lion_activity_syvitec_user_info_nick_name);
        phoneView = (UserItemView) findViewById(R.id.c4197_lion_activity_syvitec_user_info_phone);
        updatePwdView = (UserItemView) findViewById(R.id.c4197_lion_activity_syvitec_user_info_update_pwd);
        qqBindView = (UserInfoBindView) findViewById(R.id.c4197_lion_activity_syvitec_user_info_qq);
        wechatBindView = (UserInfoBindView) findViewById(R.id.c4197_lion_activity_syvitec_user_info_wechat);
        // Type 3 for qqBindView and 2 for wechatBindView, matching the isTypeThree and isTypeTwo
        // checks in fillUserInfo.
        qqBindView.setType(3);
        wechatBindView.setType(2);
        ccAccountView = (UserItemView) findViewById(R.id.c4197_lion_activity_syvitec_user_cc_account);
        nickNameView.setOnDlgLoadingAction(this);
        phoneView.setOnDlgLoadingAction(this);
        updatePwdView.setOnDlgLoadingAction(this);
        // The "data" extra must hold a UserCenterProfile, because fillUserInfo and the cc check
        // below read its fields directly.
        userInfo = (UserCenterProfile) getIntent().getSerializableExtra("data");
        findViewById(R.id.c4197_lion_activity_syvitec_user_info_apply_delete).setOnClickListener(new UserInfoEditClickListener(this));

        fillUserInfo(userInfo);

        // Both bind rows are hidden unless the config's gamebox flag is set, yet they are still
        // filled above.
        if (!ConfigLoadRequest.isGameboxFlag(mContext)) {
            qqBindView.setVisibility(View.GONE);
            wechatBindView.setVisibility(View.GONE);
        }

        // The cc row is shown only when cc account login is enabled, but its text and colour are
        // set either way.
        ccAccountView.setVisibility(ConfigLoadRequest.isAccountLoginCc(mContext) ? View.VISIBLE : View.GONE);
        hasCcAccount = !TextUtils.isEmpty(userInfo.ccplayUsername);
        // With a cc user name, the row shows that name in gray; without one, it shows the unbind
        // text in red.
        if (hasCcAccount) {
            ccAccountView.setDesc(userInfo.ccplayUsername);
            ccAccountView.setTextColor(mContext.getResources().getColor(R.color.c4197_lion_common_text_gray));
        } else {
            ccAccountView.setTextColor(mContext.getResources().getColor(R.color.c4197_lion_common_basic_red));
            ccAccountView.setDesc(getResources().getString(R.string.c4197_lion_text_unbind));
        }
        ccAccountView.setOnClickListener(new UnbindAccountClickListener(this));
    }

    protected void fillUserInfo(final UserCenterProfile userInfo) {
        String desc;

        // An empty nickname leaves the row's text as the layout set it.
        if (!TextUtils.isEmpty(userInfo.nickName)) {
            desc = userInfo.nickName;
            nickNameView.setDesc(desc);
        }

        // An empty phone shows the unbind text in red instead.
        if (!TextUtils.isEmpty(userInfo.phone)) {
            phoneView.setDesc(userInfo.phone);
        } else {
            phoneView.setTextColor(mContext.getResources().getColor(R.color.c4197_lion_common_basic_red));
            desc = getResources().getString(R.string.c4197_lion_text_unbind);
            phoneView.setDesc(desc);
        }

        // qqBindView is filled only when hasUnverifiedBind is true, from entries whose isTypeThree
        // holds. With several such entries, the last one's name stays, since each match calls
        // setDesc again; if none matches, the row keeps its previous text.
        if (userInfo.hasUnverifiedBind()) {
            for (BoundAppAccount item : (List<BoundAppAccount>) userInfo.bindList) {
                if (item.isTypeThree()) {
                    qqBindView.setDesc(item.getName());
                }
            }
        } else {
            qqBindView.setTextColor(mContext.getResources().getColor(R.color.c4197_lion_common_basic_red));
            desc = getResources().getString(R.string.c4197_lion_text_unbind);
            qqBindView.setDesc(desc);
        }

        // Same pattern for wechatBindView, gated by hasVerifiedBind and matched by isTypeTwo.
        if (userInfo.hasVerifiedBind()) {
            for (BoundAppAccount item : (List<BoundAppAccount>) userInfo.bindList) {
                if (item.isTypeTwo()) {
                    wechatBindView.setDesc(item.getName());
                }
            }
        } else {
            wechatBindView.setTextColor(mContext.getResources().getColor(R.color.c4197_lion_common_basic_red));
            desc = getResources().getString(R.string.c4197_lion_text_unbind);
            wechatBindView.setDesc(desc);
        }

        accountView.setDesc(userInfo.username);
    }

    @Override
    protected void releaseViews() {
        // Detaches this activity as loading-dialog listener from the three rows that got it in
        // initViews.
        if (nickNameView != null) {
            nickNameView.setOnDlgLoadingAction(null);
            nickNameView = null;
        }
        if (phoneView != null) {
            phoneView.setOnDlgLoadingAction(null);
            phoneView = null;
        }
        if (updatePwdView != null) {
            updatePwdView.setOnDlgLoadingAction(null);
            updatePwdView = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_activity_syvitec_user_info;
    }

    @Override
    public void close() {
        // Finishes the activity when close is called through the interface it implements.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ApplyStateManager.getInstance().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        String token = null, packageName = null, userId = null, userName = null;
        int code = 0;
        switch (requestCode) {
            case 1871:
                // Only results for request 1871 whose intent action matches the authorization
                // action are read; any other request code falls through to break.
                if (data != null && "syvitec.account.authorization.com.lion.market".equals(data.getAction())) {
                    token = data.getStringExtra("token");
                    packageName = data.getStringExtra("packageName");
                    userId = data.getStringExtra("userId");
                    userName = data.getStringExtra("userName");
                    // code arrives as a string extra, and Integer.valueOf throws
                    // NumberFormatException if it is missing or not numeric.
                    code = Integer.valueOf(data.getStringExtra("code"));
                    LogUtils.log("Bind", "packageName:" + packageName
                            + ", userId:" + userId + ", userName:" + userName, "code:" + code);

                    // Binding needs both a non-empty token and code 1: for example, code "0", or
                    // code "1" with an empty token, logs the failure and returns.
                    if (TextUtils.isEmpty(token) || code != 1) {
                        LogUtils.log("SyviTecSdkOL", "Bind", "授权登录失败");
                        return;
                    }

                    LogUtils.log("Bind", "授权登录成功：\nuserId: " + userId +
                            "\nuserName: " + userName +
                            "\npackageName: " + packageName);

                    // Only the user name and token go on; packageName and userId are only logged.
                    bindAccount(userName, token);
                }
                break;
            default:
                break;
        }
    }

    private void bindAccount(final String userName, final String token) {
        // The user name travels in BindAccountCallback together with this activity, since the
        // request itself gets only the token.
        new BindCcRequest(mContext, token, new BindAccountCallback(this, userName)).postRequest();
    }

    final void requestUserInfo() {
        new UnbindAppRequest(mContext, new UnbindAccountCallback(this)).postRequest();
    }
}
