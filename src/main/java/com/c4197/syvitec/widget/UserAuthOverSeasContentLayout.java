/*
 * Overseas identity form with a name, a document number and two photo slots, one for the front of
 * the document and one for the handheld photo. Images arrive from CameraLauncher, which the view
 * subscribes to while attached, and onImageSelected stores each file's path in the tag of
 * whichever slot frontSelected points at. submit validates the fields and both tags, then hands
 * the two paths to ImageUploader with an OverseasCardListener. submitUserInfo posts the final
 * AddAuthOverseasRequest with two photo URLs.
 */
package com.c4197.syvitec.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c4197.syvitec.R;
import com.syvitec.dialog.LoadingDialog;
import com.c4197.syvitec.request.AddAuthOverseasRequest;
import com.c4197.syvitec.request.ImageUploader;
import com.c4197.syvitec.utils.CameraLauncher;
import com.c4197.syvitec.utils.ImageSelectListener;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.syvitec.view.UserAuthIcon;
import com.c4197.ccsdk.SdkAuthenticationSuccessListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UserAuthOverSeasContentLayout extends LinearLayout implements ImageSelectListener {

    private UserAuthIcon frontIcon, handIcon;
    protected SdkAuthenticationSuccessListener authListener;
    protected EditText nameInput, cardInput;
    protected TextView nameErrorView, cardErrorView, submitButton;
    /**
     * Chooses the slot for the next image: true fills frontIcon, false fills handIcon. It is
     * package-visible, so the icon click listeners built with this layout can reach it.
     */
    boolean frontSelected = true;
    protected boolean needFinishActivity = false;

    public UserAuthOverSeasContentLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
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


        nameInput = findViewById(R.id.c4197_lion_layout_user_anti_addict_system_content_name);
        cardInput = findViewById(R.id.c4197_lion_layout_user_anti_addict_system_content_card);
        nameErrorView = findViewById(R.id.c4197_lion_layout_user_anti_addict_system_content_name_error);
        cardErrorView = findViewById(R.id.c4197_lion_layout_user_anti_addict_system_content_card_error);
        frontIcon = (UserAuthIcon) findViewById(R.id.c4197_lion_layout_user_anti_addict_system_content_icon);
        handIcon = (UserAuthIcon) findViewById(R.id.c4197_lion_layout_user_anti_addict_system_content_icon_2);
        submitButton = findViewById(R.id.c4197_lion_layout_user_anti_addict_system_content_submit);

        frontIcon.setOnClickListener(new OverseasAgreeClickListener(this));
        handIcon.setOnClickListener(new OverseasRefuseClickListener(this));
    }

    public void submit() {
        String realNameStr = nameInput.getText().toString().trim();
        if (TextUtils.isEmpty(realNameStr)) {
            nameErrorView.setVisibility(VISIBLE);
            nameInput.requestFocus();
            return;
        }
        nameErrorView.setVisibility(GONE);
        String cardIdNumberStr = cardInput.getText().toString();
        // Only emptiness is checked here, with no length or format rule.
        if (TextUtils.isEmpty(cardIdNumberStr)) {
            cardErrorView.setVisibility(VISIBLE);
            cardInput.requestFocus();
            return;
        }
        cardErrorView.setVisibility(GONE);

        String frontUrl = "";
        // The tag holds a local file path set by onImageSelected; a slot without a tag counts as
        // empty.
        if (frontIcon.getTag() != null) {
            frontUrl = (String) frontIcon.getTag();
        }
        // The front slot is checked before the hand slot, so only the first missing photo is
        // reported.
        if (TextUtils.isEmpty(frontUrl)) {
            ToastUtils.showToast(getContext(), "请上传证件照~");
            return;
        }

        String handUrl = "";
        if (handIcon.getTag() != null) {
            handUrl = (String) handIcon.getTag();
        }
        if (TextUtils.isEmpty(handUrl)) {
            ToastUtils.showToast(getContext(), "请上传手持证件照~");
            return;
        }

        List<String> images = new ArrayList<>();
        // Front first, hand second; the same list is also given to the listener.
        images.add(frontUrl);
        images.add(handUrl);

        // Created but not shown here; it is passed to OverseasCardListener.
        LoadingDialog loadingDialog = new LoadingDialog(getContext(), "正在上传图片中，请稍后...");
        ImageUploader.getInstance().start(getContext(), images, new OverseasCardListener(this, loadingDialog, images, realNameStr, cardIdNumberStr));
    }

    final void submitUserInfo(String realName, String idCardNumber, String idWithoutSelfPhotoUrl, String idWithSelfPhotoUrl) {
        LoadingDialog progress = new LoadingDialog(getContext(), "正在提交用户信息，请稍后...");
        progress.show();
        // Disabling the button blocks repeat submissions. Neither the button nor the dialog is
        // restored here; OverseasAuthCallback receives the dialog.
        submitButton.setEnabled(false);
        new AddAuthOverseasRequest(getContext(), new OverseasAuthCallback(this, progress))
                .setRealName(realName).setIdCardNumber(idCardNumber)
                .setIdPhotoUrl(idWithoutSelfPhotoUrl)
                .setIdWithSelfPhotoUrl(idWithSelfPhotoUrl)
                .postRequest();
    }

    @Override
    public void onImageSelected(File file) {
        // 5 * 1024 * 1024 is 5242880 bytes, so a 6000000-byte file shows a toast and leaves both
        // slots unchanged.
        if (file.length() > 5 * 1024 * 1024) {
            ToastUtils.showToast(getContext(), "图片大小不超过5M，请重新选择~");
            return;
        }

        // The file is decoded at full size, and the same drawable goes to whichever slot is
        // active.
        Bitmap frontBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        BitmapDrawable front = new BitmapDrawable(getResources(), frontBitmap);

        if (frontSelected) {
            // Tag and image are set together, so the path that submit reads matches the image
            // shown in that slot.
            frontIcon.setTag(file.getAbsolutePath());
            frontIcon.setImageDrawable(front);
        } else {
            handIcon.setTag(file.getAbsolutePath());
            handIcon.setImageDrawable(front);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Subscribing on attach and removing on detach keeps the CameraLauncher singleton from
        // delivering images to a view that is no longer shown.
        CameraLauncher.getInstance().addListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CameraLauncher.getInstance().removeListener(this);
    }
}
