/*
 * Shows the pay-inside cashier screen: it turns the token from the "tokenId" extra into a 512×512
 * QR code on a background thread, and counts five minutes down on a progress bar. When the
 * countdown ends it opens MplPayInsideTransactionCancel and closes itself. The header cancel text
 * stops the timer and closes the screen after an alert. The timer is created in onCreate and
 * cancelled both on cancel and in onDestroy, so its finish step does not start the cancel screen
 * once this screen is closing.
 */
package com.obrelia.mplframework.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.utils.CommonUtils;
import com.obrelia.mplframework.utils.DialogUtils;
import com.obrelia.mplframework.utils.Utility;
import com.google.zxing.BarcodeFormat;

import java.io.IOException;

/*
 * Pay Inside Cashier Screen
 */

public class MplPayInsideCashierActivity extends MplCoreActivity implements View.OnClickListener {

    private String tokenId;
    private MplPayInsideCashierActivity self;
    private ProgressBar mProgressBar;
    private CountDownTimer mCountDownTimer;
    /**
     * Starts as the timer length in milliseconds; each tick overwrites it with whole seconds left,
     * which matches the progress bar's 0–300 range.
     */
    int progressLen = 300000;
    private static final String TAG = "MplPayInsideCashierActivity";

    /**
     * Static accessor the anonymous timer uses to reach the progress bar of its enclosing
     * activity.
     */
    static ProgressBar getProgressBar(MplPayInsideCashierActivity activity) {
        return activity.mProgressBar;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through the plugin before the framework attaches it, so every
        // later use of this activity's context goes through the wrapped one.
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    /**
     * Left empty with no super call, so the system back key does not close this screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        if (id == R.id.header_left_txt) {
            // Stopped first so the timeout cannot open the cancel screen while the alert is
            // showing or after this screen finishes.
            if (null != mCountDownTimer)
                mCountDownTimer.cancel();
            String messages = $InternalALPlugin.getStringNoDefaultValue(this, R.string.transaction_cancelled);
            // OK dismisses the alert, then closes this screen with the same slide-down exit the
            // timeout path uses.
            DialogInterface.OnClickListener listener = (dialog1, which1) -> {
                dialog1.dismiss();
                finish();
                overridePendingTransition(R.anim.no_anim, R.anim.push_down);
            };
            DialogUtils.showAlert(this, null, messages, $InternalALPlugin.getStringNoDefaultValue(this, R.string.ok_btn), listener, null, null,R.style.alertDialogThemeCustom);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utility.makeWindowSecured(this);
        setContentView(R.layout.pay_inside_cashier_lyt);
        if (Utility.isProductTypeGermany()) {
            Utility.darkenStatusBar(this, R.color.notification_status_bar);
        }
        self = this;

        mProgressBar = findViewById(R.id.cashier_counter_progressview);
        final ImageView imageView = findViewById(R.id.qrcode);
        Bundle intentData = getIntent().getExtras();
        // Without extras, tokenId stays null and is still handed to the encoder below.
        if (intentData != null) {
            tokenId = intentData.getString("tokenId");
        }

        TextView tvCancel = findViewById(R.id.header_left_txt);
        tvCancel.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.global_cancel_btn_txt));
        tvCancel.setTextColor(ContextCompat.getColor(this, R.color.cancel_text_button_blue));
        // The cancel text is wired to onClick but starts out invisible.
        tvCancel.setVisibility(View.INVISIBLE);
        tvCancel.setOnClickListener(this);

        $InternalALPlugin.setText((TextView) findViewById(R.id.header_text), R.string.pay_inside_txt);

        // A max of 300 is the 300 000 ms timer in seconds, so a tick with 299 000 ms left sets
        // progress 299 of 300 and the bar drains toward 0.
        mProgressBar.setMax(300);
        progressLen = 300000;
        mCountDownTimer = new CountDownTimer(300000L, 1000L) {

            @Override
            public void onTick(long millisUntilFinished) {
                // The cast applies before the division; 300 000 ms fits in an int, so 120 500 ms
                // left gives 120.
                progressLen = (int) millisUntilFinished / 1000;
                getProgressBar(MplPayInsideCashierActivity.this).setProgress(progressLen);
            }


            @Override
            public void onFinish() {
                // Timeout path: hands off to the cancelled screen and removes this one from the
                // back stack.
                Intent transactionStatus = new Intent(MplPayInsideCashierActivity.this, MplPayInsideTransactionCancel.class);
                startActivity(transactionStatus);
                finish();
                overridePendingTransition(R.anim.no_anim, R.anim.push_down);
            }

        }.start();

        // The QR bitmap is built off the main thread; only setImageBitmap is posted back to the UI
        // thread through self.
        new Thread(() -> {
            try {
                final Bitmap bitmap = CommonUtils.encodeAsBitmap(tokenId, BarcodeFormat.QR_CODE, 512, 512);
                self.runOnUiThread(() -> imageView.setImageBitmap(bitmap));
            } catch (Exception e) {
                AppLog.printLog(TAG, AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
            }
        }).start();
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // Passes each inflated view name to the plugin first, then returns the default inflation
        // result.
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }


    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so a pending finish does not launch the cancel screen
        // from a destroyed activity.
        if (null != mCountDownTimer)
            mCountDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Opens the failure screen with a fade. Unlike the timeout path, it leaves this screen on the
     * back stack.
     */
    public void onTransactionDeclined() throws IOException {
        Intent intent = new Intent(this, MplTransactionFailureActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in_main, R.anim.fade_out_main);
    }
}
