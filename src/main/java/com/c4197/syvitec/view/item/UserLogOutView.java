package com.c4197.syvitec.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.c4197.syvitec.lifecycle.ActivityDestroyable;
import com.c4197.syvitec.lifecycle.LifecycleRegistry;

/**
 * 用户中心登出按钮对象
 */

public class UserLogOutView extends TextView implements ActivityDestroyable {

    public UserLogOutView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LifecycleRegistry.getInstance().register(context,this);
    }

    @Override
    public void onActivityDestroy() {
        // This view sets no listener itself. Whatever a caller attached is dropped here.
        setOnClickListener(null);
    }
}
