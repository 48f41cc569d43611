/*
 * Collects the account-deletion form and validates it step by step. On success it opens a
 * confirmation dialog whose listener carries the gathered values on to the submit step. Any failed
 * check stops the flow, either with a toast or through the field's own validation.
 */
package com.c4197.syvitec.app;

import android.text.TextUtils;
import android.view.View;

import com.syvitec.dialog.DeleteConfirmDialog;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.ClearIconBinder;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.syvitec.widget.AddImageView;

import java.util.ArrayList;
import java.util.List;

class SubmitClick implements View.OnClickListener {

    final ApplyDeleteActivity activity;

    SubmitClick(ApplyDeleteActivity deleteActivity) {
        activity = deleteActivity;
    }

    @Override
    public void onClick(View view) {

        // str1 is the chosen reason and str2 the optional free text; a blank reason stops the flow
        // here.
        String str1 = activity.reasonChoiceText.getText().toString().trim();
        String str2 = activity.reasonInput.getText().toString().trim();
        if (TextUtils.isEmpty(str1)) {
            ToastUtils.showToast(activity, "请选择注销原因");
            return;
        }

        String str3;
        // str3 is the source tag sent with the request, picked from which radio button is checked.
        if (activity.sourceGroup.getCheckedRadioButtonId() == R.id.c4197_lion_activity_cancel_account_from_game) {
            str3 = "android_payment_sdk";
        } else {
            str3 = "android_client";
        }

        String str4 = activity.bindingPhone.getText().toString().trim();
        String str5 = activity.smsPhone.getText().toString().trim();
        // Free text is appended after a colon, so reason A with text B becomes A:B.
        if (!TextUtils.isEmpty(str2)) {
            str1 = str1 + ":" + str2;
        }

        String str6 = str1;
        List imgList = new ArrayList();
        // Only slots with a non-empty real path are collected.
        for (int i = 0; i < activity.imageLayout.getChildCount(); i++) {
            AddImageView image = (AddImageView) activity.imageLayout.getChildAt(i);
            String realPath = image.getImageRealPath();
            if (!TextUtils.isEmpty(realPath)) {
                imgList.add(realPath);
            }
        }

        StringBuilder builder = new StringBuilder();

        // The three fee views are checked in order, and each one that passes appends its non-empty
        // content with no separator, so the builder holds their text joined as is.
        if (!activity.feeView1.validateInput()) {
            return;
        }
        if (!TextUtils.isEmpty(activity.feeView1.getContent())) {
            builder.append(activity.feeView1.getContent());
        }
        if (!activity.feeView2.validateInput()) {
            return;
        }
        if (!TextUtils.isEmpty(activity.feeView2.getContent())) {
            builder.append(activity.feeView2.getContent());
        }
        if (!activity.feeView3.validateInput()) {
            return;
        }
        if (!TextUtils.isEmpty(activity.feeView3.getContent())) {
            builder.append(activity.feeView3.getContent());
        }
        // At least one image is required before the phones are checked.
        if (imgList.isEmpty()) {
            ToastUtils.showToast(activity, "请上传您在游戏中账号信息界面~");
            return;
        }

        // The binding phone is optional and checked only when filled, while the SMS phone is
        // checked unconditionally.
        if (!TextUtils.isEmpty(str4) && !ClearIconBinder.checkPhone(activity.bindingPhone)) {
            return;
        }

        if (!ClearIconBinder.checkPhone(activity.smsPhone)) {
            return;
        }

        // Nothing is sent here; the request starts only when the dialog's confirm listener fires.
        DeleteConfirmDialog confirm = new DeleteConfirmDialog(activity, activity.user);
        confirm.setOnConfirmListener(new SubmitConfirmClick(this,
                imgList,
                str6,
                str3,
                builder,
                str4,
                str5));
        confirm.show();

    }

}
