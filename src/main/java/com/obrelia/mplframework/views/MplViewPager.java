/*
 * Replaces ViewPager's private scroller by reflection with a ScrollerCustomDuration built on
 * ViewPager's own static interpolator, so page scrolls can be slowed or sped up through
 * setScrollDurationFactor. Both constructors perform the swap right after the superclass is built.
 * If a field is missing or inaccessible, the error is logged and mScroller may stay null; the
 * factor setter then logs the resulting exception instead of throwing.
 */
package com.obrelia.mplframework.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.ViewPager;

import com.obrelia.framework.logger.AppLog;
import com.obrelia.mplframework.utils.ScrollerCustomDuration;

import java.lang.reflect.Field;

/**
 * Custom ViewPager for setting custom viewpager scroll delay
 */

public class  MplViewPager extends ViewPager {

    /**
     * Stays null until the reflective setup creates it; setScrollDurationFactor relies on it.
     */
    private ScrollerCustomDuration mScroller = null;

    /**
     * Override the Scroller instance with custom duration via ScrollerCustomDuration
     */
    public MplViewPager(Context context) {
        super(context);
        postInitViewPager();
    }

    public MplViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        postInitViewPager();
    }

    private void postInitViewPager() {
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            // The interpolator is a static field, so get(null) reads it without an instance.
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);

            mScroller = new ScrollerCustomDuration(getContext(),
                    (Interpolator)interpolator.get(null));
            scroller.set(this, mScroller);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(),
                    AppLog.getLineNumber(), e);
        }
    }

    /**
     * Set the factor by which the duration will change
     */
    public void setScrollDurationFactor(double modifier) {
        try {
            // The broad catch also covers a null mScroller left by failed setup.
            mScroller.setScrollDurationFactor(modifier);
        } catch (Exception e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(),
                    AppLog.getLineNumber(), e);
        }
    }


}
