package com.c4197.syvitec.utils.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import com.c4197.ccsdk.OnPermissionsListener;

/**
 * 申请拍照与存储权限，结果由页面的 onRequestPermissionsResult 交回
 */
public class PermissionRequester {

    static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * 用 request 发起而未被保留的申请，等页面把结果交回
     */
    private static PermissionRequester pending;

    private int requestCode;
    private OnPermissionsListener listener;

    public void request(Activity activity, int requestCode, OnPermissionsListener listener) {
        pending = this;
        requestPermissions(activity, requestCode, listener);
    }

    public static void onPendingResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (pending != null) {
            pending.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        }
    }

    public void requestPermissions(Activity activity, int requestCode, OnPermissionsListener listener) {
        this.requestCode = requestCode;
        this.listener = listener;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(PERMISSIONS, requestCode);
        } else {
            listener.onSuccess(requestCode);
        }
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (listener == null || requestCode != this.requestCode) {
            return;
        }
        OnPermissionsListener current = listener;
        listener = null;
        if (grantResults.length == 0) {
            current.onCancel();
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                current.onFail(requestCode);
                return;
            }
        }
        current.onSuccess(requestCode);
    }
}
