package com.syvitec.dialog;

/**
 * 注销原因已选中。
 */
public interface ReasonSelectListener {
    void onSelected(String reason);
}
