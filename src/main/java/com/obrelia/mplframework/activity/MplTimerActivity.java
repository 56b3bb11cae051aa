package com.obrelia.mplframework.activity;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.utils.CountDownTimer;
import com.obrelia.mplframework.utils.Utility;

/**
 * Base of the fuelling-flow screens (PIN entry, QR/barcode scan, pre-transaction summary) that
 * time out: when the user leaves the screen untouched for five minutes, the flow ends with a
 * time-out message and the user is taken back to the dashboard. Subclasses restart the timer
 * through {@link #countDownTimer} when they see activity of their own.
 */
public abstract class MplTimerActivity extends MplCoreActivity implements CountDownTimer.TimerCallBack {

    /**
     * Five minutes of inactivity end the flow.
     */
    protected static final int SESSION_TIMEOUT_MILLIS = 300000;

    protected CountDownTimer countDownTimer = new CountDownTimer();

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen, e.g. after a dialog or from the background, starts a fresh
        // five-minute window.
        countDownTimer.restartTimer(SESSION_TIMEOUT_MILLIS, this);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Every touch or key press restarts the countdown, so the five minutes run from the last
        // interaction, not from opening the screen.
        countDownTimer.restartTimer(SESSION_TIMEOUT_MILLIS, this);
    }

    @Override
    protected void onDestroy() {
        // The countdown is stopped before the superclass tears the screen down, since this screen
        // would show the time-out alert.
        countDownTimer.stopTimer();
        super.onDestroy();
    }

    /**
     * Called on the timer's thread; the message and navigation run on the UI thread.
     */
    @Override
    public void onTimerFinish() {
        runOnUiThread(() -> {
            // There is no alert when Utility.isActivityNotFinishing reports false for this screen.
            if (!Utility.isActivityNotFinishing(this)) {
                return;
            }
            Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.transaction_time_out_msg1),
                    $InternalALPlugin.getStringNoDefaultValue(this, R.string.transaction_time_out_msg1_title), (dialog, which) -> {
                        dialog.dismiss();
                        // The dashboard is opened before this screen finishes, so the flow does
                        // not land on whatever lies below it.
                        FirstFuelApplication.getInstance().navigateToDashBoardScreen();
                        finish();
                    });
        });
    }
}
