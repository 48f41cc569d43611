package com.syvitec.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.c4197.pay.sdk.user.R;
import com.syvitec.bean.Coupon;
import com.syvitec.bean.RebateData;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录后提醒：可领取的游戏券与返利活动
 */
public class CouponPendingDialog extends BaseListDialog {

    private List<Coupon> coupons;
    private List rebateList;

    public CouponPendingDialog(Context context) {
        super(context);
    }

    public void setCoupons(List<Coupon> coupons) {
        this.coupons = coupons;
    }

    public void setRebateList(List rebateList) {
        this.rebateList = rebateList;
    }

    @Override
    protected void initListView(View parent) {
        ((TextView) parent.findViewById(R.id.c4197_lion_dlg_pending_coupon_title)).setText(R.string.c4197_lion_dlg_coupon_pending_title);
        List<String> items = new ArrayList<String>();
        if (coupons != null) {
            for (Coupon coupon : coupons) {
                items.add(mContext.getString(R.string.c4197_lion_text_get_coupon_item, coupon.couponName,
                        String.valueOf(coupon.sellPrice), coupon.remainNum));
            }
        }
        if (rebateList != null) {
            for (Object rebate : rebateList) {
                items.add(((RebateData) rebate).activityTitle);
            }
        }
        ListView listView = (ListView) parent.findViewById(R.id.c4197_lion_dlg_pending_coupon_list);
        listView.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, items));
    }
}
