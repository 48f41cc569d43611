package com.c4197.syvitec.utils;

import com.c4197.syvitec.sdk.SDK;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;

/**
 * 登录后预取本机号码（初始化一键登录 SDK，再取号），供之后的一键绑定手机使用
 */
public class OneKeyLoginHelper {

    public interface ICallback {
        void onStart(int code, String msg);
    }

    private static OneKeyLoginHelper instance;

    public static synchronized OneKeyLoginHelper getInstance() {
        if (instance == null) {
            instance = new OneKeyLoginHelper();
        }
        return instance;
    }

    public void start(final ICallback initCallback, final ICallback phoneInfoCallback) {
        OneKeyLoginManager.getInstance().init(SDK.getInstance().getApplication(), "YOUR_SHANYAN_APP_ID", new InitListener() {
            @Override
            public void getInitStatus(int code, String result) {
                initCallback.onStart(code, result);
                if (code == 1022) {
                    OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
                        @Override
                        public void getPhoneInfoStatus(int code, String result) {
                            phoneInfoCallback.onStart(code, result);
                        }
                    });
                }
            }
        });
    }
}
