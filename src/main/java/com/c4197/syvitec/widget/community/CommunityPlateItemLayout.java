/*
 * Shows one community section as a list item: its cover image, name, total subject count and
 * today's subject count. Child views are found after inflation. setEntityCommunityPlateItemBean
 * fills them from a Section, and setTextSize restyles the text; both need the views bound first.
 * onActivityDestroy clears the references, after which neither method may be called.
 */
package com.c4197.syvitec.widget.community;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvitec.bean.Section;
import com.c4197.syvitec.lifecycle.ActivityDestroyable;
import com.c4197.syvitec.lifecycle.LifecycleRegistry;
import com.c4197.syvitec.utils.ImageUtils;
import com.c4197.pay.sdk.community.R;

/**
 * 社区板块条目布局
 */
public class CommunityPlateItemLayout extends LinearLayout implements ActivityDestroyable {
    private ImageView iconView;
    private TextView nameView;
    private TextView totalCountView;
    private TextView todayCountView;

    public CommunityPlateItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registers with the shared lifecycle registry under this context, the counterpart of
        // onActivityDestroy.
        LifecycleRegistry.getInstance().register(context, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews(this);
    }

    private void bindViews(View parent) {
        iconView = (ImageView) parent.findViewById(R.id.c4197_lion_layout_community_plate_item_icon);
        nameView = (TextView) parent.findViewById(R.id.c4197_lion_layout_community_plate_item_name);
        totalCountView = (TextView) parent.findViewById(R.id.c4197_lion_layout_community_plate_item_total_count);
        todayCountView = (TextView) parent.findViewById(R.id.c4197_lion_layout_community_plate_item_current_count);
    }

    /**
     * 设置文字尺寸
     */
    public void setTextSize(float nameTextSize, float countTextSize) {
        // Sizes are read as dp, so 14 gives 14 density-independent pixels. The two count views
        // always share one size.
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, nameTextSize);
        totalCountView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, countTextSize);
        todayCountView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, countTextSize);
    }

    /**
     * 设置数据
     */
    public void setEntityCommunityPlateItemBean(Section bean) {
        ImageUtils.displayImage(bean.sectionCover, iconView, ImageUtils.defaultOptions());
        nameView.setText(bean.sectionName);
        // Both counts are inserted into localized format strings rather than shown as bare
        // numbers.
        totalCountView.setText(getResources().getString(R.string.c4197_lion_text_community_subject_count_total, bean.subjectCount));
        todayCountView.setText(getResources().getString(R.string.c4197_lion_text_community_subject_count_today, bean.subjectTodayCount));
    }

    @Override
    public void onActivityDestroy() {
        iconView = null;
        nameView = null;
        totalCountView = null;
        todayCountView = null;
    }
}
