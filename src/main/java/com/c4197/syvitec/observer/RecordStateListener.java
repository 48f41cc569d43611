package com.c4197.syvitec.observer;

/**
 * 录屏开始与结束。
 */
public interface RecordStateListener {

    void onStartRecord();

    void onStopRecord();
}
