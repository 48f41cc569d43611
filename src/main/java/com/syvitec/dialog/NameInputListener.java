package com.syvitec.dialog;

/**
 * 输入小号名称后回调
 */
public interface NameInputListener {

    void onNameInput(String name);
}
