/*
 * Works in two steps: getItemOffsets reserves dividerHeight pixels after each row, below it in
 * vertical lists and to its right otherwise, and onDraw paints a bar into that gap. Both read the
 * same orientation and height, so after a setter call the list needs a new layout pass before gap
 * and bar match again.
 */
package com.sydador.app.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a line of dividerHeight pixels in dividerColor after every row of a list laid out in the
 * given orientation.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private int orientation;
    /**
     * Thickness in pixels, 1 unless changed; it sizes both the reserved gap and the painted bar.
     */
    private int dividerHeight = 1;

    public DividerDecoration(int orientation) {
        this.orientation = orientation;
        // Default colour until setDividerColor replaces it.
        paint.setColor(0xFFDDDDDD);
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setDividerColor(int color) {
        paint.setColor(color);
    }

    public void setDividerHeight(int dividerHeight) {
        this.dividerHeight = dividerHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation other than VERTICAL is treated as horizontal.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Only attached children get a bar, so rows scrolled off screen cost nothing.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Spans the parent's width inside its padding, from the child's bottom down by
                // dividerHeight; a child ending at y 120 with height 1 fills y 120 to 121.
                canvas.drawRect(parent.getPaddingLeft(), child.getBottom(),
                        parent.getWidth() - parent.getPaddingRight(), child.getBottom() + dividerHeight, paint);
            } else {
                // Horizontal case: a bar dividerHeight wide right of the child, spanning the
                // parent's height inside its padding.
                canvas.drawRect(child.getRight(), parent.getPaddingTop(),
                        child.getRight() + dividerHeight, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
