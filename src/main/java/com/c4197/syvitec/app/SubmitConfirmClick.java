/*
 * Confirm listener that sends the deletion application with the values captured by the form's
 * submit click. With no image paths it posts a plain request, passing an empty string as its
 * seventh argument; otherwise it runs an upload request that carries the paths. Both routes show
 * the same loading dialog first, and their callbacks dismiss it.
 */
package com.c4197.syvitec.app;

import android.view.View;

import com.c4197.syvitec.request.DeleteAccountRequest;
import com.c4197.syvitec.request.DeleteAccountUploadRequest;
import com.syvitec.dialog.DialogManager;

import java.util.List;

class SubmitConfirmClick implements View.OnClickListener {

    final SubmitClick submit;
    final List paths;
    final String reason;
    final String type;
    /**
     * Holds the StringBuilder filled by the fee views; it is turned into a string only when the
     * request is built.
     */
    final StringBuilder content;
    final String bindingPhone;
    final String smsPhone;


    SubmitConfirmClick(SubmitClick submitClick,
                       List imagePaths,
                       String reasonText,
                       String source,
                       StringBuilder contentBuilder,
                       String phone,
                       String sms) {
        submit = submitClick;
        paths = imagePaths;
        reason = reasonText;
        type = source;
        content = contentBuilder;
        bindingPhone = phone;
        smsPhone = sms;
    }

    @Override
    public void onClick(View arg) {
        if (paths.isEmpty()) {
            DialogManager.getInstance().showLoadingDialogSimple(submit.activity, "正在提交", false);
            DeleteAccountRequest request = new DeleteAccountRequest(
                    submit.activity,
                    reason,
                    type,
                    content.toString(),
                    bindingPhone,
                    smsPhone,
                    "",
                    new DeleteRequestCallback(this)
            );
            request.postRequest();
            return;
        }
        // The loading dialog is shown before the request starts so the listener's result and error
        // callbacks can dismiss it.
        DialogManager.getInstance().showLoadingDialogSimple(submit.activity, "正在提交", false);
        DeleteAccountUploadRequest submitter = new DeleteAccountUploadRequest(submit.activity,
                paths,
                reason,
                type,
                content.toString(),
                bindingPhone,
                smsPhone,
                new DeleteUploadListener(this)
        );

        submitter.execute();
    }

}
