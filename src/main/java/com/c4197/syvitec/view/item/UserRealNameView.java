/*
 * Text item that shows the user name from the SDK's entity-auth bean. Its text is set only when
 * UserNameDispatcher calls updateAction, so it stays empty until the first call; onActivityDestroy
 * removes the listener.
 */
package com.c4197.syvitec.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.syvitec.bean.EntityAuthBean;
import com.c4197.syvitec.lifecycle.ActivityDestroyable;
import com.c4197.syvitec.lifecycle.LifecycleRegistry;
import com.c4197.syvitec.observer.UserNameDispatcher;
import com.c4197.syvitec.observer.UserNameListener;
import com.c4197.syvitec.sdk.SDK;

public class UserRealNameView extends TextView implements UserNameListener, ActivityDestroyable {
    public UserRealNameView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        UserNameDispatcher.getInstance().addListener(this);
        LifecycleRegistry.getInstance().register(context, this);
    }

    @Override
    public void updateAction() {
        // The bean is read again on each call, so the text follows the latest SDK state.
        EntityAuthBean bean = SDK.getInstance().getEntityAuthBean();
        setText(bean.userName);
    }

    @Override
    public void onActivityDestroy() {
        UserNameDispatcher.getInstance().removeListener(this);
    }
}
