package com.obrelia.mplframework.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.utils.Font;

/**
 * Custom Textview with custom font and a slightly larger touch area
 * once a click listener is set.
 */
@SuppressLint("AppCompatCustomView")
public class MplTextView extends TextView {

    public MplTextView(Context context) {
        this(context, null);
    }

    public MplTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("CustomViewStyleable")
    public MplTextView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The layout editor skips the font lookup and keeps the default typeface.
        if (isInEditMode()) {
            return;
        }

        final TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.TypefaceTextView);

        if (ta != null) {
            // NORMAL is the fallback when the attribute is absent. A null typeface from Font
            // leaves the current one in place.
            final int typefaceValue = ta.getInteger(R.styleable.TypefaceTextView_customTypeface, Typeface.NORMAL);
            final Typeface typeface = Font.getTypefaceByValue(context, typefaceValue);
            if (typeface != null) {
                setTypeface(typeface);
            }
            ta.recycle();
        }
    }

    /**
     * Will expand the touch area for a child view. Assuming that the view has a
     * parent.
     *
     * @param child    The view that will get a larger touch area
     * @param padding padding in pixels
     */
    public void expandTouchArea(final View child, final int padding) {
        // The child must already have a parent that is a View. With no parent, parent.post throws
        // a NullPointerException, and a non-View parent fails the cast.
        final View parent = (View) child.getParent();
        // Expand the touch target for option buttons
        parent.post(() -> {
            Rect r = new Rect();
            child.getHitRect(r);
            // Example: a 100x40 hit rect with padding 30 grows to 160x100.
            r.top -= padding;
            r.bottom += padding;
            r.left -= padding;
            r.right += padding;
            // A parent keeps a single TouchDelegate, so this replaces any delegate set earlier for
            // a sibling.
            parent.setTouchDelegate(new TouchDelegate(r, child));
        });
    }


    // On click, also expand its touch area on its parent
    @Override
    public void setOnClickListener(@Nullable OnClickListener listener) {
        super.setOnClickListener(listener);
        // Padding is 30 raw pixels, not dp. It is applied each time a listener is set while the view
        // has a View parent, including a null listener.
        if (getParent() instanceof View) {
            expandTouchArea(this, 30);
        }
    }

}
