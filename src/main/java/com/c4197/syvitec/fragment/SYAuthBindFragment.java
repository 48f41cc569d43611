package com.c4197.syvitec.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.c4197.syvitec.AuthFlowListener;
import com.c4197.syvitec.core.ApiClient;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.shanyan.AuthBindHelper;
import com.c4197.syvitec.utils.shanyan.ShanyanLoginHelper;

/**
 * 闪验重新绑定手机号页：本机号码一键绑定，或改用验证码绑定其他手机号。
 */
public class SYAuthBindFragment extends Fragment implements View.OnClickListener {
    private String tipsText;
    private TextView tipsView;

    public void setTipsText(String tipsText) {
        this.tipsText = tipsText;
        if (tipsView != null) {
            tipsView.setText(tipsText);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.c4197_lion_fragment_sy_auth_bind, container, false);
        tipsView = (TextView) view.findViewById(R.id.c4197_lion_fragment_sy_auth_bind_tips);
        tipsView.setText(tipsText);
        view.findViewById(R.id.c4197_lion_fragment_sy_auth_bind_one_key).setOnClickListener(this);
        view.findViewById(R.id.c4197_lion_fragment_sy_auth_bind_other).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.c4197_lion_fragment_sy_auth_bind_one_key) {
            ShanyanLoginHelper.getInstance().openShanyanBindAuth(getActivity(), ApiClient.getInstance().getToken(), new AuthFlowListener() {
            });
        } else {
            AuthBindHelper.startBindPhoneQrCodeWithTips(getActivity(), tipsText);
        }
        getActivity().finish();
    }
}
