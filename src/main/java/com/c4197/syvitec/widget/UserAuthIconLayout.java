/*
 * Shows or hides itself from the SDK auth bean's uploadIcon flag each time UserNameDispatcher
 * calls updateAction. It joins the dispatcher at construction and registers with LifecycleRegistry
 * for its context, so that onActivityDestroy can remove it from the dispatcher.
 */
package com.c4197.syvitec.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.syvitec.bean.EntityAuthBean;
import com.c4197.syvitec.lifecycle.ActivityDestroyable;
import com.c4197.syvitec.lifecycle.LifecycleRegistry;
import com.c4197.syvitec.observer.UserNameDispatcher;
import com.c4197.syvitec.observer.UserNameListener;
import com.c4197.syvitec.sdk.SDK;

public class UserAuthIconLayout extends LinearLayout implements UserNameListener, ActivityDestroyable {
    public UserAuthIconLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        UserNameDispatcher.getInstance().addListener(this);
        LifecycleRegistry.getInstance().register(context, this);
    }

    @Override
    public void updateAction() {
        EntityAuthBean entityAuthBean = SDK.getInstance().getEntityAuthBean();
        if (entityAuthBean.uploadIcon) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityDestroy() {
        UserNameDispatcher.getInstance().removeListener(this);
    }
}
