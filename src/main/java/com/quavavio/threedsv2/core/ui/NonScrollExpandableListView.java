/*
 * Expandable list that measures itself to the full height of its content instead of scrolling, so
 * it can sit inside a scrolling parent.
 */
package com.quavavio.threedsv2.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

public class NonScrollExpandableListView extends ExpandableListView {

    public NonScrollExpandableListView(Context context) {
        super(context);
    }

    public NonScrollExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonScrollExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Integer.MAX_VALUE >> 2 is the largest size that fits in a MeasureSpec's size bits, so
        // with AT_MOST the list measures every row instead of clipping to the parent.
        int mExpandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, mExpandSpec);
        ViewGroup.LayoutParams params = getLayoutParams();
        // The measured height is written back to the layout params so later layout passes keep the
        // full height; getLayoutParams must return non-null, so the view needs layout params
        // before it is measured.
        params.height = getMeasuredHeight();
    }


}
