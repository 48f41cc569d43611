package com.c4197.syvitec.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

/**
 * 主线程 Handler，把消息交给持有它的控件或页面的 public handleMessage(Message)；只弱引用持有者。
 */
public class LayoutMessageHandler extends Handler {

    private final WeakReference<Object> mOwner;

    public LayoutMessageHandler(Object owner) {
        super(Looper.getMainLooper());
        mOwner = new WeakReference<>(owner);
    }

    @Override
    public void handleMessage(Message msg) {
        Object owner = mOwner.get();
        if (owner == null) {
            return;
        }
        try {
            Method method = owner.getClass().getMethod("handleMessage", Message.class);
            method.invoke(owner, msg);
        } catch (NoSuchMethodException e) {
            // 持有者不处理消息，只用它 post
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
