/*
 * Bill row whose clicks go to BillClickListener; the listener is removed after the parent's
 * destroy cleanup runs.
 */
package com.c4197.syvitec.view.item;

import android.content.Context;
import android.util.AttributeSet;

public class UserBillView extends UserItemView {

    public UserBillView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOnClickListener(new BillClickListener(this));
    }

    @Override
    public void onActivityDestroy() {
         super.onActivityDestroy();
        setOnClickListener(null);
    }

}
