/*
 * Deprecated real-name entry that shows or hides itself by the SDK's entity-auth status and starts
 * authentication on click. The constructor registers for activity destruction, sets the click
 * handler, applies the current status once and then subscribes to auth-status changes, which call
 * updateAction again. onActivityDestroy drops the click handler and unsubscribes.
 */
package com.c4197.syvitec.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.syvitec.bean.EntityAuthBean;
import com.c4197.syvitec.observer.AuthStatusDispatcher;
import com.c4197.syvitec.observer.AuthStatusListener;
import com.c4197.syvitec.lifecycle.ActivityDestroyable;
import com.c4197.syvitec.lifecycle.LifecycleRegistry;
import com.c4197.syvitec.sdk.SDK;

/**
 * 已废弃
 */
@Deprecated
public class UserRealNameCheckView extends TextView implements AuthStatusListener, ActivityDestroyable {
    public UserRealNameCheckView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LifecycleRegistry.getInstance().register(context, this);
        setOnClickListener(new RealNameClickListener(this));
        updateAction();
        AuthStatusDispatcher.getInstance().register(this);
    }

    @Override
    public void updateAction() {
        // With no auth bean, or status "no_need_auth" or "auth_fail", the item is visible and
        // clickable; both success states and "auth_ing" hide it; any other status leaves
        // visibility unchanged.
        EntityAuthBean realName = SDK.getInstance().getEntityAuthBean();
        if (realName != null) {
            if ("no_need_auth".equals(realName.userAuthStatus)) {
                setClickable(true);
                setVisibility(VISIBLE);
            } else if ("auth_sucess_adult".equals(realName.userAuthStatus) ||
                    "auth_sucess_teenage".equals(realName.userAuthStatus)) {
                setVisibility(GONE);
            } else if ("auth_ing".equals(realName.userAuthStatus)) {
                setVisibility(GONE);
            } else if ("auth_fail".equals(realName.userAuthStatus)) {
                setClickable(true);
                setVisibility(VISIBLE);
            }
        } else {
            setClickable(true);
            setVisibility(VISIBLE);
        }
    }

    @Override
    public void onActivityDestroy() {
        setOnClickListener(null);
        AuthStatusDispatcher.getInstance().unregister(this);
    }
}
