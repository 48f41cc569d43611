package com.c4197.syvitec.app;

import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.request.ImageUploadListener;
import com.c4197.syvitec.request.ImageUploader;
import com.c4197.syvitec.request.UpdateProfileRequest;
import com.c4197.syvitec.utils.ToastUtils;

/**
 * 新头像：图片传到文件存储后，把它的地址存为资料里的 icon，再刷新个人中心
 */
final class AvatarUploadListener extends RequestListenerAdapter implements ImageUploadListener {

    final UserCenterActivity activity;

    AvatarUploadListener(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showDlgLoading("正在上传头像");
    }

    @Override
    public void onProgress(String path, long sent, long total) {
    }

    @Override
    public void onItemDone(String path) {
    }

    @Override
    public void onError(String msg) {
        activity.closeDlgLoading();
        ToastUtils.showToast(activity.mContext, msg);
    }

    @Override
    public void onFinished() {
        String url = (String) ImageUploader.getInstance().getUploadedUrls().get(0);
        new UpdateProfileRequest(activity.mContext, "icon", url, this).postRequest();
    }

    @Override
    public void onSuccess(Object result) {
        super.onSuccess(result);
        activity.reload();
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        super.onFailure(errorCode, errorMsg);
        ToastUtils.showToast(activity.mContext, errorMsg);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.closeDlgLoading();
    }
}
