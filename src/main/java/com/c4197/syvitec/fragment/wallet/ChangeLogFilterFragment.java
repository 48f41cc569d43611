package com.c4197.syvitec.fragment.wallet;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.c4197.pay.sdk.user.R;

/**
 * 账单筛选面板：选择账单类型和时间段，确定由页面的菜单完成
 */
public class ChangeLogFilterFragment extends Fragment implements RadioGroup.OnCheckedChangeListener {

    private Context mContext;
    private FilterPanelController controller;
    private int typeIndex;
    private int periodIndex;
    private RadioGroup typeGroup;
    private RadioGroup periodGroup;

    public void setController(FilterPanelController controller) {
        this.controller = controller;
    }

    public void setTypeIndex(int typeIndex) {
        this.typeIndex = typeIndex;
    }

    public void setPeriodIndex(int periodIndex) {
        this.periodIndex = periodIndex;
    }

    public int getTypeIndex() {
        return typeIndex;
    }

    public int getPeriodIndex() {
        return periodIndex;
    }

    public void loadData(Context context) {
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = mContext != null ? mContext : getActivity();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        typeGroup = addGroup(root, context.getResources().getStringArray(R.array.c4197_lion_change_log_types), typeIndex);
        periodGroup = addGroup(root, context.getResources().getStringArray(R.array.c4197_lion_change_log_periods), periodIndex);
        return root;
    }

    private RadioGroup addGroup(LinearLayout root, String[] labels, int checked) {
        RadioGroup group = new RadioGroup(root.getContext());
        group.setOrientation(RadioGroup.HORIZONTAL);
        for (int i = 0; i < labels.length; i++) {
            RadioButton button = new RadioButton(root.getContext());
            button.setId(i + 1);
            button.setText(labels[i]);
            group.addView(button);
        }
        group.check(checked + 1);
        group.setOnCheckedChangeListener(this);
        root.addView(group);
        return group;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group == typeGroup) {
            typeIndex = checkedId - 1;
        } else if (group == periodGroup) {
            periodIndex = checkedId - 1;
        }
    }
}
