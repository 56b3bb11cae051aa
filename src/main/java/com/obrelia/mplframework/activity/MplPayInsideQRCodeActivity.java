/*
 * Shows the pay-inside QR code step and waits up to four minutes for a token. A caller that
 * delivers the token through onsucess moves the flow to MplPayInsideCashierActivity, passing that
 * token as the "tokenId" extra, but only while isQRCodeGenerating is still set. The end of the 240
 * s timer and the header back button both clear that flag and show a time-out alert whose OK
 * closes the screen. The back button also removes the pending pay-inside callback when that
 * feature flag is on. onDestroy clears the flag and stops the timer.
 */
package com.obrelia.mplframework.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.utils.AppFlagHolder;
import com.obrelia.mplframework.utils.DialogUtils;
import com.obrelia.mplframework.utils.Utility;

import java.io.IOException;

/*
 * Pay Inside QR Code Screen
 */

public class MplPayInsideQRCodeActivity extends MplCoreActivity implements View.OnClickListener {

    private CountDownTimer mCountDownTimer;
    /**
     * Seconds left on the countdown, updated on each tick and writable through setProgressLen;
     * this class only writes it.
     */
    private int progressLen = 100;
    /**
     * Set in onCreate and cleared on back, on timeout, on destroy, and never re-set; onsucess acts only while
     * it is true, so a late token after a timeout or exit is ignored.
     */
    private boolean isQRCodeGenerating = false;
    /**
     * This handler and runnable are only read in onClick, behind a null check on both.
     */
    private Handler mPayInsideHandler;
    private Runnable mPayInsideRunnable;

    /**
     * Static setter for progressLen on a given instance.
     */
    static void setProgressLen(MplPayInsideQRCodeActivity activity, int progressLen1) {
        activity.progressLen = progressLen1;
    }

    /**
     * OK only finishes this screen, with the default exit animation, unlike the back-button alert.
     */
    private void showTimeOutErrorMessageWithZeroAmount(String usererrorMsg, String usererrorTitle) {
        DialogInterface.OnClickListener listener = (dialog, which1) -> finish();
        DialogUtils.showAlert(this, usererrorTitle, usererrorMsg, $InternalALPlugin.getStringNoDefaultValue(this, R.string.ok_btn),listener, null, null,R.style.alertDialogThemeCustom);
    }

    /**
     * Static bridge the anonymous timer uses to show the time-out alert on its enclosing activity.
     */
    static void showTimeOutErrorDialog(MplPayInsideQRCodeActivity activity, String usererrorMsg, String usererrorTitle) {
        activity.showTimeOutErrorMessageWithZeroAmount(usererrorMsg, usererrorTitle);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    /**
     * Empty with no super call, so the system back key is ignored; the header back button is the
     * way out.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.header_back_btn) {
            // The pending callback is only removed when the pay-inside feature flag is on.
            if (AppFlagHolder.getInstance().isPayInsideEnabled()) {
                if (mPayInsideHandler != null && mPayInsideRunnable != null) {
                    mPayInsideHandler.removeCallbacks(mPayInsideRunnable);
                }
            }
            // Cleared before the alert so a token arriving while the alert is open no longer
            // navigates to the cashier screen.
            isQRCodeGenerating = false;
            String statusMessage = $InternalALPlugin.getStringNoDefaultValue(this, R.string.time_out);

            // OK closes the screen with the same slide-down exit the cashier screens use.
            DialogInterface.OnClickListener listener = (dialog1, which1) -> {
                finish();
                overridePendingTransition(R.anim.no_anim, R.anim.push_down);

            };
            DialogUtils.showAlert(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.request_timeout), statusMessage,$InternalALPlugin.getStringNoDefaultValue(this,R.string.ok_btn), listener, null, null,R.style.alertDialogThemeCustom);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_inside_qrcode_lyt);
        if (Utility.isProductTypeUk()) {
            Utility.darkenStatusBar(this, R.color.notification_status_bar);
        }
        ImageButton btnBack = findViewById(R.id.header_back_btn);
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(this);

        TextView header = findViewById(R.id.header_text);
        header.setTextColor(ContextCompat.getColor(this, R.color.info_80));
        $InternalALPlugin.setText(header, R.string.pay_inside_txt);
        // Set before the timer starts so that onsucess can act from the moment the screen is
        // created.
        isQRCodeGenerating = true;

        // Runs 240 000 ms with 1000 ms ticks; with 59 000 ms left, progressLen becomes 59.
        mCountDownTimer = new CountDownTimer(240000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                progressLen = (int) millisUntilFinished / 1000;
            }

            @Override
            public void onFinish() {
                // Cleared before the alert so a late token is ignored once the time-out message is
                // shown.
                isQRCodeGenerating = false;
                showTimeOutErrorDialog(MplPayInsideQRCodeActivity.this, $InternalALPlugin.getStringNoDefaultValue(MplPayInsideQRCodeActivity.this, R.string.qr_time_out),
                        $InternalALPlugin.getStringNoDefaultValue(MplPayInsideQRCodeActivity.this, R.string.transaction_time_out_msg1_title));
            }

        }.start();
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy; cancelling the timer stops onFinish from showing a dialog
        // on a destroyed activity.
        isQRCodeGenerating = false;
        if (null != mCountDownTimer) {
            mCountDownTimer.cancel();
        }

    }

    /**
     * Unlike the cashier screen's version, this one finishes itself before the fade.
     */
    public void onTransactionDeclined() throws IOException {
        Intent intent = new Intent(this, MplTransactionFailureActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.fade_in_main, R.anim.fade_out_main);
    }

    /**
     * finish runs first, then the cashier screen is started with the token; the finishing activity
     * still serves as the context for the Intent.
     */
    public void onsucess(String tokenId) {
        if (isQRCodeGenerating) {
            finish();
            Intent intent = new Intent(MplPayInsideQRCodeActivity.this, MplPayInsideCashierActivity.class);
            intent.putExtra("tokenId", tokenId);
            startActivity(intent);
        }
    }
}
