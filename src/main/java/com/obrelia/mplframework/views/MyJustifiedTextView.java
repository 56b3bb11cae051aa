package com.obrelia.mplframework.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.utils.Font;
import com.obrelia.mplframework.views.Justify.JustifiedTextView;

import org.jetbrains.annotations.NotNull;

public class MyJustifiedTextView extends JustifiedTextView {

    @SuppressLint("CustomViewStyleable")
    public MyJustifiedTextView(@NotNull Context context, AttributeSet attrs) {
        super(context, attrs);

        // Same typeface lookup as MplTextView, but without the edit-mode check.
        final TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.TypefaceTextView);

        if (ta != null) {
            final int typefaceValue = ta.getInteger(R.styleable.TypefaceTextView_customTypeface,
                    Typeface.NORMAL);
            final Typeface typeface = Font.getTypefaceByValue(context, typefaceValue);
            if (typeface != null) {
                setTypeface(typeface);
            }
            ta.recycle();
        }
    }

    /**
     * Used to get the line where a vertical offset occurred
     **/
    private int getLineAtCoordinate(@NotNull Layout layout, float y) {
        // Maps a touch y to layout coordinates. It removes the top padding, clamps the value into
        // the text area, then adds the vertical scroll so scrolled text maps to the right line.
        y -= getTotalPaddingTop();
        // Clamp the position to padding
        y = Math.max(0, y);
        y = Math.min(getHeight() - getTotalPaddingBottom() - 1, y);
        y += getScrollY();
        return layout.getLineForVertical((int) y);
    }

    /**
     *  Used to get the offset within a line corresponding to a horizontal position
     **/
    private int getOffsetAtCoordinate(@NotNull Layout layout, int line, float x) {
        // Same mapping horizontally: left padding removed, value clamped, horizontal scroll added.
        x -= getTotalPaddingLeft();
        // Clamp the position to padding
        x = Math.max(0, x);
        x = Math.min(getWidth() - getTotalPaddingRight() - 1, x);
        x += getScrollX();
        return layout.getOffsetForHorizontal(line, (int) x);
    }

    /**
     *  Make the text selectable once attached to the window.
     **/
    @SuppressLint("ObsoleteSdkInt")
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
            // Runs on every attach, so selectability is restored if the view is detached and
            // reattached.
            setTextIsSelectable(true);
    }

    /**
     *  Change the "Touch" behaviour so that if we touch inside a link,
     *  a click Event is thrown.
     **/
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(@NotNull MotionEvent event) {
        // The text must be a Spannable, or this cast throws.
        Spannable buffer = (Spannable) getText();

        // Only handle the initial press on non-null text
        if (buffer != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            Layout layout = getLayout();
            if (layout != null) {
                // Get the line at the touched position
                int line = getLineAtCoordinate(layout, event.getY());
                // Get the offset for the selected line
                int offset = getOffsetAtCoordinate(layout, line, event.getX());

                // Get all the ClickableSpans at the given offset
                ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
                if (spans != null && spans.length > 0) {
                    // There is no need to check whether this click
                    // "really" hit the ClickableSpan or not
                    // because the offset is calculated from the actual selected line
                    spans[0].onClick(this);
                    return true;
                }
            }
        }
        // Other actions and touches outside a clickable span fall through to normal TextView
        // handling, including selection.
        return super.onTouchEvent(event);
    }

}
