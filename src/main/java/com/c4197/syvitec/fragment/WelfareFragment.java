package com.c4197.syvitec.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.c4197.syvitec.adapter.GiftAdapter;
import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.request.GiftbagListRequest;
import com.c4197.syvitec.sdk.SDK;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.pay.sdk.welfare.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 本游戏的礼包列表（v3.app.giftbagList）。
 */
public class WelfareFragment extends Fragment {
    protected Context mContext;
    protected final List gifts = new ArrayList();
    private GiftAdapter adapter;

    public void bindContext(Context context) {
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.c4197_lion_layout_listview, container, false);
        adapter = new GiftAdapter(mContext, gifts);
        ((ListView) view.findViewById(R.id.c4197_lion_layout_listview)).setAdapter(adapter);
        loadData();
        return view;
    }

    protected BaseRequest createRequest(RequestListenerAdapter callback) {
        return new GiftbagListRequest(mContext, String.valueOf(SDK.getInstance().getAppId()), 1, 20, callback);
    }

    final void loadData() {
        createRequest(new RequestListenerAdapter() {
            @Override
            public void onSuccess(Object o) {
                gifts.clear();
                gifts.addAll((List) ((Pair) o).second);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showToast(mContext, msg);
            }
        }).postRequest();
    }
}
