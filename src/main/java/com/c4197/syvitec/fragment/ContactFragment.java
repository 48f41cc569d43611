package com.c4197.syvitec.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.c4197.pay.sdk.help.R;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.fragment.base.CouponFragment;
import com.c4197.syvitec.request.ContactInfoRequest;
import com.syvitec.bean.ContactInfo;

import java.util.List;

/**
 * 联系我们：服务器按 actionKey 给出的联系人、邮箱、手机号
 */
public class ContactFragment extends CouponFragment {

    private String actionKey;
    private TextView contactView;
    private CharSequence contactText;

    public void setActionKey(String actionKey) {
        this.actionKey = actionKey;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.c4197_lion_fragment_contact, container, false);
        contactView = (TextView) root.findViewById(R.id.c4197_lion_fragment_contact_info);
        if (contactText != null) {
            contactView.setText(contactText);
        }
        return root;
    }

    @Override
    protected void loadData(Context context) {
        new ContactInfoRequest(context, actionKey, new ContactCallback()).postRequest();
    }

    void showContacts(CharSequence text) {
        contactText = text;
        if (contactView != null) {
            contactView.setText(text);
        }
    }

    private class ContactCallback extends RequestListenerAdapter {
        @Override
        public void onSuccess(Object data) {
            StringBuilder text = new StringBuilder();
            for (ContactInfo info : (List<ContactInfo>) ((Pair) data).second) {
                text.append(info.title).append('\n');
                if (info.email.length() > 0) {
                    text.append(info.email).append('\n');
                }
                if (info.mobile.length() > 0) {
                    text.append(info.mobile).append('\n');
                }
                text.append('\n');
            }
            showContacts(text.toString().trim());
        }

        @Override
        public void onFailure(int errCode, String errMsg) {
            showContacts(errMsg);
        }
    }
}
