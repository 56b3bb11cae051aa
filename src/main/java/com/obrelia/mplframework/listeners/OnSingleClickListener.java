package com.obrelia.mplframework.listeners;

import android.os.SystemClock;
import android.view.View;

/**
 * Passes a click on to the wrapped listener only when the previous passed click is at least the
 * given number of milliseconds ago, so a double tap doesn't start an action twice.
 */
public class OnSingleClickListener implements View.OnClickListener {

    private final View.OnClickListener mListener;
    private final long mMinClickInterval;
    private long mLastClickTime;

    public OnSingleClickListener(View.OnClickListener listener, long minClickInterval) {
        mListener = listener;
        mMinClickInterval = minClickInterval;
    }

    @Override
    public void onClick(View v) {
        // elapsedRealtime never goes back when the wall clock is changed, so clock changes can't
        // block or release clicks.
        long now = SystemClock.elapsedRealtime();
        // 0 means no click has passed yet, so the first click always passes. With an interval of
        // 500: clicks at 1000 and 1400 pass and drop; one at 1500 passes. Dropped clicks don't
        // move the window.
        if (mLastClickTime != 0 && now - mLastClickTime < mMinClickInterval) {
            return;
        }
        mLastClickTime = now;
        mListener.onClick(v);
    }
}
