package com.c4197.ccsdk;

/**
 * Result codes passed as the code argument of onPayResult.
 */
public interface SdkPayListener {
    int CODE_SUCCESS = 200;
    int CODE_FAIL = 201;
    int CODE_UNKNOWN = 202;//其他SDK未提供原因
    int CODE_CANCEL = 203;
    int CODE_CANCEL_USER_AUTH = 204;//自定义实名回调返回键


    /**
     * 支付结果回调
     *
     * @param code    状态码
     * @param msg     描述
     */
    void onPayResult(int code, String stateFrom, String msg);
}
