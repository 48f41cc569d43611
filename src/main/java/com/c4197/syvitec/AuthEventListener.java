package com.c4197.syvitec;

/**
 * 一键登录授权页上自定义控件的点击
 */
public interface AuthEventListener {

    /** "一键注册"（c4197_lion_shanyan_goto_regiest） */
    void onGotoRegister();

    /** "快速注册"（c4197_lion_shanyan_register_fast） */
    void onGotoRegisterFast();

    /** "其他方式登录"（c4197_lion_shanyan_other_login） */
    void onOtherLoginType();

    /** 顶部关闭 / 返回 */
    void onFinishAuthActivity();

    /** "忘记密码" */
    void onForgetPwd();

    /** "使用其他手机号" */
    void onUseOtherPhone();
}
