/*
 * Draws outlined text by pairing this TextView with a second, hidden TextView whose paint strokes
 * the glyph edges in white. Each constructor builds the twin from the same arguments, init
 * configures it, and the twin is kept in step with this view's text, layout params, measure specs
 * and bounds. onDraw paints the twin first and then the normal text on top, so the fill sits
 * inside a white outline.
 */
package com.c4197.syvitec.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.c4197.syvitec.R;

public class StrokeTextView extends TextView {

    private TextView strokeView;

    public StrokeTextView(Context context) {
        super(context);
        strokeView = new TextView(context);
        init();
    }

    public StrokeTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        strokeView = new TextView(context, attributeSet);
        init();
    }

    public StrokeTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        strokeView = new TextView(context, attributeSet, i);
        init();
    }

    /**
     * Stroke width is in pixels. Gravity is copied only once here, so later setGravity calls on
     * this view do not reach the twin.
     */
    public void init() {
        TextPaint paint = strokeView.getPaint();
        paint.setStrokeWidth(4.0F);
        paint.setStyle(Paint.Style.STROKE);
        strokeView.setTextColor(getResources().getColor(R.color.c4197_lion_common_white));
        strokeView.setBackgroundColor(getResources().getColor(R.color.c4197_lion_common_transparent));
        strokeView.setGravity(getGravity());
    }

    public void setMyText(CharSequence charSequence) {
        setText(charSequence);
        strokeView.setText(getText());
        postInvalidate();
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super.setLayoutParams(layoutParams);
        strokeView.setLayoutParams(layoutParams);
    }

    @Override
    protected void onMeasure(int i, int i2) {
        CharSequence text = strokeView.getText();
        // Catches text set through plain setText, which bypasses setMyText, so the outline never
        // draws stale text.
        if (text == null || !text.equals(getText())) {
            strokeView.setText(getText());
            postInvalidate();
        }
        super.onMeasure(i, i2);
        strokeView.measure(i, i2);
    }

    @Override
    protected void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        strokeView.layout(i, i2, i3, i4);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Order matters: drawing the twin after super would put the stroke over the fill.
        strokeView.draw(canvas);
        super.onDraw(canvas);
    }
}
