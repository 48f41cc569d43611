package com.c4197.syvitec.fragment.wallet;

/**
 * 账单筛选面板的显示与隐藏
 */
public interface FilterPanelController {

    void showFilterPanel(boolean isShow);
}
