/*
 * Handler that forwards each message to a RotatingImageView held only through a weak reference, so
 * queued messages do not keep the view reachable; once the view is collected, messages get only
 * the base handling.
 */
package com.c4197.syvitec.view;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class WeakRotatingImageHandler extends Handler {
    //使用弱引用避免Handler泄露
    private WeakReference viewRef;

    public WeakRotatingImageHandler(RotatingImageView view) {
        viewRef = new WeakReference<RotatingImageView>(view);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        //转发给RotatingImageView处理
        if (viewRef != null && viewRef.get() != null)
            ((RotatingImageView)viewRef.get()).handleMessage(msg);
    }
}
