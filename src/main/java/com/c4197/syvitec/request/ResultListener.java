package com.c4197.syvitec.request;

/**
 * ResultHandler 的回调：成功时给出 parseData 的结果，失败时给出提示。
 */
interface ResultListener {

    void onSuccess(Object result);

    void onFailure(String msg);
}
