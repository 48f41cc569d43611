package com.c4197.syvitec.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.c4197.pay.sdk.help.R;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.fragment.base.CouponFragment;
import com.c4197.syvitec.request.FeedbackRequest;
import com.c4197.syvitec.utils.ToastUtils;

/**
 * 意见反馈：内容必填，联系方式(QQ/手机)选填
 */
public class FeedbackFragment extends CouponFragment implements View.OnClickListener {

    private EditText contentInput;
    private EditText contactInput;
    private View submitButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.c4197_lion_fragment_feedback, container, false);
        contentInput = (EditText) root.findViewById(R.id.c4197_lion_fragment_feedback_content);
        contactInput = (EditText) root.findViewById(R.id.c4197_lion_fragment_feedback_contact);
        submitButton = root.findViewById(R.id.c4197_lion_fragment_feedback_submit);
        submitButton.setOnClickListener(this);
        return root;
    }

    @Override
    protected void loadData(Context context) {
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        String content = contentInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(context, context.getString(R.string.c4197_lion_toast_feedback_empty));
            return;
        }
        String contact = contactInput.getText().toString().trim();
        String contactType = TextUtils.isEmpty(contact) ? null : (contact.matches("1\\d{10}") ? "mobile" : "qq");
        submitButton.setEnabled(false);
        new FeedbackRequest(context, content, contactType, contact, new FeedbackCallback(context)).postRequest();
    }

    private class FeedbackCallback extends RequestListenerAdapter {
        final Context context;

        FeedbackCallback(Context context) {
            this.context = context;
        }

        @Override
        public void onSuccess(Object data) {
            ToastUtils.showToast(context, (String) ((Pair) data).second);
            if (contentInput != null) {
                contentInput.setText("");
            }
        }

        @Override
        public void onFailure(int errCode, String errMsg) {
            ToastUtils.showToast(context, errMsg);
        }

        @Override
        public void onFinish() {
            if (submitButton != null) {
                submitButton.setEnabled(true);
            }
        }
    }
}
