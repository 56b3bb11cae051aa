// Stand-in for NumberPickerView of the carbswang "NumberPickerView" library, which no registry
// serves; written from the app's calls (AccountPickerDialogFragment). Its listener interfaces keep
// the short names c and d that the app's code implements. It draws the picked value between its
// neighbours; dragging or tapping above / below picks the previous / next value.
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class NumberPickerView extends View {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_TOUCH_SCROLL = 1;

    /** Told when the picked value changes. */
    public interface c {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    /** Told when a drag starts (SCROLL_STATE_TOUCH_SCROLL) and ends (SCROLL_STATE_IDLE). */
    public interface d {
        void onScrollStateChange(NumberPickerView view, int scrollState);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mItemHeight;
    private String[] mDisplayedValues = new String[0];
    private int mValue;
    private boolean mWrapSelectorWheel = true;
    private c mValueListener;
    private d mScrollListener;
    private float mDownY;
    private float mLastStepY;
    private boolean mDragged;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    /**
     * The attrs reach only View's constructor: this stub reads none of the library's picker
     * attributes, such as shown count, text colours or text sizes. It always shows three rows of
     * 48 dp with text of 18 times the display density, where the library's view takes these from
     * XML.
     */
    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mItemHeight = 48 * density;
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(18 * density);
    }

    /**
     * Shows the given values with pickedIndex picked; needRefresh redraws at once.
     */
    public void setDisplayedValuesAndPickedIndex(String[] values, int pickedIndex, boolean needRefresh) {
        mDisplayedValues = values == null ? new String[0] : values;
        mValue = Math.max(0, Math.min(pickedIndex, mDisplayedValues.length - 1));
        if (needRefresh) {
            invalidate();
        }
    }

    public String[] getDisplayedValues() {
        return mDisplayedValues;
    }

    /** Index of the picked value. */
    public int getValue() {
        return mValue;
    }

    public void setWrapSelectorWheel(boolean wrap) {
        mWrapSelectorWheel = wrap;
    }

    public void setOnScrollListener(d listener) {
        mScrollListener = listener;
    }

    public void setOnValueChangedListener(c listener) {
        mValueListener = listener;
    }

    private void step(int delta) {
        int count = mDisplayedValues.length;
        if (count == 0) {
            return;
        }
        int next = mValue + delta;
        if (mWrapSelectorWheel) {
            next = ((next % count) + count) % count;
        } else {
            next = Math.max(0, Math.min(count - 1, next));
        }
        if (next != mValue) {
            int old = mValue;
            mValue = next;
            invalidate();
            if (mValueListener != null) {
                mValueListener.onValueChange(this, old, next);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastStepY = event.getY();
                mDragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragged && Math.abs(event.getY() - mDownY) > mItemHeight / 4) {
                    mDragged = true;
                    if (mScrollListener != null) {
                        mScrollListener.onScrollStateChange(this, SCROLL_STATE_TOUCH_SCROLL);
                    }
                }
                // Dragging moves the pick one whole step each time the finger passes an item
                // height, with no fling, smooth scroll or settling animation. The library's view
                // instead scrolls the wheel smoothly and flings on release.
                while (mDragged && event.getY() - mLastStepY >= mItemHeight) {
                    mLastStepY += mItemHeight;
                    step(-1);
                }
                while (mDragged && mLastStepY - event.getY() >= mItemHeight) {
                    mLastStepY -= mItemHeight;
                    step(1);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragged) {
                    float third = getHeight() / 3f;
                    step(event.getY() < third ? -1 : event.getY() > 2 * third ? 1 : 0);
                    performClick();
                } else if (mScrollListener != null) {
                    mScrollListener.onScrollStateChange(this, SCROLL_STATE_IDLE);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mDragged && mScrollListener != null) {
                    mScrollListener.onScrollStateChange(this, SCROLL_STATE_IDLE);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (3 * mItemHeight), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centreY = getHeight() / 2f;
        for (int offset = -1; offset <= 1; offset++) {
            int index = mValue + offset;
            int count = mDisplayedValues.length;
            if (count == 0) {
                return;
            }
            if (mWrapSelectorWheel) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            mPaint.setColor(offset == 0 ? Color.BLACK : Color.GRAY);
            mPaint.setFakeBoldText(offset == 0);
            canvas.drawText(mDisplayedValues[index], getWidth() / 2f,
                    centreY + offset * mItemHeight - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
        }
    }
}
