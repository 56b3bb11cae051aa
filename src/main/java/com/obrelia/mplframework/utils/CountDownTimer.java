/*
 * Runs a callback once after a delay on a java.util.Timer background thread, so the callback must
 * switch threads itself before touching UI. The Timer is held in a static field, so all instances
 * share it. restartTimer cancels that Timer before scheduling a fresh one.
 */
package com.obrelia.mplframework.utils;

import java.util.Timer;
import java.util.TimerTask;

public class CountDownTimer {

    private static Timer timer;
    private Boolean isTimerRunning = Boolean.FALSE;

    public interface TimerCallBack {
        void onTimerFinish();
    }

    public boolean isTimerRunning() {
        return isTimerRunning;
    }

    public void restartTimer(int countdownTimeInMilliSec, TimerCallBack idleCallback) {
        stopTimer();
        startTimer(countdownTimeInMilliSec,idleCallback);
    }

    public void startTimer(int countdownTimeInMilliSec, TimerCallBack idleCallback) {

        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                idleCallback.onTimerFinish();
            }
        }, countdownTimeInMilliSec);

        isTimerRunning = Boolean.TRUE;
    }

    public void stopTimer() {
        if (timer!=null){
            timer.cancel();
            timer.purge();
            timer = null;
            isTimerRunning = Boolean.FALSE;
        }
    }
}
