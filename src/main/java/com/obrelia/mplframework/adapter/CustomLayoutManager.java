/*
 * A LinearLayoutManager that sizes its RecyclerView to fit all its items and can block vertical
 * scrolling. onMeasure measures every item through measureScrapChild, adding widths when
 * horizontal or heights when vertical, and takes the cross-axis size from the first item. An
 * EXACTLY spec then replaces either total. Vertical scrolling starts disabled and follows
 * setScrollEnabled.
 */
package com.obrelia.mplframework.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrelia.framework.logger.AppLog;

public class CustomLayoutManager extends LinearLayoutManager {

    /**
     * Scratch buffer reused for every item: index 0 holds measured width plus left and right
     * margins, index 1 holds height plus top and bottom margins.
     */
    private final int[] mMeasuredDimension = new int[2];
    private boolean isScrollEnabled;

    public CustomLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        // Starts disabled, so canScrollVertically returns false until setScrollEnabled(true) is
        // called.
        isScrollEnabled = false;
    }

    /**
     * Gets the view for a position from the recycler, measures it against the parent specs minus
     * padding, writes its size into the buffer and returns the view via recycleView. If an
     * exception is thrown it is logged and the buffer keeps the values from the previous item.
     */
    private void measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] measuredDimension) {
        try {
            View view = recycler.getViewForPosition(position);

            if (view != null) {
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingEnd(), p.width);
                int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), p.height);
                view.measure(childWidthSpec, childHeightSpec);
                measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                recycler.recycleView(view);
            }
        } catch (Exception e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
    }

    @Override
    public boolean canScrollVertically() {
        // Both the flag and the base orientation check must pass, so a horizontal manager never
        // scrolls vertically.
        return isScrollEnabled && super.canScrollVertically();
    }

    @Override
    public void onMeasure(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state, int widthSpec, int heightSpec) {

        int width = 0;
        int height = 0;
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        int itemCount = getItemCount();

        if (itemCount > 0) {
            // Example, vertical with items 100, 120 and 80 px tall including margins: height
            // becomes 300 and width is the first item's width.
            for (int i = 0; i < this.getItemCount(); i++) {
                measureScrapChild(recycler, i, widthSpec, heightSpec, mMeasuredDimension);

                if (getOrientation() == HORIZONTAL) {
                    width = width + mMeasuredDimension[0];
                    if (i == 0) {
                        height = mMeasuredDimension[1];
                    }
                } else {
                    height = height + mMeasuredDimension[1];
                    if (i == 0) {
                        width = mMeasuredDimension[0];
                    }
                }
            }
        }


        // Only EXACTLY replaces the computed size; with AT_MOST or UNSPECIFIED the summed value is
        // kept even if it is larger than the spec size.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }
        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }
        setMeasuredDimension(width, height);
    }

    /**
     * Read on every canScrollVertically call, so a change applies to the next scroll attempt.
     */
    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }
}
