/*
 * Confirms a finished step and decides where "continue" leads. onCreate copies the caller's
 * source_screen and flags into fields, and initUI picks the title and message from source_screen.
 * onContinue is reached by both the button and back, and routes on those same fields. It can go on
 * to locating the site, return to the caller with RESULT_OK, or open the dashboard.
 */
package com.obrelia.mplframework.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.fuelfinder.view.activity.MplFuelStationDetailsActivity;
import com.obrelia.mplframework.listeners.OnSingleClickListener;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.Utility;

/**
 * The "done" screen after a step the user completed: a payment method added (card, PayPal, local
 * payment method), a loyalty card added, location services turned on, a station saved or the
 * e-mail preferences saved. The caller names itself in "source_screen"; the message and where
 * "continue" leads depend on it and on the caller's flags.
 */
public class MplPayPalSuccessfullyActivity extends MplCoreActivity implements View.OnClickListener {

    /**
     * Holds the caller's simple class name, which is compared with the four class names in initUI
     * and onContinue.
     */
    private String mSourceScreen;
    private boolean mFromDashboard, mFromAccountScreen, mFromProfileScreen, mFromPaymentSummary, mFromGCOFlow;
    /**
     * Defaults to 0 when the caller sends none. A value of 1 continues the fuelling start after
     * location services; any value above 1 returns to the caller.
     */
    private int mInitiatedFlowType;

    /**
     * Opened for a local payment method added from the account screen.
     */
    public static Intent getIntent(Context context, boolean firstCard, boolean fromDashboard, boolean fromAccountScreen,
                                   boolean fromProfileScreen, boolean fromPinEntry, String paymentType, String sourceScreen) {
        // Puts the card, origin and payment-type values. The other flags onCreate reads are not
        // set here, so they default to false or 0.
        Intent intent = new Intent(context, MplPayPalSuccessfullyActivity.class);
        intent.putExtra("First_card", firstCard);
        intent.putExtra("FROM_DASHBOARD", fromDashboard);
        intent.putExtra("from_account_screen", fromAccountScreen);
        intent.putExtra("FROM_PROFILE_SCREEN", fromProfileScreen);
        intent.putExtra("from_pin_entry", fromPinEntry);
        intent.putExtra("paytype", paymentType);
        intent.putExtra("source_screen", sourceScreen);
        return intent;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paypal_complete_lyt);
        Intent intent = getIntent();
        // String.valueOf turns a missing extra into the text "null". Every class-name comparison
        // then fails, and the payment texts and the dashboard route apply.
        mSourceScreen = String.valueOf(intent.getStringExtra("source_screen"));
        mFromDashboard = intent.getBooleanExtra("FROM_DASHBOARD", false);
        mFromAccountScreen = intent.getBooleanExtra("from_account_screen", false);
        mFromProfileScreen = intent.getBooleanExtra("FROM_PROFILE_SCREEN", false);
        mFromPaymentSummary = intent.getBooleanExtra("fuel_payment_summery", false);
        mFromGCOFlow = intent.getBooleanExtra("From Guest Checkout Flow", false);
        mInitiatedFlowType = intent.getIntExtra("INITIATED_FLOW_TYPE", 0);
        initUI();
    }

    private void initUI() {
        Utility.darkenStatusBar(this, R.color.notification_status_bar);
        TextView headerText = findViewById(R.id.header_text);
        TextView title = findViewById(R.id.dashboard_greeting_msg);
        TextView message = findViewById(R.id.dashboard_help_msg_social);
        int titleId;
        int messageId;
        // Only the four named callers get their own texts; every other source, including any
        // payment method screen, gets the payment texts.
        if (MplLocationActivity.class.getSimpleName().equals(mSourceScreen)) {
            titleId = R.string.success_location_title;
            messageId = R.string.success_location_msg;
        } else if (MplNectarCardActivity.class.getSimpleName().equals(mSourceScreen)) {
            titleId = R.string.success_loyalty_title;
            messageId = R.string.add_nectar_card_success_txt;
        } else if (MplFuelStationDetailsActivity.class.getSimpleName().equals(mSourceScreen)) {
            titleId = R.string.success_station_title;
            messageId = R.string.success_station_msg;
        } else if (MplEmailPreferenceActivity.class.getSimpleName().equals(mSourceScreen)) {
            titleId = R.string.success_preferences_title;
            messageId = R.string.success_preferences_msg;
        } else {
            titleId = R.string.success_payment_title;
            messageId = R.string.success_payment_msg;
        }
        $InternalALPlugin.setText(headerText, titleId);
        // The header and the large title show the same string.
        $InternalALPlugin.setText(title, titleId);
        $InternalALPlugin.setText(message, messageId);
        TextView continueBtn = findViewById(R.id.paypal_get_started);
        $InternalALPlugin.setText(continueBtn, R.string.continue_btn);
        continueBtn.setOnClickListener(new OnSingleClickListener(this, 1000));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.paypal_get_started) {
            onContinue();
        }
    }

    @Override
    public void onBackPressed() {
        // Back runs the same routing as continue, so pressing it also returns a result or moves
        // on, rather than simply closing.
        onContinue();
    }

    private void onContinue() {
        // Example: source MplLocationActivity with INITIATED_FLOW_TYPE 1 takes this branch. The
        // same source with 2 fails here and returns to the caller through the next branch.
        if (MplLocationActivity.class.getSimpleName().equals(mSourceScreen) && mInitiatedFlowType == 1) {
            // Location services were turned on while starting to fuel: go on locating the site.
            Intent intent = PreferenceUtil.instance().getBooleanParam("IS_GEO_LOCATION_SET")
                    ? new Intent(this, MplLocationIdentifyActivity.class) : MplQRCodeScanActivity.getIntent(this, false);
            // When IS_GEO_LOCATION_SET is on, the site is identified by location; otherwise the
            // user scans the pump's QR code. Either way the guest flag is passed on.
            intent.putExtra("From Guest Checkout Flow", mFromGCOFlow);
            startActivity(intent);
            finish();
        } else if (mFromAccountScreen || mFromPaymentSummary || mFromProfileScreen || mInitiatedFlowType > 1
                || MplFuelStationDetailsActivity.class.getSimpleName().equals(mSourceScreen)
                || MplEmailPreferenceActivity.class.getSimpleName().equals(mSourceScreen)) {
            // Back to the screen that led here, which reloads what changed.
            setResult(RESULT_OK, getIntent());
            // The result data is this screen's own incoming intent, so the caller gets back the
            // extras it sent.
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        } else {
            FirstFuelApplication.getInstance().setDashboardRefresh(true);
            Intent intent = new Intent(this, MplBaseActivity.class);
            // The dashboard's refresh flag is raised first. CLEAR_TOP with SINGLE_TOP brings an
            // existing dashboard to the front and finishes the activities above it, instead of
            // stacking a new copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }
}
