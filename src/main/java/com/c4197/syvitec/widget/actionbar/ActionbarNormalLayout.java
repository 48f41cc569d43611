/*
 * Title bar with an optional back button, title text and menu strip, each looked up by id after
 * inflation; any of them may be absent. A back click goes through BackClickListener as a close
 * action, and a menu click goes through MenuActionForwarder. Both reach the action set by
 * setActionbarBasicAction. onActivityDestroy drops that action and detaches these listeners.
 */
package com.c4197.syvitec.widget.actionbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.c4197.syvitec.R;
import com.c4197.syvitec.widget.actionbar.menu.ActionbarMenuLayout;
import com.c4197.syvitec.widget.actionbar.menu.MenuItem;

/**
 * 普通标题栏
 */
public class ActionbarNormalLayout extends ActionbarBasicLayout {

    private ViewGroup titleLayout;

    private TextView titleView;

    private ActionbarMenuLayout menuLayout;

    private ImageView backButton;

    public ActionbarNormalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A view that is absent stays null, and the matching setters below then do nothing. The menu
     * forwarder is installed only here.
     */
    @Override
    protected void bindViews(View root) {
        titleLayout = (ViewGroup) root.findViewById(R.id.c4197_lion_layout_actionbar_title_layout);
        backButton = (ImageView) root.findViewById(R.id.c4197_lion_layout_actionbar_back);
        if (backButton != null) {
            backButton.setOnClickListener(new BackClickListener(this));
        }
        titleView = (TextView)root.findViewById(R.id.c4197_lion_layout_actionbar_title);
        menuLayout = (ActionbarMenuLayout) root.findViewById(R.id.c4197_lion_ActionbarMenuLayout);
        if (menuLayout != null) {
            MenuActionForwarder forwarder = new MenuActionForwarder(this);
            menuLayout.setOnActionBarMenuAction(forwarder);
        }
    }

    @Override
    protected ViewGroup getTitleLayout() {
        return titleLayout;
    }

    public void setTitle(CharSequence title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void addMenuItem(MenuItem... items) {
        if (menuLayout != null) {
            menuLayout.addMenuItem(items);
        }
    }

    /**
     * Colors only the title section, not the area that holds the wrapped content.
     */
    @Override
    public void setBackgroundColor(int color) {
        titleLayout.setBackgroundColor(color);
    }

    /**
     * Runs the base cleanup first. It then breaks the links from the child listeners back to this
     * layout and its action.
     */
    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        action = null;
        titleLayout = null;
        if (backButton != null) {
            backButton.setOnClickListener(null);
            backButton = null;
        }
        if (menuLayout != null) {
            menuLayout.setOnActionBarMenuAction(null);
            menuLayout = null;
        }
    }
}
