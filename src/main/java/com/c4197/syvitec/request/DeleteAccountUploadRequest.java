package com.c4197.syvitec.request;

import android.content.Context;

import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.forum.TaskListener;

import java.util.List;

/**
 * 注销申请（带截图）：先用 ImageUploader 上传截图，再把图片地址随 DeleteAccountRequest 一起提交。
 */
public class DeleteAccountUploadRequest implements ImageUploadListener {
    private Context mContext;
    private List paths;
    private String deleteReason;
    private String registerWay;
    private String lastThreeOrder;
    private String bindPhone;
    private String contactPhone;
    private TaskListener listener;

    public DeleteAccountUploadRequest(Context context, List paths, String deleteReason, String registerWay,
                                      String lastThreeOrder, String bindPhone, String contactPhone,
                                      TaskListener listener) {
        mContext = context;
        this.paths = paths;
        this.deleteReason = deleteReason;
        this.registerWay = registerWay;
        this.lastThreeOrder = lastThreeOrder;
        this.bindPhone = bindPhone;
        this.contactPhone = contactPhone;
        this.listener = listener;
    }

    public void execute() {
        ImageUploader.getInstance().start(mContext, paths, this);
    }

    @Override
    public void onStart() {
        listener.onStart();
    }

    @Override
    public void onProgress(String path, long sent, long total) {
        listener.onProgress(paths.indexOf(path) + 1, paths.size());
    }

    @Override
    public void onItemDone(String path) {
    }

    @Override
    public void onError(String msg) {
        listener.onError(msg);
        listener.onFinish();
    }

    @Override
    public void onFinished() {
        StringBuilder images = new StringBuilder();
        for (Object url : ImageUploader.getInstance().getUploadedUrls()) {
            if (images.length() > 0) {
                images.append(",");
            }
            images.append(url);
        }
        new DeleteAccountRequest(mContext, deleteReason, registerWay, lastThreeOrder, bindPhone, contactPhone,
                images.toString(), new RequestListenerAdapter() {
            @Override
            public void onSuccess(Object result) {
                listener.onResult(result);
            }

            @Override
            public void onFailure(int code, String msg) {
                listener.onError(msg);
            }

            @Override
            public void onFinish() {
                listener.onFinish();
            }
        }).postRequest();
    }
}
