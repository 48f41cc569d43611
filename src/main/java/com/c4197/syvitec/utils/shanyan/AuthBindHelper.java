/*
 * Static entry points for account authorization, account creation, phone binding and the agreement
 * prompt. The authorization methods build a custom-scheme URI with the app id, app name, package
 * name and SDK version, and hand it to another app's authorization screen for a result. Phone
 * binding first checks for a SIM card. With one, a flash-status request decides through a callback
 * which bind screen to show; without one, a bind screen or the rebind dialog opens directly.
 */
package com.c4197.syvitec.utils.shanyan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;

import com.c4197.syvitec.app.bindphone.BindPhoneQrCodeActivity;
import com.c4197.syvitec.app.bindphone.SYAuthBindActivity;
import com.c4197.syvitec.request.QuickRegisterNewRequest;
import com.syvitec.dialog.DialogManager;
import com.syvitec.dialog.NoticeDialog;
import com.syvitec.dialog.PhoneRebindDialog;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.sdk.SDK;
import com.c4197.syvitec.sdk.SyviTecSdkBase;
import com.c4197.syvitec.utils.AppInfoUtils;
import com.c4197.syvitec.utils.LogUtils;
import com.c4197.syvitec.utils.NetworkUtils;

public class AuthBindHelper {

    /**
     * Opens the external authorization screen for login. The context must be an Activity, because
     * the result comes back through startActivityForResult under REQUEST_CODE_AUTH; any other
     * context makes the cast throw ClassCastException.
     */
    public static void openAccountAuthLogin(Context context) {
        Intent intent = new Intent();
        intent.setClassName("com.market4197.discount",
                "com.lion.market.app.login.auth.AuthAccountAuthorizationActivity");
        StringBuilder builder = new StringBuilder();
        builder.append("c4197auth://market.example/accountAuthorization?");
        builder.append("appId=").append(SDK.getInstance().getAppId()).append("&");
        builder.append("gameName=").append(AppInfoUtils.getAppName(context)).append("&");
        builder.append("packageName=").append(context.getPackageName()).append("&");
        builder.append("sdkVersionCode=").append(SDK.getInstance().getSdkVersionCode());
        String uri = builder.toString();
        LogUtils.log("Login", "accountAuthLogin", "uri:" + uri);
        intent.setData(Uri.parse(uri));
        ((Activity) context).startActivityForResult(intent, SyviTecSdkBase.REQUEST_CODE_AUTH);
    }

    /**
     * Same flow as openAccountAuthLogin, but it targets a different package and scheme and adds
     * authType=login as the last query pair.
     */
    public static void openCcplayAuthLogin(Context context) {
        Intent intent = new Intent();
        intent.setClassName("com.lion.market",
                "com.lion.market.app.login.auth.AuthAccountAuthorizationActivity");
        StringBuilder builder = new StringBuilder();
        builder.append("ccplayauth://play.example/accountAuthorization?");
        builder.append("appId=").append(SDK.getInstance().getAppId()).append("&");
        builder.append("gameName=").append(AppInfoUtils.getAppName(context)).append("&");
        builder.append("packageName=").append(context.getPackageName()).append("&");
        builder.append("sdkVersionCode=").append(SDK.getInstance().getSdkVersionCode()).append("&");
        builder.append("authType=").append("login");
        String uri = builder.toString();
        LogUtils.log("Login", "accountAuthLogin", "uri:" + uri);
        intent.setData(Uri.parse(uri));
        ((Activity) context).startActivityForResult(intent, SyviTecSdkBase.REQUEST_CODE_AUTH);
    }

    /**
     * Binding variant with the same URI except authType=bind. Its result comes back under request
     * code 1871 instead of REQUEST_CODE_AUTH, so the Activity's onActivityResult must check that
     * value to see it.
     */
    public static void openCcplayAuthBind(Context context) {
        Intent intent = new Intent();
        intent.setClassName("com.lion.market",
                "com.lion.market.app.login.auth.AuthAccountAuthorizationActivity");
        StringBuilder builder = new StringBuilder();
        builder.append("ccplayauth://play.example/accountAuthorization?");
        builder.append("appId=").append(SDK.getInstance().getAppId()).append("&");
        builder.append("gameName=").append(AppInfoUtils.getAppName(context)).append("&");
        builder.append("packageName=").append(context.getPackageName()).append("&");
        builder.append("sdkVersionCode=").append(SDK.getInstance().getSdkVersionCode()).append("&");
        builder.append("authType=").append("bind");
        String uri = builder.toString();
        LogUtils.log("Bind", "accountAuthLogin", "uri:" + uri);
        intent.setData(Uri.parse(uri));
        ((Activity) context).startActivityForResult(intent, 1871);
    }

    /**
     * Shows a loading dialog and posts a quick-register request. CreateAccountResponseHandler sets
     * the API token, reports the new SdkUser or the error to callback, and dismisses the dialog in
     * onFinish.
     */
    public static void createAccount(Context context, ShanyanResultListener callback) {
        DialogManager.getInstance().showLoadingDialogSimple(context, context.getString(R.string.c4197_lion_dlg_create_account_ing), false);
        new QuickRegisterNewRequest(context, new CreateAccountResponseHandler(callback)).postRequest();
    }

    public static void startPhoneBind(Context context) {
        checkSimAndBindPhone(context, "");
    }

    /**
     * With a SIM, FlashStatusHandler picks the path from the server's flash status. A pending
     * status opens one-key bind. A successful status opens the in-app bind screen when all four
     * config values are set. Anything else, including a failed request reported as null, opens
     * code-based binding. Without a SIM it goes straight to code-based binding with phoneTips.
     */
    public static void checkSimAndBindPhone(Context context, String phoneTips) {
        LogUtils.log("ShanyanHelper", "是否有sim卡 ===> ", NetworkUtils.hasSimCard(context));
        if (NetworkUtils.hasSimCard(context)) {
            LogUtils.log("ShanyanHelper", "闪验记录获取结果是否为空===> ", ShanyanLoginHelper.getInstance().getCachedPhoneInfo() == null);
            ShanyanLoginHelper.getInstance().requestCheckFlashStatus(new FlashStatusHandler(phoneTips, context));
        } else {
            LogUtils.log("ShanyanShanyan", "没有sim卡，就直接走验证码手机号绑定=============================================");
            startBindPhoneQrCodeWithTips(context, phoneTips);
        }
    }

    /**
     * Same SIM check as checkSimAndBindPhone, but the flash-status result goes to
     * LoginStatusCallback, and with no SIM the PhoneRebindDialog is shown instead of the
     * code-binding screen.
     */
    public static void checkSimAndBindPhoneWithTips(Context context, String phoneTips) {
        LogUtils.log("ShanyanHelper", "是否有sim卡 ===> ", NetworkUtils.hasSimCard(context));
        if (NetworkUtils.hasSimCard(context)) {
            LogUtils.log("ShanyanHelper", "闪验记录获取结果是否为空===> ", ShanyanLoginHelper.getInstance().getCachedPhoneInfo() == null);
            ShanyanLoginHelper.getInstance().requestCheckFlashStatus(new LoginStatusCallback(context, phoneTips));
        } else {
            LogUtils.log("ShanyanShanyan", "没有sim卡，就直接走验证码手机号绑定=============================================");
            showBindPhoneDialog(context);
        }
    }

    /**
     * Used by the forwarders and BindPhoneResponseHandler as the fallback when one-key binding
     * yields no token or fails.
     */
    public static void showBindPhoneDialog(Context context) {
        LogUtils.log("ShanyanShanyan", "startBindPhoneDialog");
        new PhoneRebindDialog(context, new AuthDialogListener()).show();
    }

    /**
     * 重新绑定闪验手机号
     */
    public static void startSYAuthBind(Context context, String tipsText) {
        // The tip text travels under the extra key tips_text. FLAG_ACTIVITY_NEW_TASK lets a
        // non-Activity context start the screen without an exception.
        Intent intent = new Intent(context, SYAuthBindActivity.class);
        intent.putExtra("tips_text", tipsText);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 重新绑定验证码手机号
     */
    public static void startBindPhoneQrCode(Context context) {
        startBindPhoneQrCodeWithTips(context, "");
    }

    public static void startBindPhoneQrCodeWithTips(Context context, String phoneTips) {
        Intent intent = new Intent(context, BindPhoneQrCodeActivity.class);
        intent.putExtra("tips_text", phoneTips);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * Holds the most recently shown agreement dialog; each showUserAgreementDialog call overwrites
     * it.
     */
    static NoticeDialog dialog;

    /**
     * 显示用户协议
     */
    public static void showUserAgreementDialog(Context context, Runnable confirmListener, Runnable cancelListener) {

        // Builds the prompt as one styled text: a plain lead-in, a clickable red user-agreement
        // title, a joining word, a clickable red privacy-policy title, then the closing sentence.
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append("请您先阅读并同意");

        SpannableString ss = new SpannableString("《用户协议》");
        // Both spans cover the whole title, from 0 to its length. PrivacyAgreementSpan takes the
        // tap and ForegroundColorSpan colors the text.
        ss.setSpan(new PrivacyAgreementSpan(context), 0, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c4197_lion_common_basic_red)), 0, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        sb.append(ss);
        sb.append("和");

        ss = new SpannableString("《隐私政策》");
        ss.setSpan(new PrivacyPolicySpan(context), 0, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c4197_lion_common_basic_red)), 0, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        sb.append(ss);
        sb.append("的全部条款，接受后可继续使用我们的服务。");
        // The content is marked link-clickable so the spans above can take taps. Each Runnable is
        // handed to the button listener set next to it.
        dialog = new NoticeDialog(context)
                .setContent(sb)
                .setLinkClickable(true)
                .setContentGravity(Gravity.LEFT)
                .setConfirmText("同意并继续")
                .setCancelText(context.getString(R.string.c4197_lion_dlg_cancel))
                .setConfirmListener(new CancelDismissListener(confirmListener))
                .setCancelListener(new ConfirmDismissListener(cancelListener));
        dialog.show();
    }
}
