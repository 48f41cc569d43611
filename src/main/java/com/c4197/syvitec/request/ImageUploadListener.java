package com.c4197.syvitec.request;

/**
 * ImageUploader 的进度回调：开始、单张进度、单张完成、出错、全部完成。
 */
public interface ImageUploadListener {

    void onStart();

    void onProgress(String path, long sent, long total);

    void onItemDone(String path);

    void onError(String msg);

    void onFinished();
}
