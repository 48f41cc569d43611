/*
 * Callbacks for one permission request: the tip text, whether to prompt first, and the outcome.
 */
package com.c4197.ccsdk;

public interface OnPermissionsListener {
    /**
     * 获取需要申请的权限信息
     */
    String getPermissionTip();

    /**
     * 申请权限前是否弹窗提示
     */
    boolean onShowTipDialog();

    void onSuccess(int requestCode);

    void onCancel();

    void onFail(int requestCode);
}
