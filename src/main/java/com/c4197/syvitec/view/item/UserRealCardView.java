/*
 * Shows the userCard field of the SDK's auth bean and refreshes it whenever UserNameDispatcher
 * calls updateAction. It stays registered with the dispatcher from construction until the activity
 * is destroyed.
 */
package com.c4197.syvitec.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.c4197.syvitec.lifecycle.ActivityDestroyable;
import com.c4197.syvitec.lifecycle.LifecycleRegistry;
import com.c4197.syvitec.observer.UserNameDispatcher;
import com.c4197.syvitec.observer.UserNameListener;
import com.c4197.syvitec.sdk.SDK;

/**
 * 身份证
 */

public class UserRealCardView extends TextView implements UserNameListener, ActivityDestroyable {


    public UserRealCardView(Context context, AttributeSet attrs) {
        super(context, attrs);

        UserNameDispatcher.getInstance().addListener(this);
        LifecycleRegistry.getInstance().register(context,this);
    }

    @Override
    public void updateAction() {
        // Reads the bean on each update, so the text follows its current value.
        setText(SDK.getInstance().getEntityAuthBean().userCard);
    }

    @Override
    public void onActivityDestroy() {
        UserNameDispatcher.getInstance().removeListener(this);
    }
}
