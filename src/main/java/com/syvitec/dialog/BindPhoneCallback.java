/*
 * Lists the outcomes PhoneBindDialog reports to its host; the two phone cases also carry the owner
 * info and the phone and code that were entered.
 */
package com.syvitec.dialog;

import com.syvitec.bean.PhoneOwnerInfo;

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

    /**
     * Sent on failure code 1009 when PhoneOwnerInfo.isNotWithin15() is false.
     */
    void onPhoneAlreadyBound(PhoneOwnerInfo info, String phone, String securityCode);

    /**
     * Sent on failure code 1009 when isNotWithin15() is true.
     */
    void onPhoneConflict(PhoneOwnerInfo info, String phone, String securityCode);
}
