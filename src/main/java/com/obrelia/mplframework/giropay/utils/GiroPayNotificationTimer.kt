package com.obrelia.mplframework.giropay.utils

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import androidx.core.app.NotificationCompat
import com.sydalio.android.`$InternalALPlugin`
import com.obrelia.mpl.common.config.ConfigManager
import com.obrelia.mplframework.R
import com.obrelia.mplframework.giropay.view.MplOneStepAwayGiroPayPaymentActivity
import com.obrelia.mplframework.utils.AppConfigConstants
import com.obrelia.mplframework.utils.AppFlagHolder

/**
 * Counts down the GiroPay onboarding session that starts when the provision request hands back the
 * bank's deep link. Once framework.giropayOnboardingCallbackTimeout1 seconds have passed, a
 * notification reminds the user to finish at the bank and opens the one-step-away screen with the
 * link again; after framework.giropayOnboardingCallbackTimeout2 seconds the session counts as timed
 * out, which the one-step-away screen reads before it opens the bank page.
 */
class GiroPayNotificationTimer private constructor() {

    private var countDownTimer: CountDownTimer? = null
    private var context: Context? = null
    private var deepLink: String = ""
    /**
     * This ensures at most one reminder per session; initCountdownTimer resets it.
     */
    private var reminderShown = false

    /**
     * Sets up a new session for the given deep link, dropping any countdown still running; the
     * timeout flag is cleared, since the new session has not run out.
     */
    fun initCountdownTimer(activity: Activity, deepLink: String?) {
        // Any earlier countdown is cancelled first, so two sessions never run side by side.
        onCountDownTimerStop()
        context = activity.applicationContext
        this.deepLink = deepLink ?: ""
        reminderShown = false
        AppFlagHolder.getInstance().isGiroPaySessionTimeout = false
        // The config values are seconds. With the defaults, the session lasts 1800 s = 1,800,000
        // ms, and the reminder comes at 1500 s = 1,500,000 ms elapsed, five minutes before the
        // end.
        val sessionMillis = ConfigManager.getLong(FRAMEWORK, AppConfigConstants.GIRO_PAY_SESSION_TIMEOUT,
            DEFAULT_SESSION_SECONDS) * 1000L
        val reminderMillis = ConfigManager.getLong(FRAMEWORK, AppConfigConstants.GIRO_PAY_NOTIFICATION_INTERVAL,
            DEFAULT_REMINDER_SECONDS) * 1000L
        countDownTimer = object : CountDownTimer(sessionMillis, TICK_MILLIS) {
            override fun onTick(millisUntilFinished: Long) {
                // Elapsed time is sessionMillis - millisUntilFinished, checked once a second. A
                // reminder interval not shorter than the session never shows a reminder, since the
                // last moment goes to onFinish, not onTick.
                if (!reminderShown && sessionMillis - millisUntilFinished >= reminderMillis) {
                    reminderShown = true
                    showReminder()
                }
            }

            override fun onFinish() {
                AppFlagHolder.getInstance().isGiroPaySessionTimeout = true
                // The timeout flag stays set until the next initCountdownTimer.
                countDownTimer = null
            }
        }
    }

    fun startCountDownTimer() {
        // This does nothing before initCountdownTimer or after the session ran out, since the
        // timer is null then.
        countDownTimer?.start()
    }

    /**
     * Stops the countdown without marking the session as timed out.
     */
    fun onCountDownTimerStop() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun showReminder() {
        // There is no context before the first initCountdownTimer.
        val appContext = context ?: return
        val intent = Intent(appContext, MplOneStepAwayGiroPayPaymentActivity::class.java)
        intent.putExtra("giroPayDeeplink", deepLink)
        // NEW_TASK allows the start from the application context. CLEAR_TOP reuses an open
        // one-step-away screen and closes the activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // UPDATE_CURRENT makes a later reminder's link replace the extra of the pending intent
        // with the same request code.
        val pendingIntent = PendingIntent.getActivity(appContext, NOTIFICATION_ID, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val channelId = `$InternalALPlugin`.getStringNoDefaultValue(appContext, R.string.notification_channel_id)
        val manager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel with an existing id does not duplicate it, so this can run for every
        // reminder.
        manager.createNotificationChannel(NotificationChannel(channelId,
            `$InternalALPlugin`.getStringNoDefaultValue(appContext, R.string.notification_name),
            NotificationManager.IMPORTANCE_DEFAULT))
        val notification = NotificationCompat.Builder(appContext, channelId)
            .setSmallIcon(R.drawable.ic_launcher)
            .setContentTitle(`$InternalALPlugin`.getStringNoDefaultValue(appContext, R.string.giro_pay_reminder_title))
            .setContentText(`$InternalALPlugin`.getStringNoDefaultValue(appContext, R.string.giro_pay_reminder_text))
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        // The fixed id makes a new reminder replace an earlier one rather than stack.
        manager.notify(NOTIFICATION_ID, notification)
    }

    companion object {
        private const val FRAMEWORK = "framework"
        private const val DEFAULT_SESSION_SECONDS = 1800L
        private const val DEFAULT_REMINDER_SECONDS = 1500L
        private const val TICK_MILLIS = 1000L
        private const val NOTIFICATION_ID = 4711

        /**
         * There is one timer for the whole app, so the session outlives the screen that started
         * it.
         */
        private var instance: GiroPayNotificationTimer? = null

        fun getInstance(): GiroPayNotificationTimer? {
            if (instance == null) {
                instance = GiroPayNotificationTimer()
            }
            return instance
        }
    }
}
