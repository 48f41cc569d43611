package com.c4197.syvitec.fragment.rebate;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.syvitec.bean.RebateData;
import com.syvitec.bean.RebateInfo;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.request.RebateGameApplyRequest;
import com.c4197.syvitec.sdk.SDK;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.pay.sdk.welfare.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 申请游戏返利：角色名、角色ID、区服、联系方式、充值起止日期（v3.content.userRebateGameApply）。
 */
public class RebateGameFragment extends Fragment implements View.OnClickListener {
    protected Activity mActivity;
    protected String gameId;
    protected String gameName;
    protected int needUserId;
    protected RebateData rebateData;
    protected RebateInfo rebateInfo;
    protected TextView gameView;
    protected EditText roleNameInput;
    protected EditText roleIdInput;
    protected EditText serverNameInput;
    protected EditText contactInput;
    protected EditText beginInput;
    protected EditText endInput;

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setNeedUserId(int needUserId) {
        this.needUserId = needUserId;
    }

    public void setRebateData(RebateData rebateData) {
        this.rebateData = rebateData;
    }

    public void setRebateInfo(RebateInfo rebateInfo) {
        this.rebateInfo = rebateInfo;
    }

    public void lazyLoad(Activity activity) {
        mActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.c4197_lion_fragment_rebate_apply, container, false);
        gameView = (TextView) view.findViewById(R.id.c4197_lion_fragment_rebate_apply_game);
        roleNameInput = (EditText) view.findViewById(R.id.c4197_lion_fragment_rebate_apply_role_name);
        roleIdInput = (EditText) view.findViewById(R.id.c4197_lion_fragment_rebate_apply_role_id);
        serverNameInput = (EditText) view.findViewById(R.id.c4197_lion_fragment_rebate_apply_server_name);
        contactInput = (EditText) view.findViewById(R.id.c4197_lion_fragment_rebate_apply_contact);
        beginInput = (EditText) view.findViewById(R.id.c4197_lion_fragment_rebate_apply_begin);
        endInput = (EditText) view.findViewById(R.id.c4197_lion_fragment_rebate_apply_end);
        View submit = view.findViewById(R.id.c4197_lion_fragment_rebate_apply_submit);
        submit.setOnClickListener(this);
        gameView.setText(rebateData != null ? Html.fromHtml(rebateData.activityTitle + "<br/>" + rebateData.activityContent) : gameName);
        if (rebateData != null && needUserId != 1) {
            submit.setVisibility(View.GONE);
        }
        fillRebateInfo();
        return view;
    }

    protected final void fillRebateInfo() {
        if (rebateInfo != null && roleNameInput != null) {
            gameView.setText(rebateInfo.gfTitle);
            roleNameInput.setText(rebateInfo.roleName);
            roleIdInput.setText(rebateInfo.roleId);
            serverNameInput.setText(rebateInfo.serverName);
            contactInput.setText(rebateInfo.contactAccount);
            beginInput.setText(formatDate(rebateInfo.rechargeBegin));
            endInput.setText(formatDate(rebateInfo.rechargeEnd));
        }
    }

    private static String formatDate(long time) {
        return time == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    static String text(EditText input) {
        return input.getText().toString().trim();
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(text(roleNameInput)) || TextUtils.isEmpty(text(roleIdInput))
                || TextUtils.isEmpty(text(serverNameInput)) || TextUtils.isEmpty(text(beginInput))
                || TextUtils.isEmpty(text(endInput))) {
            ToastUtils.showToast(mActivity, mActivity.getString(R.string.c4197_lion_toast_rebate_fill_all));
            return;
        }
        submit();
    }

    protected void submit() {
        RebateGameApplyRequest request = new RebateGameApplyRequest(mActivity, new SubmitCallback());
        request.setPackageId(gameId);
        request.setRoleName(text(roleNameInput));
        request.setRoleId(text(roleIdInput));
        request.setServerName(text(serverNameInput));
        request.setAccountType("ccplay");
        request.setCcplayAccount(SDK.getInstance().getUserName());
        request.setContactAccount(text(contactInput));
        request.setRechargeBegin(text(beginInput));
        request.setRechargeEnd(text(endInput));
        request.postRequest();
    }

    protected class SubmitCallback extends RequestListenerAdapter {
        @Override
        public void onSuccess(Object o) {
            ToastUtils.showToast(mActivity, (String) ((Pair) o).second);
            mActivity.finish();
        }

        @Override
        public void onFailure(int code, String msg) {
            ToastUtils.showToast(mActivity, msg);
        }
    }
}
