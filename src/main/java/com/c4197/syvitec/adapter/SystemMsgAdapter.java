package com.c4197.syvitec.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.syvitec.bean.PushNoticeBean;
import com.c4197.syvitec.utils.ViewInflater;
import com.c4197.pay.sdk.msg.R;

import java.util.List;

public class SystemMsgAdapter extends BaseListAdapter {

    public SystemMsgAdapter(Context context, List data) {
        super(context, data);
    }

    @Override
    public View newView(Context context, int position, View view) {
        return ViewInflater.inflate(context, R.layout.c4197_lion_fragment_system_msg_item);
    }

    @Override
    public void bindView(Context context, int position, View view) {
        PushNoticeBean bean = (PushNoticeBean) data.get(position);
        SystemMsgViewHolder holder;
        if (view.getTag() == null) {
            holder = new SystemMsgViewHolder(this);
            view.setTag(holder);

            holder.titleView = (TextView) view.findViewById(R.id.c4197_lion_fragment_system_msg_item_title);
            holder.descView = (TextView) view.findViewById(R.id.c4197_lion_fragment_system_msg_item_desc);
            holder.timeView = (TextView) view.findViewById(R.id.c4197_lion_fragment_system_msg_item_time);
        } else {
            holder = (SystemMsgViewHolder) view.getTag();
        }

        holder.titleView.setText(bean.title);
        holder.descView.setText(bean.summary);
        holder.timeView.setText(bean.createDatetime);

        view.setOnClickListener(new SystemMsgClickListener(this, bean));
    }

}
