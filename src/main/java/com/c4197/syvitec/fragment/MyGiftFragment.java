package com.c4197.syvitec.fragment;

import android.app.Activity;

import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.request.MyGiftListRequest;

/**
 * 我的礼包：领取过的礼包与礼包码。
 */
public class MyGiftFragment extends WelfareFragment {

    public void lazyLoad(Activity activity) {
        bindContext(activity);
    }

    @Override
    protected BaseRequest createRequest(RequestListenerAdapter callback) {
        return new MyGiftListRequest(mContext, 1, callback);
    }
}
