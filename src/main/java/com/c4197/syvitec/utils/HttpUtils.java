package com.c4197.syvitec.utils;

import com.c4197.syvitec.core.RequestListenerAdapter;
import com.lion.android.http.AsyncHttpClient;
import com.lion.android.http.AsyncHttpResponseHandler;
import com.lion.android.http.RequestParams;

import org.apache.http.Header;

import java.io.File;
import java.util.Map;

public class HttpUtils {

    /** multipart 上传：params 为表单字段，文件放在 "file"；成功时 onSuccess 收到响应文本 */
    public static void upload(String url, Map<String, String> params, File file, final RequestListenerAdapter callback) {
        RequestParams rp = new RequestParams();
        for (Map.Entry<String, String> e : params.entrySet()) {
            rp.put(e.getKey(), e.getValue());
        }
        try {
            rp.put("file", file);
        } catch (Exception e) {
            callback.onFailure(-1, "文件不存在");
            return;
        }
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(30 * 1000);
        client.post(url, rp, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                callback.onProgress((int) bytesWritten, (int) totalSize);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                callback.onSuccess(new String(responseBody));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                callback.onFailure(statusCode, "上传失败");
            }

            @Override
            public void onFinish() {
                callback.onFinish();
            }
        });
    }
}
