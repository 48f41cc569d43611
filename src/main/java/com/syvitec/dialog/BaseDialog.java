package com.syvitec.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.Window;

/**
 * 弹窗基类：子类给出布局 getLayoutId()，在 initViews(View) 里取控件；
 * mHandler 的消息交给 handleMessage(Message)。
 */
public abstract class BaseDialog extends Dialog {

    public Context mContext;
    protected Handler mHandler;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                BaseDialog.this.handleMessage(msg);
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View rootView = View.inflate(mContext, getLayoutId(), null);
        setContentView(rootView);
        initViews(rootView);
    }

    protected abstract int getLayoutId();

    protected abstract void initViews(View rootView);

    protected void handleMessage(Message msg) {
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        mHandler.postDelayed(runnable, delayMillis);
    }

    public BaseDialog applyCancelable(boolean cancelable) {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        return this;
    }
}
