/*
 * Base title bar that wraps an activity's content. attachToActivity moves the activity's existing
 * content view inside this layout and puts this layout in its place, so the title views a subclass
 * inflates sit beside that content. Subclasses find their views in bindViews after inflation and
 * expose their title section through getTitleLayout. The layout registers itself with
 * LifecycleRegistry, and onActivityDestroy removes queued handler messages.
 */
package com.c4197.syvitec.widget.actionbar;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.c4197.syvitec.lifecycle.ActivityDestroyable;
import com.c4197.syvitec.lifecycle.LifecycleRegistry;
import com.c4197.syvitec.utils.HandlerUtils;
import com.c4197.syvitec.utils.LayoutMessageHandler;

public abstract class ActionbarBasicLayout extends LinearLayout implements ActivityDestroyable {

    /**
     * onActivityDestroy sets this to null after removing its queued messages.
     */
    protected Handler mHandler = new LayoutMessageHandler(this);

    /**
     * Subclasses' click listeners read this when a click happens, so it may be set before or after
     * inflation.
     */
    protected ActionbarAction action;

    public ActionbarBasicLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LifecycleRegistry.getInstance().register(context, this);
    }

    /**
     * Final so that every subclass gets bindViews exactly once, after its XML children exist;
     * findViewById would not find them earlier.
     */
    @Override
    protected final void onFinishInflate() {
        super.onFinishInflate();
        bindViews(this);
    }

    /**
     * Shows or hides only the title section. super is not called, so this layout and the wrapped
     * content keep their visibility. Does nothing when getTitleLayout returns null.
     */
    @Override
    public void setVisibility(int visibility) {
        ViewGroup titleLayout = getTitleLayout();
        if (titleLayout != null) {
            titleLayout.setVisibility(visibility);
        }
    }

    protected abstract void bindViews(View root);

    protected abstract ViewGroup getTitleLayout();

    /**
     * Needs the activity's content view to be set already, since its first child is taken. The
     * child is removed first because a view can have only one parent. Then this layout takes its
     * place, so content[rootView] becomes content[this[title views, rootView]].
     */
    public void attachToActivity(Activity activity) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        View rootView = content.getChildAt(0);
        content.removeView(rootView);
        addContentView(rootView);
        content.addView(this);
    }

    public void addContentView(View content){
        this.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setActionbarBasicAction(ActionbarAction action) {
        this.action = action;
    }

    public void handleMessage(Message msg){

    }

    @Override
    public void onActivityDestroy() {
        HandlerUtils.removeAll(mHandler);
        mHandler = null;
    }

}
