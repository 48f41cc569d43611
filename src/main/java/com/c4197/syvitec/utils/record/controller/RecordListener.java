package com.c4197.syvitec.utils.record.controller;

/**
 * 录屏状态回调
 */
public interface RecordListener {
    /**
     * 开始申请录屏权限
     */
    void onPreStartRecord();

    /**
     * 用户拒绝了录屏
     */
    void onCancel();

    void startRecordResult(boolean isSuccess);

    void stopRecordResult(boolean isSuccess);
}
