/*
 * Real-name verification form. It collects a name and an 18-character ID number, validates them,
 * warns when the ID gives an age under 18, and posts the result with AddAuthRequest. submit checks
 * the fields, wraps the submission in an AuthRetryRunnable and passes it to verifyAgeThen, which
 * either runs it at once or holds it behind a warning dialog. The constructor subscribes the view
 * to CameraLauncher image events and to LifecycleRegistry, and onActivityDestroy drops the camera
 * subscription.
 */
package com.c4197.syvitec.widget;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c4197.syvitec.R;
import com.c4197.syvitec.lifecycle.ActivityDestroyable;
import com.c4197.syvitec.lifecycle.LifecycleRegistry;
import com.syvitec.dialog.LeftAlignedNoticeDialog;
import com.syvitec.dialog.LoadingDialog;
import com.c4197.syvitec.request.AddAuthRequest;
import com.c4197.syvitec.request.ConfigLoadRequest;
import com.c4197.syvitec.sdk.SDK;
import com.c4197.syvitec.utils.AgeUtils;
import com.c4197.syvitec.utils.CameraLauncher;
import com.c4197.syvitec.utils.ImageSelectListener;
import com.c4197.syvitec.utils.PhoneUtils;
import com.c4197.ccsdk.SdkAuthenticationSuccessListener;

import java.io.File;

public class UserAuthContentLayout extends LinearLayout implements ActivityDestroyable, ImageSelectListener {

    LeftAlignedNoticeDialog warnDialog;
    protected SdkAuthenticationSuccessListener authListener;
    protected EditText nameInput, cardInput;
    protected TextView nameErrorView, cardErrorView, submitButton;
    protected View iconLayout, iconLine;
    /**
     * Submission timeout from the SDK config, read in seconds and stored in milliseconds.
     */
    protected int timeoutMillis;
    private String photoPath;
    protected boolean needFinishActivity = false;
    protected TextView iconNoticeView;

    public UserAuthContentLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        CameraLauncher.getInstance().addListener(this);
        // Registering with the context lets onActivityDestroy run later and remove the
        // CameraLauncher listener added above.
        LifecycleRegistry.getInstance().register(context, this);
    }

    public void setSdkAuthenticationListener(SdkAuthenticationSuccessListener listener) {
        authListener = listener;
    }

    public void setNeedFinishActivity(boolean needFinishActivity) {
        this.needFinishActivity = needFinishActivity;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        iconNoticeView = (TextView) findViewById(R.id.c4197_lion_layout_user_anti_addict_system_content_icon_notice);
        // The part inside the font tag is shown in red after the plain notice.
        iconNoticeView.setText(Html.fromHtml(
                "请上传身份证正面照，信息需清晰可辨识" +
                        "<font color=\"#D33D3E\">(大小不超过1M)</font>"
        ));
        nameInput = findViewById(R.id.c4197_lion_layout_user_anti_addict_system_content_name);
        cardInput = findViewById(R.id.c4197_lion_layout_user_anti_addict_system_content_card);
        iconLine = findViewById(R.id.c4197_lion_layout_user_anti_addict_system_content_icon_layout_line);
        // showImg is read only once, at inflation, so later changes to the auth bean do not update
        // these two views.
        iconLine.setVisibility(SDK.getInstance().getEntityAuthBean().showImg ? VISIBLE : GONE);
        iconLayout = findViewById(R.id.c4197_lion_layout_user_anti_addict_system_content_icon_layout);
        iconLayout.setVisibility(SDK.getInstance().getEntityAuthBean().showImg ? VISIBLE : GONE);
        nameErrorView = findViewById(R.id.c4197_lion_layout_user_anti_addict_system_content_name_error);
        cardErrorView = findViewById(R.id.c4197_lion_layout_user_anti_addict_system_content_card_error);
        submitButton = findViewById(R.id.c4197_lion_layout_user_anti_addict_system_content_submit);
        String timeOut = ConfigLoadRequest.getSdkTimeDelay(SDK.getInstance().getApplication());
        try {
            // Example: a config value of "3" gives 3000, while a missing or non-numeric value
            // throws and falls back to 0.
            timeoutMillis = Integer.parseInt(timeOut) * 1000;
        } catch (Exception e) {
            timeoutMillis = 0;
        }
    }

    public void submit() {
        // Each failing check shows its error view, focuses the field and returns, so later checks
        // run only after earlier ones pass.
        String realNameStr = nameInput.getText().toString().trim();
        if (TextUtils.isEmpty(realNameStr)) {
            nameErrorView.setVisibility(VISIBLE);
            nameInput.requestFocus();
            return;
        }
        nameErrorView.setVisibility(GONE);
        // Not trimmed, unlike the name: 18 digits plus a trailing space has length 19 and is
        // rejected.
        String cardIdNumberStr = cardInput.getText().toString();
        if (TextUtils.isEmpty(cardIdNumberStr) || cardIdNumberStr.length() != 18 || !PhoneUtils.isValidIdCard(cardIdNumberStr)) {
            cardErrorView.setVisibility(VISIBLE);
            cardInput.requestFocus();
            return;
        }
        cardErrorView.setVisibility(GONE);
        verifyAgeThen(cardIdNumberStr, new AuthRetryRunnable(this, realNameStr, cardIdNumberStr));
    }

    private void verifyAgeThen(String cardNo, Runnable action) {
        // An ID giving age 18 or more runs the action directly. Below 18, the dialog's cancel
        // listener is the one given the action, while the confirm listener gets only this layout.
        if (AgeUtils.getAgeFromIdCard(cardNo) < 18) {
            // Kept in a package-visible field, where the listeners that receive this layout can
            // reach it.
            warnDialog = new LeftAlignedNoticeDialog(getContext());
            warnDialog.setTitle(getResources().getString(R.string.c4197_lion_text_warm_confirm));
            warnDialog.setText(getResources().getString(R.string.c4197_lion_dlg_notice_under_age));
            warnDialog.setConfirmText(getResources().getString(R.string.c4197_lion_text_edit));
            warnDialog.setCancelText(getResources().getString(R.string.c4197_lion_text_done));
            warnDialog.setConfirmListener(new DialogDismissClickListener(this));
            warnDialog.setCancelListener(new ActionDismissClickListener(this, action));
            warnDialog.show();
        } else {
            action.run();
        }
    }

    final void submitUserInfo(String realName, String idCardNumber, String photoUrl) {
        LoadingDialog loadingDialog = new LoadingDialog(getContext(), "正在提交用户信息，请稍后...");
        loadingDialog.show();
        // Disabling the button blocks repeat submissions while the request is in flight. This
        // method neither re-enables the button nor closes the dialog; UserAuthCallback is given
        // the dialog.
        submitButton.setEnabled(false);
        new AddAuthRequest(getContext(), new UserAuthCallback(this, idCardNumber, loadingDialog))
                .setRealName(realName).setIdCardNumber(idCardNumber).setIdPhotoUrl(photoUrl).postRequest();
    }

    @Override
    public void onImageSelected(File file) {
        photoPath = "";
        iconNoticeView.setText("点击图片替换");
    }

    @Override
    public void onActivityDestroy() {
        CameraLauncher.getInstance().removeListener(this);
    }
}
