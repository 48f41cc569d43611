/*
 * Arranges child views in a grid of equal-width cells, with an optional cap on the row count, gaps
 * between columns and rows, and an optional divider drawable painted into those gaps. onMeasure
 * first calls adjustRowAndColumnCount to settle rowCount and numColumns, then sizes each child.
 * onLayout reuses those counts and the measured heights to place the children, and it records a
 * per-row position in rowBottoms that initGrid reads when onDraw paints the row dividers.
 * Subclasses configure the grid by assigning the protected fields in their constructors.
 */
package com.c4197.syvitec.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class CustomGridLayout extends LinearLayout {
    protected int numColumns;

    /**
     * Upper bound on rows. Children beyond maxRow * numColumns are neither measured nor laid out.
     */
    protected int maxRow = Integer.MAX_VALUE;

    protected int rowCount = 0;

    protected int horizontalSpacing;

    protected int verticalSpacing;

    protected Drawable divider;

    /**
     * onLayout refills this with one Integer per row, holding that row's bottom plus
     * verticalSpacing. initGrid reads it by row index, so a layout pass must come before drawing.
     */
    protected List rowBottoms = new ArrayList();

    public CustomGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip onDraw by default, and this call makes the divider painting in onDraw
        // run.
        setWillNotDraw(false);
    }

    public void setMaxRow(int row) {
        // A zero or negative row count is ignored and the previous cap stays.
        if (row <= 0) {
            return;
        }
        if (maxRow != row) {
            maxRow = row;
            requestLayout();
        }
    }

    public void setNumColumns(int columns) {
        // The new count takes effect on the next measure pass triggered by requestLayout.
        numColumns = columns;
        requestLayout();
    }

    private void adjustRowAndColumnCount() {
        int childCount = getChildCount();
        // Ceiling division: for example 7 children in 3 columns gives 2, then 3 rows, before the
        // maxRow clamp.
        rowCount = childCount / numColumns;
        rowCount = childCount % numColumns == 0 ? rowCount : rowCount + 1;

        rowCount = rowCount > maxRow ? maxRow : rowCount;

        // With no children the grid still reports one row, so the division by rowCount in
        // onMeasure has a nonzero divisor.
        if (rowCount == 0) {
            rowCount = 1;
        }

        // When capped to one row with more children than columns, every child is squeezed into
        // that row. For example maxRow 1, 5 children and 3 columns sets numColumns to 5, and the
        // value stays until setNumColumns is called again.
        if (rowCount == 1 && getChildCount() > numColumns) {
            numColumns = getChildCount();
        }

        if (numColumns == 0) {
            numColumns = 1;
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int targetWidth = MeasureSpec.getSize(widthSpec);
        int targetHeight = MeasureSpec.getSize(heightSpec);
        int heightMode = MeasureSpec.getMode(heightSpec);

        int childCount = getChildCount();
        adjustRowAndColumnCount();

        // Column width is the width left after padding and the gaps between columns, split evenly.
        // For example 300px, no padding, spacing 15 and 2 columns gives (300 - 15) / 2 = 142.
        int childWidth = (targetWidth - getPaddingLeft() - getPaddingRight() - horizontalSpacing
                * (numColumns - 1))
                / numColumns;
        int childHeight = 0;

        // With an exact height, the rows share it evenly after the gaps. Otherwise each row takes
        // its height from its first child.
        if (MeasureSpec.EXACTLY == heightMode) {
            childHeight = (targetHeight - verticalSpacing * (rowCount - 1)) / rowCount;
        }
        int totalHeight = 0;

        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < numColumns; j++) {
                int index = numColumns * i + j;
                if (index >= childCount) {
                    break;
                }
                View childView = getChildAt(index);

                // The first measure, using the parent's specs, gives the child's natural height
                // for the non-exact case.
                measureChild(childView, widthSpec, heightSpec);
                // Only the first child of a row sets childHeight, so every cell in the row gets
                // that height and totalHeight adds each row once.
                if (childHeight == 0) {
                    childHeight = childView.getMeasuredHeight();
                    totalHeight += childHeight;
                }

                // Each child is measured again at the exact cell width and row height.
                childView.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));

            }

            // Resetting childHeight lets the next row take its height from its own first child.
            if (MeasureSpec.EXACTLY != heightMode) {
                childHeight = 0;
            }
            totalHeight += verticalSpacing;
        }
        // Removes the gap added after the last row.
        totalHeight -= verticalSpacing;
        // In non-exact modes the reported height is content plus vertical padding, and an AT_MOST
        // limit is not applied.
        if (MeasureSpec.EXACTLY != heightMode) {
            totalHeight += getPaddingTop();
            totalHeight += getPaddingBottom();
            targetHeight = totalHeight;
        }
        setMeasuredDimension(targetWidth, targetHeight);
    }

    @Override
    protected void onLayout(boolean p_changed, int l, int t, int r, int b) {
        // Uses the same width formula as onMeasure, but on the actual laid-out width.
        int childWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - horizontalSpacing
                * (numColumns - 1))
                / numColumns;
        int childCount = getChildCount();

        int left = 0, top = getPaddingTop(), right = 0, bottom = 0;
        // Cleared so that rowBottoms holds exactly one entry per row of this pass.
        rowBottoms.clear();
        for (int row = 0; row < rowCount; row++) {
            left = getPaddingLeft();
            right = 0;
            int childHeight = 0;
            for (int col = 0; col < numColumns; col++) {
                int index = row * numColumns + col;
                if (index >= childCount) {
                    break;
                }
                View child = getChildAt(index);

                right = left + childWidth;
                // Row height comes from the first child's measured height, which matches how
                // onMeasure sized the row.
                if (childHeight == 0) {
                    childHeight = child.getMeasuredHeight();
                    bottom = top + childHeight;
                }

                child.layout(left, top, right, bottom);
                left = right + horizontalSpacing;
            }
            top = bottom + verticalSpacing;
            // Stores the next row's top (bottom plus verticalSpacing) for initGrid.
            rowBottoms.add(top);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Dividers are painted only when a drawable has been set.
        if (divider != null) {
            initGrid(canvas);
        }
    }

    /**
     * Paints full-height vertical strips horizontalSpacing wide, and full-width horizontal strips
     * verticalSpacing tall. Its column width ignores padding, unlike onMeasure and onLayout.
     */
    private void initGrid(Canvas canvas) {
        int width = getWidth();
        int childCount = getChildCount();
        int childWidth = (width - horizontalSpacing * (numColumns - 1)) / numColumns;
        int left = childWidth;
        int right = 0;

        for (int row = 0; row < rowCount; row++) {
            left = childWidth;
            right = 0;

            // Draws one vertical strip after each child's cell in the row, stepping by cell width
            // plus gap.
            for (int col = 0; col < numColumns; col++) {
                if (row * numColumns + col >= childCount) {
                    break;
                }
                right = left + horizontalSpacing;
                divider.setBounds(left, 0, right, getHeight());
                divider.draw(canvas);
                left = right + childWidth;
            }

            // The horizontal strip starts at the value onLayout stored for this row and is skipped
            // after the last row.
            int top = (Integer) rowBottoms.get(row);
            int bottom = top + verticalSpacing;
            if (row < rowCount - 1) {
                divider.setBounds(0, top, getWidth(), bottom);
                divider.draw(canvas);
            }
        }
    }
}
