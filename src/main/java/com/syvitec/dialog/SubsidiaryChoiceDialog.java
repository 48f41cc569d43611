/*
 * Lets a signed-in user pick one of their subsidiary accounts or add a new one. The accounts
 * passed in are copied into a new list that is handed to the adapter, so addAccount appends and
 * notifies it. Picking an account posts a check request and reports the account to the choice
 * listener only on success. Adding prompts for a name and posts an add request, whose result is
 * appended. fromLoginFlow decides whether close and switch report onCancel or, for switch outside
 * the login flow, open the exit-account dialog.
 */
package com.syvitec.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.c4197.syvitec.adapter.SubsidiaryAdapter;
import com.syvitec.bean.AccountInfo;
import com.c4197.syvitec.request.AddSubAccountRequest;
import com.c4197.syvitec.request.CheckSubAccountRequest;
import com.c4197.syvitec.listener.ChoiceListener;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.DensityUtils;
import com.c4197.syvitec.utils.ImageUtils;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.syvitec.view.CircleShaderImageView;
import com.c4197.ccsdk.SdkUser;

import java.util.ArrayList;
import java.util.List;

public class SubsidiaryChoiceDialog extends BaseDialog {

    private SdkUser mUser;
    private SubsidiaryAdapter mAdapter;
    /**
     * Never null: it starts empty and is filled from the constructor's list when that list is
     * non-empty.
     */
    private List<AccountInfo> mAccounts;
    private ListView mListView;
    /**
     * Package-private so the listener and callback classes can call it; may be null, and every use
     * checks for that.
     */
    ChoiceListener mChoiceListener;
    /**
     * True when opened from the login flow; decides what close and switch do after dismissing.
     */
    boolean fromLoginFlow;

    public SubsidiaryChoiceDialog(Context context, SdkUser user, boolean fromFlow, List<AccountInfo> subsidiaries, ChoiceListener choiceListener) {
        super(context);
        mUser = user;
        mChoiceListener = choiceListener;
        mAccounts = new ArrayList<>();
        fromLoginFlow = fromFlow;
        if (subsidiaries != null && !subsidiaries.isEmpty()) {
            mAccounts.addAll(subsidiaries);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_dlg_choice_subsidiary;
    }

    @Override
    protected void initViews(View parent) {
        // A stray tap outside the chooser cannot close it.
        setCanceledOnTouchOutside(false);
        mListView = (ListView) parent.findViewById(R.id.c4197_lion_dlg_choice_subsidiary_list);
        setupAdapter();

        CircleShaderImageView avatar = parent.findViewById(R.id.c4197_lion_dlg_choice_subsidiary_user_avatar);
        ImageUtils.displayImage(mUser.avatar, avatar, ImageUtils.getDisplayOptions(R.drawable.c4197_lion_user_avatar));
        avatar.setBgWidth(DensityUtils.dip2px(mContext, 1));
        avatar.setBgColor(mContext.getResources().getColor(R.color.c4197_lion_common_white));
        avatar.setBorderWidth(DensityUtils.dip2px(mContext, 1));
        avatar.setBorderColor(mContext.getResources().getColor(R.color.c4197_lion_common_white));
        TextView tvUserName = (TextView) parent.findViewById(R.id.c4197_lion_dlg_choice_subsidiary_user_name);
        tvUserName.setText(mUser.primaryUserName);

        parent.findViewById(R.id.c4197_lion_dlg_choice_subsidiary_switch_account).setOnClickListener(new SwitchAccountClickListener(this));
        parent.findViewById(R.id.c4197_lion_dlg_choice_subsidiary_close).setOnClickListener(new CloseClickListener(this));
        parent.findViewById(R.id.c4197_lion_dlg_choice_subsidiary_question).setOnClickListener(new QuestionClickListener(this));
        parent.findViewById(R.id.c4197_lion_dlg_choice_subsidiary_add).setOnClickListener(new AddSubsidiaryClickListener(this));
    }

    /**
     * Dismisses before branching, so the chooser is closed in both outcomes.
     */
    final void cancelChoice() {
        dismiss();
        if (!fromLoginFlow) {
            DialogManager.getInstance().showExitAccountDialog(mContext);
        } else if (mChoiceListener != null) {
            mChoiceListener.onCancel();
        }
    }

    final void showQuestionDialog() {
        SubsidiaryExplainDialog properDialog = new SubsidiaryExplainDialog(mContext);
        properDialog.show();
    }

    final void showAddSubsidiaryDialog() {

        // at most 10 subsidiary accounts
        int size = mAccounts == null ? 1 : mAccounts.size() + 1;
        // With 9 accounts size is 10, which is allowed, and the default name uses 10; with 10
        // accounts size is 11 and only the toast appears.
        if (size > 10) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.c4197_lion_toast_subsidiary_max_limit_notice,
                    10));
            return;
        }

        // size doubles as the suggested number in the default name offered by the input dialog.
        String name = mContext.getString(R.string.c4197_lion_text_subsidiary_name_format, size);
        InputNameDialog inputNameDialog = new InputNameDialog(mContext, name, new AddSubsidiaryNameCallback(this));
        inputNameDialog.show();
    }

    final void bindSubsidiary(String name) {
        new AddSubAccountRequest(mContext, name, new SubsidiaryAddRequestCallback(this)).postRequest();
    }

    /**
     * A null result from the add request is ignored and the list stays unchanged.
     */
    final void addAccount(AccountInfo accountInfo) {

        if (accountInfo == null) {
            return;
        }
        mAccounts.add(accountInfo);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void setupAdapter() {
        // The adapter receives the same mAccounts list that addAccount appends to.
        mAdapter = new SubsidiaryAdapter(mContext, mAccounts, new AccountChoiceListener(this));
        mListView.setAdapter(mAdapter);
    }

    /**
     * Null selections are ignored; otherwise the account id is checked, and the callback keeps the
     * account to report on success.
     */
    final void selectAccount(AccountInfo accountInfo) {
        if (accountInfo == null) {
            return;
        }

        new CheckSubAccountRequest(mContext, accountInfo.accountId, new SubsidiaryBindRequestCallback(this, accountInfo))
                .postRequest();
    }
}
