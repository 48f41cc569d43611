/*
 * Text item that routes clicks to ParentSuperviseClickListener and registers with the lifecycle
 * registry so the listener is removed when the activity is destroyed.
 */
package com.c4197.syvitec.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.c4197.syvitec.lifecycle.ActivityDestroyable;
import com.c4197.syvitec.lifecycle.LifecycleRegistry;

public class UserParent2SuperviseView extends TextView implements ActivityDestroyable {

    public UserParent2SuperviseView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LifecycleRegistry.getInstance().register(context,this);
        setOnClickListener(new ParentSuperviseClickListener(this));
    }

    @Override
    public void onActivityDestroy() {
        setOnClickListener(null);
    }
}
