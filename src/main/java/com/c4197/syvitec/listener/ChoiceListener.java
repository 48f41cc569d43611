package com.c4197.syvitec.listener;

import com.syvitec.bean.AccountInfo;

/**
 * 选择小号的结果：选中某个小号，或关闭选择。
 */
public interface ChoiceListener {

    void onChoice(AccountInfo subsidiary);

    void onCancel();
}
