package com.obrelia.mplframework.views;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Lottie view of the fuelling countdown. The fuelling screen does not play it: it sets the
 * progress from the time that has passed (progress = seconds passed / animation seconds).
 */
public class CountDownTimerLottieView extends LottieAnimationView {

    public CountDownTimerLottieView(Context context) {
        super(context);
    }

    public CountDownTimerLottieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds no behaviour; these constructors only forward, so layouts can inflate it with or
     * without a default style.
     */
    public CountDownTimerLottieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
