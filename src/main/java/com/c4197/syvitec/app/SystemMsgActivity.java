package com.c4197.syvitec.app;

import android.content.Context;
import android.widget.ListView;

import com.c4197.pay.sdk.msg.R;
import com.c4197.syvitec.adapter.SystemMsgAdapter;
import com.c4197.syvitec.app.base.BaseLoadingFragmentActivity;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestCallback2;
import com.c4197.syvitec.request.SystemMsgListRequest;

import java.util.List;

/**
 * 系统消息列表，点一条打开它的详情页
 */
public class SystemMsgActivity extends BaseLoadingFragmentActivity {

    ListView listView;

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_activity_system_msg;
    }

    @Override
    protected void initViews() {
        listView = (ListView) findViewById(R.id.c4197_lion_activity_system_msg_list);
    }

    @Override
    protected void initData() {
        setTitle(R.string.c4197_lion_text_system_msg);
    }

    @Override
    protected void loadData(Context context) {
        showLoading();
        new SystemMsgListRequest(context, 1, 50, new SystemMsgListCallback()).postRequest();
    }

    @Override
    protected void releaseViews() {
        if (listView != null) {
            listView.setAdapter(null);
            listView = null;
        }
    }

    private class SystemMsgListCallback extends RequestCallback2 {
        @Override
        public void onSuccess(Object data) {
            List messages = (List) ((Pair) data).second;
            if (listView == null) {
                return;
            }
            if (messages.isEmpty()) {
                showEmptyView(getString(R.string.c4197_lion_text_loading_empty));
            } else {
                listView.setAdapter(new SystemMsgAdapter(mContext, messages));
                hideLoading();
            }
        }

        @Override
        public void onFailure(int errCode, String errMsg) {
            showLoadFail();
        }
    }
}
