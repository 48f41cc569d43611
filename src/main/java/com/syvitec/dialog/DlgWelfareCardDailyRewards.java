package com.syvitec.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.syvitec.bean.WelfareCoupon;
import com.syvitec.bean.WelfarePackage;
import com.c4197.syvitec.adapter.WelfareDailyRewardAdapter;
import com.c4197.syvitec.adapter.WelfareItemListener;
import com.c4197.syvitec.callback.DialogDismissListener;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.syvitec.welfare.ReceiveWelfareCard;
import com.c4197.pay.sdk.welfare.R;

/**
 * 福利卡每日奖励：列出今天可选的奖励，选中一项后领取（user.welfareCard.receiveByToday）。
 */
public class DlgWelfareCardDailyRewards extends BaseDialog implements View.OnClickListener, WelfareItemListener,
        DialogInterface.OnDismissListener {
    private WelfarePackage data;
    private DialogDismissListener dismissAction;
    private WelfareDailyRewardAdapter adapter;

    public DlgWelfareCardDailyRewards(Context context) {
        super(context);
        setOnDismissListener(this);
    }

    public void setData(WelfarePackage data) {
        this.data = data;
    }

    public void setOnDialogDismissAction(DialogDismissListener dismissAction) {
        this.dismissAction = dismissAction;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_dlg_welfare_card_rewards;
    }

    @Override
    protected void initViews(View rootView) {
        ((TextView) rootView.findViewById(R.id.c4197_lion_dlg_welfare_card_rewards_title)).setText(
                data.getCardTypeName() + mContext.getString(R.string.c4197_lion_text_welfare_card_rewards));
        adapter = new WelfareDailyRewardAdapter(mContext, data.coupons);
        adapter.setListener(this);
        ((ListView) rootView.findViewById(R.id.c4197_lion_dlg_welfare_card_rewards_list)).setAdapter(adapter);
        View get = rootView.findViewById(R.id.c4197_lion_dlg_welfare_card_rewards_get);
        get.setEnabled(data.receivable);
        get.setOnClickListener(this);
        rootView.findViewById(R.id.c4197_lion_dlg_welfare_card_rewards_close).setOnClickListener(this);
    }

    @Override
    public void onItemClick(int position) {
        data.selectPosition = position;
        for (int i = 0; i < data.coupons.size(); i++) {
            ((WelfareCoupon) data.coupons.get(i)).selected = i == position;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.c4197_lion_dlg_welfare_card_rewards_get) {
            dismiss();
            return;
        }
        WelfareCoupon coupon = (WelfareCoupon) data.coupons.get(data.selectPosition);
        new ReceiveWelfareCard(mContext, coupon.type, new RequestListenerAdapter() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.showToast(mContext, (String) ((Pair) o).second);
                dismiss();
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showToast(mContext, msg);
            }
        }).postRequest();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (dismissAction != null) {
            dismissAction.onDialogDismiss();
        }
    }
}
