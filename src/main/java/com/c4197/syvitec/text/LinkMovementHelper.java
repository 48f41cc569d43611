package com.c4197.syvitec.text;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

import com.c4197.syvitec.widget.ClickToggleBase;

/**
 * 文字链接的点击处理：按下时标记 ClickToggleBase 的按下状态，抬起时点击
 */
public class LinkMovementHelper extends LinkMovementMethod {

    private static LinkMovementHelper sInstance;

    private ClickToggleBase pressedSpan;

    public static MovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new LinkMovementHelper();
        }
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            pressedSpan = findSpan(widget, buffer, event);
            if (pressedSpan != null) {
                pressedSpan.setPressed(true);
                Selection.setSelection(buffer, buffer.getSpanStart(pressedSpan), buffer.getSpanEnd(pressedSpan));
                widget.invalidate();
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (pressedSpan != null && pressedSpan != findSpan(widget, buffer, event)) {
                release(widget, buffer);
            }
        } else if (pressedSpan != null) {
            if (action == MotionEvent.ACTION_UP) {
                pressedSpan.onClick(widget);
            }
            release(widget, buffer);
            return true;
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    private void release(TextView widget, Spannable buffer) {
        pressedSpan.setPressed(false);
        pressedSpan = null;
        Selection.removeSelection(buffer);
        widget.invalidate();
    }

    private ClickToggleBase findSpan(TextView widget, Spannable buffer, MotionEvent event) {
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        if (layout == null) {
            return null;
        }
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);
        ClickToggleBase[] spans = buffer.getSpans(off, off, ClickToggleBase.class);
        return spans.length > 0 ? spans[0] : null;
    }
}
