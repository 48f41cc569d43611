/*
 * Text item that hands clicks to AntiAddictClickListener and registers with the lifecycle registry
 * so that listener is dropped once the activity is destroyed.
 */
package com.c4197.syvitec.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.c4197.syvitec.lifecycle.ActivityDestroyable;
import com.c4197.syvitec.lifecycle.LifecycleRegistry;

public class UserAntiAddictSystemView extends TextView implements ActivityDestroyable {

    public UserAntiAddictSystemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LifecycleRegistry.getInstance().register(context, this);

        setOnClickListener(new AntiAddictClickListener(this));
    }

    @Override
    public void onActivityDestroy() {
        // Drops the listener that holds this view.
        setOnClickListener(null);
    }
}
