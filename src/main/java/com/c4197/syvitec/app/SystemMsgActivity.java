package com.c4197.syvitec.app;

import android.content.Context;
import android.widget.ListView;

import com.c4197.pay.sdk.msg.R;
import com.c4197.syvitec.adapter.SystemMsgAdapter;
import com.c4197.syvitec.app.base.BaseLoadingFragmentActivity;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.core.RequestListener;
import com.c4197.syvitec.fragment.community.ListPager;
import com.c4197.syvitec.request.SystemMsgListRequest;

import java.util.List;

/**
 * 系统消息列表（滑到底部加载下一页），点一条打开它的详情页
 */
public class SystemMsgActivity extends BaseLoadingFragmentActivity implements ListPager.Source {

    ListView listView;
    private List messages;
    private SystemMsgAdapter adapter;
    private final ListPager pager = new ListPager(this);

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_activity_system_msg;
    }

    @Override
    protected void initViews() {
        listView = (ListView) findViewById(R.id.c4197_lion_activity_system_msg_list);
        pager.attach(listView);
    }

    @Override
    protected void initData() {
        setTitle(R.string.c4197_lion_text_system_msg);
    }

    @Override
    protected void loadData(Context context) {
        showLoading();
        loadPage(context, 1, new SystemMsgListCallback());
    }

    @Override
    public void loadPage(Context context, int page, RequestListener listener) {
        new SystemMsgListRequest(context, page, ListPager.PAGE_SIZE, listener).postRequest();
    }

    @Override
    public void addPage(List list) {
        messages.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void releaseViews() {
        if (listView != null) {
            listView.setAdapter(null);
            listView = null;
        }
    }

    private class SystemMsgListCallback extends RequestListenerAdapter {
        @Override
        public void onSuccess(Object data) {
            messages = (List) ((Pair) data).second;
            if (listView == null) {
                return;
            }
            if (messages.isEmpty()) {
                showEmptyView(getString(R.string.c4197_lion_text_loading_empty));
            } else {
                adapter = new SystemMsgAdapter(mContext, messages);
                listView.setAdapter(adapter);
                pager.firstPage(messages);
                hideLoading();
            }
        }

        @Override
        public void onFailure(int errCode, String errMsg) {
            showLoadFail();
        }
    }
}
