/*
 * Presents one daily login reward as a coupon card that the user can claim or close. initViews
 * uses the reward's coupon flag to pick the value unit and which limit lines to show. The get
 * button posts a ReceiveRewardRequest through receiveReward, and RewardReceiveCallback toasts the
 * outcome. Close, cancel and a successful claim each call the optional dismiss action set by
 * setDismissAction.
 */
package com.syvitec.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.syvitec.bean.DailyLoginReward;
import com.c4197.syvitec.callback.DialogDismissListener;
import com.c4197.syvitec.request.ReceiveRewardRequest;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.sdk.SDK;
import com.c4197.syvitec.utils.DensityUtils;

public class DailyLoginRewardDialog extends BaseDialog {
    /**
     * Read by initViews and by RewardGetClickListener for the id sent with the claim; both
     * dereference it without a check.
     */
    DailyLoginReward reward;
    /**
     * Optional; when null, close, cancel and claim success notify no one.
     */
    DialogDismissListener mOnDialogDismissAction;

    public DailyLoginRewardDialog(Context context, DailyLoginReward reward) {
        super(context);
        this.reward = reward;

        // Clears the window background so only the layout's card shows; any exception here is
        // swallowed.
        try {
            Window window = getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        } catch (Exception ignored) {

        }
    }

    public DailyLoginRewardDialog setDismissAction(DialogDismissListener mOnDialogDismissAction) {
        this.mOnDialogDismissAction = mOnDialogDismissAction;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_dlg_daily_login_reward;
    }

    @Override
    protected void initViews(View parent) {
        parent.setBackgroundColor(mContext.getResources().getColor(R.color.c4197_lion_common_transparent));
        parent.findViewById(R.id.c4197_lion_dlg_daily_login_reward_close).setOnClickListener(new RewardCloseListener(this));

        TextView discount = (TextView) parent.findViewById(R.id.c4197_lion_dlg_daily_login_reward_coupon_discount);
        TextView useLimit = (TextView) parent.findViewById(R.id.c4197_lion_dlg_daily_login_reward_coupon_use_limit);
        TextView timeLimit = (TextView) parent.findViewById(R.id.c4197_lion_dlg_daily_login_reward_coupon_time_limit);

        // Flags 1 and 2 show the use-limit line, plus the time-limit line when an expiry exists;
        // any other flag hides both and uses unit string 1.
        switch (reward.couponFlag) {
            case 1:
            case 2: {
                useLimit.setVisibility(View.VISIBLE);
                useLimit.setText(mContext.getString(R.string.c4197_lion_text_dlg_login_reward_use_limit, reward.limitAmount));
                if (reward.hasExpiredDate) {
                    timeLimit.setVisibility(View.VISIBLE);
                    timeLimit.setText(mContext.getString(R.string.c4197_lion_text_dlg_login_reward_time_limit, reward.expirationDate));
                } else {
                    // INVISIBLE rather than GONE keeps the line's space, so the card layout does
                    // not shift.
                    timeLimit.setVisibility(View.INVISIBLE);
                }
                String unit = mContext.getString(reward.couponFlag == 1 ? R.string.c4197_lion_text_dlg_login_reward_unit_3 : R.string.c4197_lion_text_dlg_login_reward_unit_2);
                setUnitText(discount, reward.couponVal, unit);
            }
            break;
            default:
                useLimit.setVisibility(View.INVISIBLE);
                timeLimit.setVisibility(View.INVISIBLE);
                setUnitText(discount, reward.couponVal, mContext.getString(R.string.c4197_lion_text_dlg_login_reward_unit_1));
        }

        parent.findViewById(R.id.c4197_lion_dlg_daily_login_reward_get).setOnClickListener(new RewardGetClickListener(this));

        setOnCancelListener(new RewardCancelListener(this));
    }

    /**
     * Appends value then unit and shrinks only the unit to 12 dp; for value "50" and a
     * two-character unit the span covers positions 2 to 4.
     */
    private void setUnitText(TextView discount, String value, String unit) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(value);
        int start = builder.length();
        builder.append(unit);
        int end = builder.length();
        builder.setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(SDK.getInstance().getApplication(), 12)),
                start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        discount.setText(builder);
    }

    /**
     * Posts the claim without dismissing, so the dialog stays open until a listener closes it.
     */
    final void receiveReward(Context context, String rewardId) {
        new ReceiveRewardRequest(context, rewardId, new RewardReceiveCallback(this, context)).postRequest();
    }
}
