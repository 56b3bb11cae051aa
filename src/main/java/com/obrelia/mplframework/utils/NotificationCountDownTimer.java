package com.obrelia.mplframework.utils;

import android.os.CountDownTimer;

/**
 * App-wide holder of the countdown that runs while a local payment (Bancontact, iDEAL) waits for
 * the user to come back from the bank.
 */
public final class NotificationCountDownTimer {

    private static NotificationCountDownTimer sInstance;
    private CountDownTimer mCountDownTimer;

    private NotificationCountDownTimer() {
    }

    public static synchronized NotificationCountDownTimer getInstance() {
        if (sInstance == null) {
            sInstance = new NotificationCountDownTimer();
        }
        return sInstance;
    }

    /**
     * Stops the running countdown, if any.
     */
    public void onCountDownTimerStop() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }
}
