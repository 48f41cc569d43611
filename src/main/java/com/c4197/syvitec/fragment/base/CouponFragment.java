package com.c4197.syvitec.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 分页里的列表页基类：第一次显示时加载（lazyLoad），之后可再次加载（refresh）
 */
public abstract class CouponFragment extends Fragment {

    protected Context mContext;
    private boolean mLoaded;
    protected ListView mListView;
    private ListAdapter mAdapter;

    public void lazyLoad(Context context) {
        if (mLoaded) {
            return;
        }
        mLoaded = true;
        mContext = context;
        loadData(context);
    }

    public void refresh(Context context) {
        mLoaded = true;
        mContext = context;
        loadData(context);
    }

    protected void loadData(Context context) {
    }

    /**
     * 列表页的内容：一个列表，数据到了由 setListAdapter 填入
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mListView = new ListView(getActivity());
        if (mAdapter != null) {
            mListView.setAdapter(mAdapter);
        }
        if (this instanceof AdapterView.OnItemClickListener) {
            mListView.setOnItemClickListener((AdapterView.OnItemClickListener) this);
        }
        return mListView;
    }

    protected void setListAdapter(ListAdapter adapter) {
        mAdapter = adapter;
        if (mListView != null) {
            mListView.setAdapter(adapter);
        }
    }

    public ListAdapter getListAdapter() {
        return mAdapter;
    }
}
