/*
 * TextView that moves its left compound drawable so that, under centered gravity, it sits right
 * beside the centered text instead of at the view's left edge. getIntrinsicWidth and
 * getIntrinsicHeight give that drawable's size times iconScale, or 0 when there is none. It
 * registers for activity destroy but does nothing there.
 */
package com.c4197.syvitec.view.item;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.c4197.syvitec.lifecycle.ActivityDestroyable;
import com.c4197.syvitec.lifecycle.LifecycleRegistry;

public class LeftDrawableTextView extends TextView implements ActivityDestroyable {

    public LeftDrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LifecycleRegistry.getInstance().register(context,this);
    }

    protected float iconScale = 1.0f;

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable iconDrawable = getCompoundDrawables()[0];

        // Skipped when gravity already holds both LEFT and CENTER_VERTICAL; the inner test needs
        // both center bits.
        if (iconDrawable != null && (Gravity.LEFT | Gravity.CENTER_VERTICAL) != (getGravity() & (Gravity.LEFT | Gravity.CENTER_VERTICAL))) {
            if (Gravity.CENTER == (getGravity() & Gravity.CENTER)) {
                // keep the icon next to the centered text
                float textWidth = getLayout().getLineWidth(0);
                int padding = getCompoundDrawablePadding();

                // Centers the icon-plus-text block; e.g. width 200, text 80, padding 10 and icon
                // 30 give startLeft 40.
                int startLeft = (int) (getWidth() - textWidth - padding - getIntrinsicWidth()) / 2;
                // Zero at scale 1; larger scales give a negative top, e.g. a 20px icon at 1.5
                // gives -5.
                int top = (iconDrawable.getIntrinsicHeight() - getIntrinsicHeight()) / 2;
                iconDrawable.setBounds(startLeft, top, startLeft + getIntrinsicWidth(), top + getIntrinsicHeight());
            }
        }
        super.onDraw(canvas);
    }

    protected int getIntrinsicWidth() {
        Drawable iconDrawable = getCompoundDrawables()[0];
        if (iconDrawable != null) {
            // Truncates: a 25px icon at scale 1.5 gives 37.
            return (int) (iconDrawable.getIntrinsicWidth() * iconScale);
        }
        return 0;
    }

    protected int getIntrinsicHeight() {
        Drawable iconDrawable = getCompoundDrawables()[0];
        if (iconDrawable != null) {
            return (int) (iconDrawable.getIntrinsicHeight() * iconScale);
        }
        return 0;
    }

    @Override
    public void onActivityDestroy() {

    }
}
