package com.obrelia.mplframework.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obrelia.mplframework.R;

/**
 * A row of five stars. Tapping a star rates 1 to 5: the stars up to it turn selected and the
 * listener gets the new rating.
 */
public class CustomRatingBar extends LinearLayout {

    private static final int MAX_RATING = 5;

    /**
     * Told the rating each time the user taps a star.
     */
    public interface OnRatingChangeListener {
        void onChange(int rating);
    }

    private OnRatingChangeListener mListener;

    public CustomRatingBar(Context context) {
        this(context, null);
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < MAX_RATING; i++) {
            // Each star's listener keeps its own 1-based rating, so tapping the third star always
            // rates 3.
            final int rating = i + 1;
            ImageView star = new ImageView(context);
            star.setOnClickListener(v -> setRating(rating, true));
            addView(star);
        }
        // Starts with every star unselected and does not call the listener, since no one has
        // tapped yet.
        setRating(0, false);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mListener = listener;
    }

    private void setRating(int rating, boolean fromUser) {
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < rating ? R.drawable.star_selected : R.drawable.star_unselected);
        }
        // Only taps reach the listener, and a second tap on the same star reports the same rating
        // again.
        if (fromUser && mListener != null) {
            mListener.onChange(rating);
        }
    }
}
