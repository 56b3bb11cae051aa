package com.obrelia.mplframework.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * VideoView that fills the space its parent gives it instead of keeping the video's aspect ratio,
 * so the fuelling video covers its whole area.
 */
public class MplCustomVideoView extends VideoView {

    public MplCustomVideoView(Context context) {
        super(context);
    }

    public MplCustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MplCustomVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize takes the size the parent offers for EXACTLY and AT_MOST specs, ignoring
        // the video's dimensions, so the picture stretches.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }
}
