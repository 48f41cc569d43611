package com.c4197.syvitec.fragment.rebate;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.c4197.syvitec.adapter.RebateAdapter;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.request.MyRebateListRequest;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.pay.sdk.welfare.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的返利申请列表（v4.content.myRebateList）。
 */
public class RebateListFragment extends Fragment {
    private Activity mActivity;
    private final List rebates = new ArrayList();
    private RebateAdapter adapter;

    public void lazyLoad(Activity activity) {
        mActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.c4197_lion_layout_listview, container, false);
        adapter = new RebateAdapter(mActivity, rebates);
        ((ListView) view.findViewById(R.id.c4197_lion_layout_listview)).setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        new MyRebateListRequest(mActivity, 1, new RequestListenerAdapter() {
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
    }
}
