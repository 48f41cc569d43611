package com.c4197.syvitec.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.c4197.ccsdk.OnPermissionsListener;

/**
 * 为游戏申请权限：需要时先弹提示（listener.getPermissionTip()），再向系统申请，
 * 结果由游戏转发的 onRequestPermissionsResult 交给 listener。
 */
public class PermissionHelper {

    private int mRequestCode = -1;
    private OnPermissionsListener mListener;

    public void requestPermission(Activity activity, int requestCode, OnPermissionsListener listener) {
        requestPermissions(activity, requestCode, new String[]{Manifest.permission.READ_PHONE_STATE}, listener);
    }

    public void requestStoragePermission(Activity activity, int requestCode, OnPermissionsListener listener) {
        requestPermissions(activity, requestCode, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, listener);
    }

    public void requestPermissions(final Activity activity, final int requestCode, final String[] permissions, final OnPermissionsListener listener) {
        mRequestCode = requestCode;
        mListener = listener;
        String tip = listener == null ? null : listener.getPermissionTip();
        if (listener != null && listener.onShowTipDialog() && !TextUtils.isEmpty(tip)) {
            new AlertDialog.Builder(activity)
                    .setMessage(tip)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            activity.requestPermissions(permissions, requestCode);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mListener = null;
                            listener.onCancel();
                        }
                    })
                    .show();
        } else {
            activity.requestPermissions(permissions, requestCode);
        }
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != mRequestCode || mListener == null) {
            return;
        }
        OnPermissionsListener listener = mListener;
        mListener = null;
        boolean granted = grantResults != null && grantResults.length > 0;
        if (grantResults != null) {
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
        }
        if (granted) {
            listener.onSuccess(requestCode);
        } else {
            listener.onFail(requestCode);
        }
    }
}
