/*
 * Flow layout for tag-like items that places children left to right and wraps to a new row when
 * the next one would cross the right edge. It also marks one child's TextView as selected.
 * onMeasure sums row heights and shrinks any child wider than a whole row, onLayout places
 * children with the same wrap test, and setSelection moves the selected flag. verticalSpacing
 * serves as the left margin and gap between items, and horizontalSpacing as the top padding and
 * gap between rows; subclasses set both in their constructors.
 */
package com.c4197.syvitec.widget.tags;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c4197.syvitec.lifecycle.ActivityDestroyable;
import com.c4197.syvitec.lifecycle.LifecycleRegistry;

public abstract class CustomTagsGridView extends LinearLayout implements ActivityDestroyable {
    protected int contentHeight;
    protected int horizontalSpacing;
    protected int selectedIndex;
    private int currentRowWidth;
    protected int verticalSpacing;
    private int totalHeight;
    protected boolean hasTopPadding = true;

    public int getVerticalSpacing() {
        return verticalSpacing;
    }

    public int getHorizontalSpacing() {
        return horizontalSpacing;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Example with width 300, gap 15 and children 100 wide: the first sits at 15 and the
        // second at 130. The third would need 245 + 100 + 15 = 360 > 300, so it wraps to left 15,
        // one row height plus 15 lower. contentHeight is only written on such a wrap.
        int childLeft = verticalSpacing;
        int childTop = hasTopPadding ? horizontalSpacing : 0;
        for (int index = 0; index < getChildCount(); index++) {
            View childView = getChildAt(index);
            if (childView.getMeasuredWidth() + childLeft + verticalSpacing > getWidth()) {
                childLeft = verticalSpacing;
                childTop = childTop + childView.getMeasuredHeight() + horizontalSpacing;
                contentHeight = childTop + childView.getMeasuredHeight() + horizontalSpacing;
            }
            childView.layout(childLeft, childTop, childLeft + childView.getMeasuredWidth(), childTop + childView.getMeasuredHeight());
            childLeft = childLeft + childView.getMeasuredWidth() + verticalSpacing;
        }
    }

    public void setHasTopPadding(boolean hasTopPadding) {
        this.hasTopPadding = hasTopPadding;
    }

    public CustomTagsGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LifecycleRegistry.getInstance().register(context, this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height starts as top padding plus the first child's height, gains a gap plus the
        // wrapping child's height per new row, then a bottom gap; width always takes the spec size
        // whatever its mode.
        int containerWidth = MeasureSpec.getSize(widthMeasureSpec);
        currentRowWidth = verticalSpacing;
        totalHeight = hasTopPadding ? horizontalSpacing : 0;
        for (int index = 0; index < getChildCount(); index++) {
            View childView = getChildAt(index);
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            if (index == 0) {
                totalHeight += childView.getMeasuredHeight();
            }
            boolean isOverflow = currentRowWidth + childView.getMeasuredWidth() + verticalSpacing > containerWidth;
            if (isOverflow) {
                // A row still at its left margin holds nothing yet, so this child is too wide for
                // any row and is squeezed instead of wrapped.
                if (currentRowWidth == verticalSpacing) {
                    handleFirstRowOverflow(childView, index, containerWidth, widthMeasureSpec, heightMeasureSpec);
                } else {
                    handleWrappedChild(childView, index, containerWidth, widthMeasureSpec, heightMeasureSpec);
                }
            } else {
                addToCurrentRow(childView, index, containerWidth, widthMeasureSpec, heightMeasureSpec);
            }
        }

        totalHeight += horizontalSpacing;
        setMeasuredDimension(containerWidth, totalHeight);
    }

    /**
     * The child is remeasured to an exact width of the row minus both margins, e.g. 300 - 15 - 15
     * = 270, keeping its measured height, and the row counter is reset to empty.
     */
    private void handleFirstRowOverflow(View childView, int index, int maxWidth, int widthSpec, int heightSpec) {
        int adjustedWidth = maxWidth - currentRowWidth - verticalSpacing;
        remeasureChild(childView, adjustedWidth, widthSpec, heightSpec);
        currentRowWidth = verticalSpacing;
        if (index > 0) {
            totalHeight += horizontalSpacing + childView.getMeasuredHeight();
        }
    }

    /**
     * Starts a new row for a child that did not fit after others; if it is too wide even for an
     * empty row it continues into the squeeze path.
     */
    private void handleWrappedChild(View childView, int index, int maxWidth, int widthSpec, int heightSpec) {
        if (index > 0) {
            totalHeight += horizontalSpacing + childView.getMeasuredHeight();
        }
        currentRowWidth = verticalSpacing;
        boolean stillOverflow = currentRowWidth + childView.getMeasuredWidth() + verticalSpacing > maxWidth;
        if (stillOverflow) {
            handleFirstRowOverflow(childView, index, maxWidth, widthSpec, heightSpec);
        } else {
            currentRowWidth = currentRowWidth + childView.getMeasuredWidth() + verticalSpacing;
        }
    }

    private void addToCurrentRow(View childView, int index, int maxWidth, int widthSpec, int heightSpec) {
        currentRowWidth = currentRowWidth + childView.getMeasuredWidth() + verticalSpacing;
        getChildCount();
    }

    private void remeasureChild(View childView, int width, int widthSpec, int heightSpec) {
        childView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(childView.getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    public int getContentHeight() {
        return contentHeight;
    }

    /**
     * The old item is cleared before the index changes so only one keeps the selected state; an
     * index outside the children, such as 5 with 3 children, clears the old item and marks
     * nothing.
     */
    public void setSelection(int selection) {
        setHomeTabSelect(false);
        selectedIndex = selection;
        setHomeTabSelect(true);
    }

    public void setHomeTabSelect(boolean selected) {
        if (selectedIndex >= 0 && selectedIndex < getChildCount()) {
            TextView textView = getChildAt(selectedIndex).findViewById(getChildId());
            textView.setSelected(selected);
        }
    }

    protected abstract int getChildId();

    @Override
    public void onActivityDestroy() {
    }
}
