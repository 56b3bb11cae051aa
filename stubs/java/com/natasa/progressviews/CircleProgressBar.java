// Stand-in for CircleProgressBar of the natasa "progressviews" library, which no registry serves;
// written from the app's calls (dashboard start button). It draws a grey ring and a coloured arc
// for the progress; the circle is full at progress 10, as the dashboard counts its ticks.
package com.natasa.progressviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.natasa.progressviews.utils.OnProgressViewListener;

public class CircleProgressBar extends View {

    private static final float MAX_PROGRESS = 10f;

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBounds = new RectF();
    private float mProgress;
    private int mStartDegrees = 270;
    private OnProgressViewListener mListener;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 6 * getResources().getDisplayMetrics().density;
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(stroke);
        mTrackPaint.setColor(Color.LTGRAY);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(stroke);
        mProgressPaint.setColor(0xFF0B5FA5);
    }

    public void setProgress(float progress) {
        float old = mProgress;
        mProgress = Math.max(0f, Math.min(MAX_PROGRESS, progress));
        invalidate();
        if (mListener != null && mProgress != old) {
            mListener.onProgressUpdate(mProgress);
            if (mProgress >= MAX_PROGRESS) {
                mListener.onFinish();
            }
        }
    }

    public void setRoundEdgeProgress(boolean roundEdge) {
        mProgressPaint.setStrokeCap(roundEdge ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        invalidate();
    }

    public void setStartPositionInDegrees(int degrees) {
        mStartDegrees = degrees;
        invalidate();
    }

    public void setOnProgressViewListener(OnProgressViewListener listener) {
        mListener = listener;
    }

    /** Empties the circle without telling the listener. */
    public void resetProgressBar() {
        mProgress = 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = mTrackPaint.getStrokeWidth() / 2;
        mBounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawOval(mBounds, mTrackPaint);
        canvas.drawArc(mBounds, mStartDegrees, 360f * mProgress / MAX_PROGRESS, false, mProgressPaint);
    }
}
