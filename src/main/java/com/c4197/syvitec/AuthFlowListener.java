package com.c4197.syvitec;

import com.c4197.ccsdk.SdkUser;

/**
 * 一键登录 / 一键绑定流程的结果与授权页上各按钮，交给登录流程（每个实现只写它关心的）
 */
public interface AuthFlowListener {

    /** 授权页已打开 */
    default void onOpenLoginAuthActivity() {
    }

    /** "其他方式登录" */
    default void onOtherLoginType() {
    }

    /** 关闭授权页 */
    default void onFinishAuthActivity() {
    }

    /** "一键注册" */
    default void onGotoRegister() {
    }

    /** "忘记密码" */
    default void onForgetPwd() {
    }

    /** "快速注册" */
    default void onGotoRegisterFast() {
    }

    default void onBackPressed() {
    }

    default void onLoginSuccess(SdkUser user) {
    }

    default void onCancel() {
    }

    default void onFailure() {
    }

    /** 绑定手机完成，查看是否已绑定 */
    default void onCheckPhone() {
    }

    default void onAgreementShow() {
    }

    default void onServiceShow() {
    }

    default void onExit() {
    }
}
