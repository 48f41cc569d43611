package com.syvitec.dialog;

import com.syvitec.bean.UserInfo3;

/**
 * 手机绑定回调
 */
public interface BindPhoneCallback {

    /**
     * 取消对话框
     */
    void onBindCancel();

    /**
     * 绑定成功
     */
    void onBindSuccess();

    /**
     * 暂不绑定手机
     */
    void onBindNotNow();

    void onPhoneAlreadyBound(UserInfo3 info, String phone, String securityCode);

    void onPhoneConflict(UserInfo3 info, String phone, String securityCode);
}
