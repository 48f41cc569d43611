package com.c4197.syvitec.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.c4197.syvitec.adapter.ActivityAdapter;
import com.c4197.syvitec.adapter.GameRebateAdapter;
import com.c4197.syvitec.app.MyRebateListActivity;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.request.ActivityListRequest;
import com.c4197.syvitec.request.RebateListRequest;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.pay.sdk.welfare.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动与返利：本游戏的活动（v4.activity.listByAppId）和返利活动，顶部进入“我的返利”。
 */
public class RebateFragment extends Fragment implements View.OnClickListener {
    private Activity mActivity;
    private final List rebates = new ArrayList();
    private GameRebateAdapter adapter;
    private LinearLayout activityLayout;

    public void attachActivity(Activity activity) {
        mActivity = activity;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.c4197_lion_layout_listview, container, false);
        ListView listView = (ListView) view.findViewById(R.id.c4197_lion_layout_listview);
        TextView myRebate = new TextView(mActivity);
        myRebate.setText(R.string.c4197_lion_text_my_rebate);
        myRebate.setPadding(20, 20, 20, 20);
        myRebate.setOnClickListener(this);
        listView.addHeaderView(myRebate);
        activityLayout = new LinearLayout(mActivity);
        activityLayout.setOrientation(LinearLayout.VERTICAL);
        listView.addHeaderView(activityLayout);
        adapter = new GameRebateAdapter(mActivity, rebates);
        listView.setAdapter(adapter);

        new ActivityListRequest(mActivity, 1, 10, new RequestListenerAdapter() {
            @Override
            public void onSuccess(Object o) {
                ActivityAdapter activities = new ActivityAdapter(mActivity, (List) ((Pair) o).second);
                for (int i = 0; i < activities.getCount(); i++) {
                    activityLayout.addView(activities.getView(i, null, activityLayout));
                }
            }
        }).postRequest();
        new RebateListRequest(mActivity, -1, 1, new RequestListenerAdapter() {
            @Override
            public void onSuccess(Object o) {
                rebates.clear();
                rebates.addAll((List) ((Pair) o).second);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showToast(mActivity, msg);
            }
        }).postRequest();
        return view;
    }

    @Override
    public void onClick(View v) {
        mActivity.startActivity(new Intent(mActivity, MyRebateListActivity.class));
    }
}
