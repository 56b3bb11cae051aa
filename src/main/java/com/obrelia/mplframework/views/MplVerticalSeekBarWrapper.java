/*
 * Lays out a single MplVerticalSeekBar child so that it appears vertical. One path keeps the bar
 * upright, stretches it and centres it. The other measures it with width and height swapped, then
 * rotates and translates it into place. onMeasure swaps the dimensions for the rotation case, and
 * onSizeChanged picks the path from the child's useViewRotation() each time. Only the first child
 * is considered; without one the class acts as a plain FrameLayout.
 */
package com.obrelia.mplframework.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

public class MplVerticalSeekBarWrapper extends FrameLayout {

    public MplVerticalSeekBarWrapper(Context context) {
        this(context, null);
    }

    public MplVerticalSeekBarWrapper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MplVerticalSeekBarWrapper(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Gives null when there are no children or the first child is another type, and then every
     * caller below falls back to plain FrameLayout behaviour.
     */
    private MplVerticalSeekBar getChildSeekBar() {
        if(getChildCount() > 0) {
            View view = getChildAt(0);
            if(view instanceof MplVerticalSeekBar) {
                return (MplVerticalSeekBar)view;
            }
        }
        return null;
    }

    /**
     * The bar keeps its own orientation, is stretched to the inner height and is centred
     * horizontally through a left margin.
     */
    private void onSizeChangedTraditionalRotation(int w, int h, int oldw, int oldh) {
        MplVerticalSeekBar seekBar = getChildSeekBar();
        if(seekBar != null) {
            int paddingH = getPaddingLeft() + getPaddingRight();
            int paddingV = getPaddingTop() + getPaddingBottom();
            FrameLayout.LayoutParams childLp = (LayoutParams) seekBar.getLayoutParams();
            childLp.width = FrameLayout.LayoutParams.WRAP_CONTENT;
            childLp.height = Math.max(0, h - paddingV);
            seekBar.setLayoutParams(childLp);
            // An unspecified measure yields the bar's natural width, which is used only to compute
            // the centring margin.
            seekBar.measure(0, 0);
            int measuredWidth = seekBar.getMeasuredWidth();
            // For example, w=100 with 10 px horizontal padding and a natural width of 30 gives (90
            // - 30) / 2 = 30 px of left margin.
            measuredWidth = (Math.max(0, w - paddingH) - measuredWidth) / 2;
            // Re-measures against the real bounds: at most the inner width, and exactly the inner
            // height.
            seekBar.measure(MeasureSpec.makeMeasureSpec(Math.max(0, w - paddingH), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(Math.max(0, h - paddingV), MeasureSpec.EXACTLY));
            childLp.gravity = Gravity.LEFT | Gravity.TOP;
            childLp.leftMargin = measuredWidth;
            seekBar.setLayoutParams(childLp);
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    void applyViewRotation() {
        applyViewRotation(getWidth(), getHeight());
    }

    /**
     * The bar is laid out horizontally with a width equal to the inner height, pivoted on its top
     * edge, rotated, and then shifted back inside the wrapper.
     */
    private void applyViewRotation(int w, int h) {
        MplVerticalSeekBar childSeekBar = getChildSeekBar();
        if(childSeekBar != null) {
            boolean isLed = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_LTR;

            int angle = childSeekBar.getRotationAngle();
            int childWidth = childSeekBar.getMeasuredWidth();
            int childHeight = childSeekBar.getMeasuredHeight();
            int paddingH = getPaddingLeft() + getPaddingRight();
            int paddingV = getPaddingTop() + getPaddingBottom();
            // Half of the free horizontal space left beside the bar's rotated thickness, which is
            // its measured height. For example, an inner width of 90 and a height of 30 give 30.
            float marginLeft = (Math.max(0, w - paddingH) - childHeight) * 0.5f;

            ViewGroup.LayoutParams childLp = childSeekBar.getLayoutParams();
            childLp.width = Math.max(0, h - paddingV);
            childLp.height = LayoutParams.WRAP_CONTENT;
            childSeekBar.setLayoutParams(childLp);
            // In left-to-right layouts the pivot is the bar's start (left) end; otherwise it is
            // the far end at the inner height, in both cases on the top edge.
            childSeekBar.setPivotX(isLed ? 0 : Math.max(0, h - paddingV));
            childSeekBar.setPivotY(0);
            // Only 90 and 270 are handled; any other angle leaves rotation and translation as they
            // were.
            switch(angle) {
                case 90:
                    childSeekBar.setRotation(90);
                    if(isLed) {
                        // A clockwise quarter turn about the top-left corner swings the bar to the
                        // left of the pivot. Shifting it right by its thickness plus the margin
                        // lands it centred.
                        childSeekBar.setTranslationX(childHeight + marginLeft);
                        childSeekBar.setTranslationY(0);
                    } else {
                        childSeekBar.setTranslationX(-marginLeft);
                        childSeekBar.setTranslationY(childWidth);
                    }
                    break;
                case 270:
                    childSeekBar.setRotation(270);
                    if(isLed) {
                        // At 270 the bar extends upward from the pivot, so it is moved down by its
                        // length and right by the margin.
                        childSeekBar.setTranslationX(marginLeft);
                        childSeekBar.setTranslationY(childWidth);
                    } else {
                        childSeekBar.setTranslationX(-(childHeight + marginLeft));
                        childSeekBar.setTranslationY(0);
                    }
                    break;
            }
        }
    }

    private void onSizeChangedUseViewRotation(int w, int h, int oldW, int oldH) {
        MplVerticalSeekBar seekBar = getChildSeekBar();
        if(seekBar != null) {
            int paddingH = getPaddingLeft() + getPaddingRight();
            int paddingV = getPaddingTop() + getPaddingBottom();
            // Axes are swapped: the inner height becomes the exact width and the inner width caps
            // the height, matching the bar once rotated.
            seekBar.measure(MeasureSpec.makeMeasureSpec(Math.max(0, h - paddingV), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, w - paddingH), MeasureSpec.AT_MOST));
        }
        // Runs after measuring so that the measured sizes read inside applyViewRotation are
        // current.
        applyViewRotation(w, h);

        super.onSizeChanged(w, h, oldW, oldH);
    }

    /**
     * Will the layout use a custom rotation?
     */
    private boolean useViewRotation() {
        MplVerticalSeekBar customSeekBar = getChildSeekBar();
        return customSeekBar != null && customSeekBar.useViewRotation();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MplVerticalSeekBar seekBar = getChildSeekBar();
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeW = MeasureSpec.getSize(widthMeasureSpec);
        int sizeH = MeasureSpec.getSize(heightMeasureSpec);

        // With no seek bar child, or an exact width from the parent, default FrameLayout measuring
        // applies.
        if(seekBar == null || modeWidth == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int paddingH = getPaddingLeft() + getPaddingRight();
            int paddingV = getPaddingTop() + getPaddingBottom();
            int maxW = Math.max(0, sizeW - paddingH);
            int maxH = Math.max(0, sizeH - paddingV);
            int width;
            int height;
            int childWidthSpec = MeasureSpec.makeMeasureSpec(maxW, modeWidth);
            int childHeightSpec = MeasureSpec.makeMeasureSpec(maxH, modeHeight);
            // In the rotated case the child gets swapped specs, and its measured height becomes
            // the wrapper's width and vice versa.
            if(useViewRotation()) {
                seekBar.measure(childHeightSpec, childWidthSpec);
                width = seekBar.getMeasuredHeight();
                height = seekBar.getMeasuredWidth();
            } else {
                seekBar.measure(childWidthSpec, childHeightSpec);
                width = seekBar.getMeasuredWidth();
                height = seekBar.getMeasuredHeight();
            }
            // The padding-inclusive size is reconciled with the parent's spec.
            setMeasuredDimension(
                    resolveSizeAndState(width + paddingH, widthMeasureSpec, 0),
                    resolveSizeAndState(height + paddingV, heightMeasureSpec, 0));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Checked on every size change, so the child's setting at that moment decides the path.
        if(useViewRotation()) {
            onSizeChangedUseViewRotation(w, h, oldw, oldh);
        } else {
            onSizeChangedTraditionalRotation(w, h, oldw, oldh);
        }
    }
}
