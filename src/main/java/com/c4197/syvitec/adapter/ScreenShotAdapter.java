package com.c4197.syvitec.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvitec.bean.BannerItem;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.DateFormatter;
import com.c4197.syvitec.utils.ImageUtils;
import com.c4197.syvitec.utils.TextFormatter;
import com.c4197.syvitec.utils.ViewInflater;

import java.util.List;

public class ScreenShotAdapter extends BaseListAdapter {

    int selectedPosition = -1;
    ScreenShotActionListener listener;

    public ScreenShotAdapter(Context context, List list, ScreenShotActionListener listener) {
        super(context, list);

        this.listener = listener;
    }

    @Override
    public View newView(Context context, int i, View view) {
        return ViewInflater.inflate(mContext, R.layout.c4197_lion_activity_user_screen_shot_item);
    }

    @Override
    public void bindView(Context context, final int i, View view) {
        BannerItem item = (BannerItem) data.get(i);
        ImageView iconView = (ImageView) view.findViewById(R.id.c4197_lion_activity_user_screen_shot_item_icon);
        TextView nameView = (TextView) view.findViewById(R.id.c4197_lion_activity_user_screen_shot_item_name);
        TextView descView = (TextView) view.findViewById(R.id.c4197_lion_activity_user_screen_shot_item_desc);
        ImageView arrowView = (ImageView) view.findViewById(R.id.c4197_lion_activity_user_screen_shot_item_arrow);
        TextView seeView = (TextView) view.findViewById(R.id.c4197_lion_activity_user_screen_shot_item_see);

        nameView.setText(TextFormatter.formatName(item.title));
        descView.setText(DateFormatter.format(item.startTime));

        iconView.setTag(Integer.valueOf(i));
        item.iconView = iconView;
        item.position = i;

        View menuLayout = view.findViewById(R.id.c4197_lion_activity_user_screen_shot_item_menu);
        menuLayout.setVisibility(selectedPosition == i ? View.VISIBLE : View.GONE);
        arrowView.setSelected(selectedPosition == i);

        ImageUtils.displayImage(item.subtitle, iconView, ImageUtils.defaultOptions());
        view.findViewById(R.id.c4197_lion_activity_user_screen_shot_item_content).setOnClickListener(new ScreenShotItemClickListener(this, i));
        seeView.setOnClickListener(new ScreenShotSeeClickListener(this, item));
        menuLayout.findViewById(R.id.c4197_lion_activity_user_screen_shot_item_del).setOnClickListener(new ScreenShotDeleteClickListener(this, item));
        menuLayout.findViewById(R.id.c4197_lion_activity_user_screen_shot_item_share).setOnClickListener(new ScreenShotShareClickListener(this, item));
    }

    @Override
    public boolean clearSelection() {
        if (selectedPosition != -1) {
            selectedPosition = -1;
            notifyDataSetChanged();
            return true;
        }
        return false;
    }
}
