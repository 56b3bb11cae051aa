package com.obrelia.mplframework.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * SeekBar shown upright by its MplVerticalSeekBarWrapper: the wrapper lays it out horizontally and
 * turns the view by its rotation angle, 270 degrees, so the value grows upwards. Outside a wrapper
 * it is a plain horizontal SeekBar.
 */
public class MplVerticalSeekBar extends AppCompatSeekBar {

    public static final int ROTATION_ANGLE_CW_90 = 90;
    /**
     * Only 270 is used here; it puts the bar's start at the bottom.
     */
    public static final int ROTATION_ANGLE_CW_270 = 270;

    public MplVerticalSeekBar(Context context) {
        super(context);
    }

    public MplVerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MplVerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The wrapper turns this view with View.setRotation rather than the bar drawing itself turned. */
    boolean useViewRotation() {
        return true;
    }

    /**
     * Read by the wrapper; always 270, so dragging upwards raises the value.
     */
    int getRotationAngle() {
        return ROTATION_ANGLE_CW_270;
    }
}
