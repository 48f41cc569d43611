/*
 * Shows one order record taken from the launching intent's "data" extra. The record's amount
 * appears as the heading, with a column of title/value rows below it, each built from one item
 * layout. initData clears the container before adding rows, so running it again rebuilds the rows
 * rather than duplicating them.
 */
package com.c4197.syvitec.app.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c4197.syvitec.app.base.BaseTitleFragmentActivity;
import com.syvitec.bean.OrderRecord;
import com.c4197.syvitec.utils.DateFormatter;
import com.c4197.syvitec.utils.ViewInflater;
import com.c4197.pay.sdk.user.R;

public class MyWalletChangeLogDetailActivity extends BaseTitleFragmentActivity {
    private TextView amountText;
    private LinearLayout detailContainer;
    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_activity_change_log_detail;
    }

    @Override
    protected void initViews_BaseTitleFragmentActivity() {
        amountText = (TextView) findViewById(R.id.c4197_lion_activity_change_log_detail_value);
        detailContainer = (LinearLayout) findViewById(R.id.c4197_lion_activity_change_log_detail_content);
    }

    @Override
    protected void initData() {
        setTitle(R.string.c4197_lion_text_user_change_log_detail);
        // Precondition: the intent must carry an OrderRecord parcelable under "data"; the lines
        // below read its fields directly.
        OrderRecord record = getIntent().getParcelableExtra("data");
        // The heading is the raw orderMoney value with the currency unit character appended.
        amountText.setText(record.orderMoney + "元");
        detailContainer.removeAllViews();
        addDetailRow(getString(R.string.c4197_lion_text_user_change_log_detail_1), record.transactionNo);
        addDetailRow(getString(R.string.c4197_lion_text_user_change_log_detail_2), record.orderItem);
        addDetailRow(getString(R.string.c4197_lion_text_user_change_log_detail_3), getString(R.string.c4197_lion_text_user_change_log_detail_4, record.orderMoney));
        // The coupon row appears only for a positive amount: 0.0 adds nothing, while 2.5 adds a
        // row whose value is the format string filled with "2.5".
        if (record.couponMoney > 0.0) {
            addDetailRow(getString(R.string.c4197_lion_text_user_change_log_detail_5), getString(R.string.c4197_lion_text_user_change_log_detail_4, String.valueOf(record.couponMoney)));
        }
        // Payment method and amount actually paid share one format string on a single row.
        addDetailRow(getString(R.string.c4197_lion_text_user_change_log_detail_6), getString(R.string.c4197_lion_text_user_change_log_detail_8, record.payWay, record.realMoney));
        addDetailRow(getString(R.string.c4197_lion_text_user_change_log_detail_7), DateFormatter.format(record.time));
    }

    /**
     * Inflates one item layout, fills in its title and value, and appends it, so the call order in
     * initData is the order on screen.
     */
    private void addDetailRow(String title, String value) {
        View view = ViewInflater.inflate(mContext, R.layout.c4197_lion_activity_change_log_detail_item);
        TextView titleText = (TextView) view.findViewById(R.id.c4197_lion_activity_change_log_detail_item_title);
        TextView valueText = (TextView) view.findViewById(R.id.c4197_lion_activity_change_log_detail_item_value);
        titleText.setText(title);
        valueText.setText(value);
        detailContainer.addView(view);
    }

    @Override
    protected void release_BaseTitleFragmentActivity() {
        amountText = null;
        detailContainer = null;
    }
}
