/*
 * Text span that draws its range with a set color, size and bold style, and reports clicks to an
 * optional ResultCallback. The drawing values are plain fields that callers assign directly. The
 * press state and underline flag are inherited from ClickToggleBase.
 */
package com.c4197.syvitec.widget;

import android.text.TextPaint;
import android.view.View;

import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.sdk.SDK;
import com.c4197.syvitec.widget.ClickToggleBase;
import com.c4197.syvitec.utils.LogUtils;

/**
 * Clickable span with configurable text color, size and bold style
 */
public class AgreementClickableSpan extends ClickToggleBase {

    //默认字体颜色：黑色
    protected int mTextColor = SDK.getInstance().getApplication().getResources().getColor(R.color.c4197_lion_common_black);
    /**
     * 背景色
     */
    protected int backgroundColor= SDK.getInstance().getApplication().getResources().getColor(R.color.c4197_lion_common_translucence);
    /**
     * Zero or below leaves the paint's text size unchanged.
     */
    protected float textSize;
    protected boolean fakeBold;
    protected ResultCallback callback;

    @Override
    public void onClick(View widget) {
        // Invalidating makes the widget redraw, so updateDrawState runs again with the current
        // press state.
        widget.invalidate();
        if(callback != null)
            callback.onResult(this);
    }

    public AgreementClickableSpan setCallback(ResultCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // A color of zero skips setting a color, so the paint keeps its own.
        if (mTextColor != 0) {
            // Pressed state draws the text color at half alpha
            if (pressEffect && pressed) {
                // Forces the alpha byte to 0x80 and keeps the RGB bytes. The OR sets the top bit
                // and the AND clears the other alpha bits, so 0xFF112233 becomes 0x80112233.
                paint.setColor((mTextColor | 0x80000000) & 0x80ffffff);
                LogUtils.log(
                        Integer.toHexString((mTextColor | 0x80000000) & 0x80ffffff),
                        Integer.toHexString(mTextColor)
                );
            } else {
                paint.setColor(mTextColor);
            }
        }

        if (textSize > 0) {
            paint.setTextSize(textSize);
        }
        // Bold and underline are set on every draw, even when false, so they override the paint's
        // current values.
        paint.setFakeBoldText(fakeBold);
        paint.setUnderlineText(underline);
    }

}
