/*
 * Draws a row of equal dots as a page indicator, with one dot marked as selected. Subclasses or
 * callers set radius, count and the two drawables or colors. onFinishInflate turns color drawables
 * into plain colors, and onMeasure sizes the row at four radii per dot. onDraw picks a left margin
 * from alignment, then paints every normal dot and the selected dot on top. One shared paint
 * serves both passes, so its color is set again before each.
 */
package com.c4197.syvitec.view.CircleFlowIndicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.c4197.syvitec.utils.DrawableBitmapUtils;

public class CircleFlowIndicator extends View {
    /**
     * When null or a ColorDrawable, dots are drawn as filled circles in normalColor; any other
     * drawable is stretched into each dot's 2r square instead.
     */
    protected Drawable normalDrawable;
    protected Drawable selectedDrawable;
    /**
     * Read in onDraw: 0 centers the row, 1 starts it after the left padding, 2 ends it at the
     * right padding; it is never set here, so it stays 0 unless a subclass changes it.
     */
    protected int alignment;

    /**
     * In pixels; dot centers sit 4*radius apart, so each dot takes a 2r circle plus a 2r gap.
     */
    protected int radius;
    protected int count;
    protected int selectedIndex;
    protected Paint paint = new Paint();
    private int normalColor;
    protected int selectedColor;

    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        paint.setAntiAlias(true);

        // Runs after subclass constructors, so drawables they assigned are already in place; null
        // falls back to a built-in color, a ColorDrawable gives its own color with the same
        // fallback, and any other drawable leaves the color unused.
        if (normalDrawable == null) {
            normalColor = 0xFF519A83;
        } else {
            if (normalDrawable instanceof ColorDrawable) {
                normalColor = DrawableBitmapUtils.getColor(normalDrawable,
                        0xFF519A83);
            }
        }

        if (selectedDrawable == null) {
            selectedColor = 0xFF7FC7C5;
        } else {
            if (selectedDrawable instanceof ColorDrawable) {
                selectedColor = DrawableBitmapUtils.getColor(selectedDrawable,
                                                      0xFF519A83);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int marginTop = getHeight() / 2;
        int marginLeft = 0;
        // 0: centered, 1: start, 2: end
        if (this.alignment == 0) {
            // Example: width 100, no padding, radius 5, count 3: the row spans 2*5*(2*3-1)=50, so
            // marginLeft is 25 and centers land at 30, 50 and 70.
            marginLeft = (getWidth() - (this.getPaddingLeft() + this.getPaddingRight()) - radius * 2 * (count * 2 - 1)) / 2;
        } else if (this.alignment == 1) {
            marginLeft = getPaddingLeft() + radius;
        } else if (this.alignment == 2) {
            // Example: width 100, no padding, radius 5, count 3: 100-60+5=45, so centers land at
            // 50, 70 and 90 and the last dot ends 5 before the edge.
            marginLeft = (getWidth() - getPaddingRight()) - radius * 4 * count + radius;
        }

        // Normal dots go first, so the selected one, drawn at the same spot, covers its normal
        // dot.
        drawNormal(canvas, marginLeft, marginTop);
        drawSelected(canvas, marginLeft, marginTop);
    }

    public void setNormalColor(int color) {
        // The OR forces full opacity; clearing the drawable makes the draw methods use this color.
        this.normalColor = color | 0xFF000000;
        normalDrawable = null;
        invalidate();
    }

    public void setNormalDrawable(Drawable mNormalDrawable) {
        this.normalDrawable = mNormalDrawable;
        // Only a ColorDrawable yields a color; other drawables are drawn directly and leave
        // normalColor as it was.
        if (mNormalDrawable instanceof ColorDrawable) {
            normalColor = DrawableBitmapUtils.getColor(mNormalDrawable, 0xFF519A83);
        }
        invalidate();
    }

    public void setSelectedColor(int color) {
        this.selectedColor = color | 0xFF000000;
        selectedDrawable = null;
        invalidate();
    }

    public void setSelectedDrawable(Drawable mSelectedDrawable) {
        this.selectedDrawable = mSelectedDrawable;
        if (mSelectedDrawable instanceof ColorDrawable) {
            selectedColor = DrawableBitmapUtils.getColor(mSelectedDrawable, 0xFF519A83);
        }
        invalidate();
    }

    public void setSelection(int position) {
        // count must be nonzero or the modulo throws ArithmeticException; e.g. count 3 and
        // position 7 select index 1, while a negative position gives a negative index.
        selectedIndex = position % count;
        invalidate();
    }

    private void drawNormal(Canvas canvas, int marginLeft, int marginTop) {
        if (normalDrawable == null || normalDrawable instanceof ColorDrawable) {
            paint.setColor(normalColor | 0xFF000000);
            for (int i = 0; i < count; i++) {
                // draw unfocused point
                canvas.drawCircle(marginLeft + (4 * i + 1) * radius, marginTop, radius, paint);
            }
        } else {
            // Each drawable fills the 2r square from top r/2 to 5r/2, which is vertically centered
            // only when the view height is 3r, as onMeasure gives with no vertical padding; with
            // radius 5, dot 1 spans x from marginLeft+20 to marginLeft+30.
            for (int i = 0; i < count; i++) {
                // draw unfocused point
                normalDrawable.setBounds(marginLeft + i * radius * 4, radius / 2, marginLeft + radius * 2 + i * radius * 4, radius * 5 / 2);
                normalDrawable.draw(canvas);
            }
        }
    }

    protected void drawSelected(Canvas canvas, int marginLeft, int marginTop) {
        if (selectedDrawable == null || selectedDrawable instanceof ColorDrawable) {
            // draw focused point
            paint.setColor(selectedColor | 0xFF000000);
            // Uses the same center formula as drawNormal, (4*index+1)*radius past marginLeft.
            canvas.drawCircle(marginLeft + (4 * selectedIndex + 1) * radius, marginTop, radius, paint);
        } else {
            selectedDrawable.setBounds(marginLeft + selectedIndex * radius * 4, radius / 2, marginLeft + radius * 2 + selectedIndex * radius * 4, radius * 5 / 2);
            selectedDrawable.draw(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);


        // Four radii per dot for width and three for height, plus padding; e.g. radius 5 and count
        // 3 give 60 by 15.
        int width = radius * 4 * count + getPaddingLeft() + getPaddingRight();
        int height = radius * 3 + getPaddingTop() + getPaddingBottom();

        // EXACTLY can only enlarge the view to the given size; every other mode, AT_MOST included,
        // takes the computed size as is.
        setMeasuredDimension(widthSpecMode == MeasureSpec.EXACTLY ? Math.max(width, widthSpecSize) : width,
                             heightSpecMode == MeasureSpec.EXACTLY ? Math.max(heightSpecSize, height) : height);
    }

    public int getCount() {
        return count;
    }

    public void setCount(int mCount) {
        // Does not invalidate or request layout, so set it before the view is measured and drawn;
        // setSelection divides by it.
        this.count = mCount;
    }
}
