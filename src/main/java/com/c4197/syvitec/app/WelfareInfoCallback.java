/*
 * Applies welfare info from a successful request to the user center. It shows the welfare views,
 * updates the coupon and gift badges, the activity and change views, the coin balance and pending
 * mark, and the transfer entry. Only success is handled here.
 */
package com.c4197.syvitec.app;

import android.view.View;

import com.syvitec.bean.WelfareInfo;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.request.ConfigLoadRequest;

/*
 * 获取福利信息
 */
class WelfareInfoCallback extends RequestListenerAdapter {
    final SyviTecUserCenterActivity activity;

    WelfareInfoCallback(SyviTecUserCenterActivity userCenterActivity) {
        activity = userCenterActivity;
    }

    @Override
    public void onSuccess(Object object) {
        super.onSuccess(object);
        Pair response = (Pair) object;

        // The WelfareInfo arrives in the second field of the response pair.
        WelfareInfo welfareInfo = (WelfareInfo) response.second;

        // The optional views are null-checked, but welfareBalanceItem and welfarePending are used
        // without a check, so they must exist.
        if (activity.welfareCenterView != null) {
            activity.welfareCenterView.setVisibility(View.VISIBLE);
            //福利大厅显示，重新布局
            activity.refreshLayout();
        }

        //更新可用券数量
        activity.updateCouponBadge(welfareInfo.count);
        //更新我的礼包消息数
        activity.updateGiftBadge(welfareInfo.giftBagCount, welfareInfo.todayGiftbagCount);

        activity.setActivityVisible(welfareInfo.rebateActivitySign);

        activity.bindChangeView(welfareInfo.url);

        activity.welfareBalanceItem.setText(String.valueOf(welfareInfo.welfareCoin));
        // The pending mark is visible only when isWelfareSignNo returns true.
        activity.welfarePending.setVisibility(welfareInfo.isWelfareSignNo() ? View.VISIBLE : View.GONE);

        if (activity.welfareView != null) {
            activity.welfareView.setVisibility(View.VISIBLE);
        }

        //转账
        if (activity.transferView != null) {
            // The transfer entry shows only when both the context's account-transfer config and
            // the info's accountTransferFlag are true.
            activity.transferView.setVisibility(ConfigLoadRequest.isAccountTransferCc(activity.mContext) && welfareInfo.accountTransferFlag ? View.VISIBLE : View.GONE);
        }
    }
}
