/*
 * Menu strip that holds MenuItem views and reports clicks on them. Each added item gets a
 * MenuItemClickListener that reads menuActionListener when clicked, so the listener can be set or
 * replaced after items are added. onActivityDestroy clears the listener, so later clicks do
 * nothing.
 */
package com.c4197.syvitec.widget.actionbar.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.c4197.syvitec.lifecycle.ActivityDestroyable;
import com.c4197.syvitec.lifecycle.LifecycleRegistry;
import com.c4197.syvitec.widget.actionbar.callback.MenuAction;

/**
 * 标题栏菜单布局
 */
public class ActionbarMenuLayout extends LinearLayout implements ActivityDestroyable {

    public MenuAction menuActionListener;

    public ActionbarMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LifecycleRegistry.getInstance().register(context, this);
    }

    /**
     * Items are appended in argument order, each as wide as its content and as tall as the strip.
     * An empty call adds nothing, and each item's existing click listener is replaced.
     */
    public void addMenuItem(MenuItem... menuItems) {
        for (MenuItem item : menuItems) {
            View view = item.getMenuItemView();
            view.setOnClickListener(new MenuItemClickListener(this, item));
            addView(view, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setOnActionBarMenuAction(MenuAction actionBarMenuListener) {
        this.menuActionListener = actionBarMenuListener;
    }

    @Override
    public void onActivityDestroy() {
        menuActionListener = null;
    }
}
