package com.syvitec.dialog;

/**
 * 选择弹窗选中第 position 项
 */
public interface OnPickerSelectListener {

    void onSelect(int position);
}
