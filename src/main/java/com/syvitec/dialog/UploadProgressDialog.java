package com.syvitec.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.c4197.pay.sdk.community.R;

/**
 * 上传进度弹窗：提示文字 + 百分比，可在任意线程更新进度
 */
public class UploadProgressDialog extends BaseDialog {

    private final String message;
    private TextView contentView;
    private int progress;

    public UploadProgressDialog(Context context, String message) {
        super(context);
        this.message = message;
        applyCancelable(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_dlg_loading;
    }

    @Override
    protected void initViews(View rootView) {
        contentView = (TextView) rootView.findViewById(R.id.c4197_lion_dlg_loading_content);
        showProgress();
    }

    /** @param progress 0-100 */
    public void setProgress(int progress) {
        this.progress = progress;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                showProgress();
            }
        });
    }

    private void showProgress() {
        if (contentView != null) {
            contentView.setText(message + " " + progress + "%");
        }
    }
}
