/*
 * When clicked, passes the context and the order record captured at bind time to
 * CouponActions.showDetail.
 */
package com.c4197.syvitec.adapter;

import android.content.Context;
import android.view.View;

import com.syvitec.bean.OrderRecord;
import com.c4197.syvitec.utils.navigation.CouponActions;

class ItemDetailClickListener implements View.OnClickListener {

    final ChangeLogAdapter owner;
    private final Context context;
    private final OrderRecord item;

    ItemDetailClickListener(ChangeLogAdapter changeLogAdapter, Context context, OrderRecord item) {
        this.owner = changeLogAdapter;
        this.context = context;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        CouponActions.showDetail(context, item);
    }
}
