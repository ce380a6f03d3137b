/*
 * Lays children out left to right and wraps to a new row when the next child's width plus
 * horizontal margins would pass the inner width. onMeasure runs this wrap to size the layout, and
 * onLayout repeats it with the measured sizes, filling rows and rowHeights before placing each row
 * under the previous one. Children must carry MarginLayoutParams, which generateLayoutParams
 * supplies for children inflated from XML.
 */
package com.lanlevan.mp3juices.mp3juice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {

    /**
     * Rebuilt on every layout pass: rows holds the children of each row, and rowHeights holds each
     * row's tallest child plus vertical margins at the same index.
     */
    public List<List<View>> rows = new ArrayList<>();
    public List<Integer> rowHeights = new ArrayList<>();

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ViewGroup.MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        rows.clear();
        rowHeights.clear();
        int width = getWidth();

        int accWidth = 0;
        int accHeight = 0;

        List<View> row = new ArrayList<>();

        for (int i = 0, len = getChildCount(); i < len; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();

            // Wrapping counts every child, GONE ones included; only the placing loop below skips
            // them. A first child wider than the inner width closes the still-empty row, adding a
            // row of height 0.
            if (accWidth + cw + lp.leftMargin + lp.rightMargin > width - getPaddingLeft() - getPaddingRight()) {
                rowHeights.add(accHeight);
                accHeight = 0;
                rows.add(row);
                row = new ArrayList<>();

                accWidth = 0;
            }

            accWidth += cw + lp.leftMargin + lp.rightMargin;
            accHeight = Math.max(accHeight, ch + lp.topMargin + lp.bottomMargin);

            row.add(child);
        }

        // Closes the last row; with no children this adds a single empty row of height 0.
        rowHeights.add(accHeight);
        rows.add(row);

        int top = getPaddingTop();
        int left = getPaddingLeft();

        for (int r_i = 0, rlen = rows.size(); r_i < rlen; r_i++) {
            row = rows.get(r_i);
            int height = rowHeights.get(r_i);
            for (int c_i = 0; c_i < row.size(); c_i++) {
                View child = row.get(c_i);
                if (child.getVisibility() != GONE) {
                    MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                    // Example: paddingLeft 8 and a child with margins 4 and width 50 give cl 12
                    // and cr 62, and the next child starts from left 66.
                    int cl = left + lp.leftMargin;
                    int ct = top + lp.topMargin;
                    int cr = cl + child.getMeasuredWidth();
                    int cb = ct + child.getMeasuredHeight();

                    child.layout(cl, ct, cr, cb);

                    left += lp.leftMargin + child.getMeasuredWidth() + lp.rightMargin;
                }
            }
            left = getPaddingLeft();
            // Rows stack by their tallest child, so shorter children sit at the top of their row.
            top += height;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;

        int lineWidth = 0;
        int lineHeight = 0;

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int cCount = getChildCount();

        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // Same wrap test as onLayout, but against the spec size; on a wrap the finished line
            // is folded into width and height and the child starts the new line.
            if (lineWidth + childWidth > widthSize - getPaddingLeft() - getPaddingRight()) {
                width = Math.max(width, lineWidth);
                lineWidth = childWidth;

                height += lineHeight;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }

            // The last line never meets a wrap, so it is folded in here; with no children both
            // sizes stay 0 before padding.
            if (i == cCount - 1) {
                width = Math.max(lineWidth, width);
                height += lineHeight;
            }
        }

        // Under EXACTLY the spec size is kept; otherwise the content size plus padding is used,
        // even past an AT_MOST limit. Example: rows 100 and 140 wide with padding 10 each side
        // give 160.
        if (widthMode != MeasureSpec.EXACTLY) {
            width += getPaddingLeft() + getPaddingRight();
            widthSize = width;
        }

        if (heightMode != MeasureSpec.EXACTLY) {
            height += getPaddingTop() + getPaddingBottom();
            heightSize = height;
        }

        setMeasuredDimension(widthSize, heightSize);
    }

}
