package com.c4197.syvitec.adapter;

import android.content.Context;
import android.view.View;

import com.syvitec.bean.ActivityInfo;
import com.c4197.syvitec.utils.ViewInflater;
import com.c4197.syvitec.widget.ActivityItemLayout;
import com.c4197.pay.sdk.welfare.R;

import java.util.List;

/**
 * 本游戏的活动列表（ActivityInfo）：点击进论坛专题或网页。
 */
public class ActivityAdapter extends BaseListAdapter {

    public ActivityAdapter(Context context, List data) {
        super(context, data);
    }

    @Override
    public View newView(Context context, int position, View view) {
        return ViewInflater.inflate(mContext, R.layout.c4197_lion_item_activity);
    }

    @Override
    public void bindView(Context context, int position, View view) {
        ActivityInfo info = (ActivityInfo) data.get(position);
        ActivityItemLayout item = (ActivityItemLayout) view;
        item.setOnActivityItemClickListener(new ForumLinkClickListener(this, info));
        item.setEntityData(info);
    }
}
