/*
 * Shows a waiting screen while a fuel pump payment is authorized, then moves on to the fuelling
 * counter, a failure screen or a timeout dialog. onCreate builds the views, reads intent extras
 * into the flags mIsFromGCOFlow and isFromPayInside, and sends analytics events. It then either
 * schedules a pay-inside jump or opens a web socket on a background thread, and starts a
 * four-minute timer. Results arrive from outside through setAuthStatus and
 * showTransactionFailureUI, which post or launch the next screen. Nearly every navigation first
 * checks that the application's package name equals this activity's.
 */
package com.obrelia.mplframework.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mpl.analytics.AnalyticsTracker;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.enums.FuellingStatus;
import com.obrelia.mplframework.network.manager.mobileevent.MobileEventsNetworkManager;
import com.obrelia.mplframework.utils.CommonUtils;
import com.obrelia.mplframework.utils.DialogUtils;
import com.obrelia.mplframework.utils.NotificationCountDownTimer;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.Utility;
import com.obrelia.mplframework.views.MplTextView;
import com.pridalia.sdk.android.mwiseevents.models.EventDataList;

import java.io.IOException;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class MplAuthorizationActivity extends MplCoreActivity implements View.OnClickListener {

    /**
     * Status line under the loader; initView picks its text by payment type and setAuthStatus may
     * replace it with the authorized amount.
     */
    private MplTextView mAuthStatusView;
    private MplTextView mselectedPumpNumberTextView;
    /**
     * Set from the "From Guest Checkout Flow" extra and false otherwise; picks which web socket
     * connects and is forwarded to every next screen.
     */
    private boolean mIsFromGCOFlow;
    /**
     * When true, getPumpAuthInfo skips the web socket and navigates to the counter screen after a
     * fixed delay.
     */
    private boolean isFromPayInside;
    /**
     * The only reference to this runnable is the removeCallbacks in onClick.
     */
    private final Runnable runnable = () -> {
        if (FirstFuelApplication.getInstance().getPackageName() != null
                && FirstFuelApplication.getInstance().getPackageName().equals(getPackageName())) {
            Intent authorizationIntent = new Intent(MplAuthorizationActivity.this, MplFuelingCounterActivity.class);
            startActivity(authorizationIntent);
            overridePendingTransition(R.anim.fade_in_main, R.anim.fade_out_main);
        }
    };

    /**
     * Replaced on each setAuthStatus call with a non-empty amount, so removeCallback can cancel
     * only the latest post.
     */
    private Runnable counterRunnable;
    private CountDownTimer mCountDownTimer;
    private MplTextView mHeaderText = null;
    /**
     * Created while the activity is constructed on the main thread, so work posted here runs on
     * the UI thread even when the caller is a socket thread.
     */
    private final Handler handler = new Handler();
    private TextView mAuthHeaderTextView;
    private TextView mAuthSubHeaderTextView;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authorization_lyt);
        // Only for Bene with a Bancontact or iDEAL payment type, compared ignoring case; a null
        // payment type skips the stop.
        if (Utility.isProductTypeBene() && FirstFuelApplication.getInstance().getPaymentType() != null &&
                (FirstFuelApplication.getInstance().getPaymentType().equalsIgnoreCase($InternalALPlugin.getStringNoDefaultValue(this,R.string.ct_bancontact))
                || FirstFuelApplication.getInstance().getPaymentType().equalsIgnoreCase($InternalALPlugin.getStringNoDefaultValue(this,R.string.ct_ideal))))   {
            NotificationCountDownTimer.getInstance().onCountDownTimerStop();
        }
        // Must run before getIntentData, which writes into the pump number and header views
        // assigned here.
        initView();
        MobileEventsNetworkManager.get().trackEvents("Mwise_F_Pleasewait", this, CommonUtils.getEventList());
        AnalyticsTracker.get().pymtAuthorizingScreen();
        getIntentData();
        if (mIsFromGCOFlow) {
            AnalyticsTracker.get().gcoLaunchPleaseWait();
        }
        // Bene alone gets an extra event carrying site id (only when pump info and its location id
        // exist), pump number and pre-authorized amount read from preferences.
        if(Utility.isProductTypeBene()){
            List<EventDataList> eventList = CommonUtils.getEventList();
            if (FirstFuelApplication.getPumpInfo()!=null && FirstFuelApplication.getPumpInfo().getLocationId()!= null){
                eventList.add(new EventDataList("siteId",FirstFuelApplication.getPumpInfo().getLocationId()));
            }
            eventList.add(new EventDataList("PumpNumber",PreferenceUtil.getInstance(this).getStringParam("PUMP_NUMBER")));
            eventList.add(new EventDataList("preAuthAmount",PreferenceUtil.getInstance(this).getStringParam("PREAUTH")));
            CommonUtils.updateMWise(this,"PumpSelectionPreAuthorizePayment",eventList);
        }
        // Runs after getIntentData because both of its branches depend on the flags read from the
        // extras.
        getPumpAuthInfo();
        // 1000 * 60 * 4 = 240,000 ms, four minutes; ticks every 1000 ms but onTick does nothing.
        int authorizationTimer = 1000 * 60 * 4;
        mCountDownTimer = new CountDownTimer(authorizationTimer, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // On expiry the socket is closed before the timeout dialog appears, and that
                // dialog's OK button finishes the activity.
                FirstFuelApplication.getInstance().closeWebSocketConnection(true);
                // The first string goes in as the dialog message and the second as its header,
                // matching showTimeOutAlert's parameter order.
                showTimeOutAlert(MplAuthorizationActivity.this, $InternalALPlugin.getStringNoDefaultValue(MplAuthorizationActivity.this,R.string.qr_time_out),$InternalALPlugin.getStringNoDefaultValue(MplAuthorizationActivity.this,R.string.request_timeout));
            }
        };
        mCountDownTimer.start();
    }

    /**
     * Back presses are ignored, so the screen is left only through a result, a timeout, a click or
     * pay-inside navigation.
     */
    @Override
    public void onBackPressed() {
        //Do nothing
    }

    private void connectWebSocket() {
        // Connects only while the saved fuel status equals INIT ignoring case; the connection
        // itself runs on a new thread so the UI thread is not blocked.
        if ((PreferenceUtil.getInstance(this).getStringParam("FUEL_STATUS")).equalsIgnoreCase(FuellingStatus.INIT.toString())) {
            new Thread(() -> {
                if (mIsFromGCOFlow) {
                    FirstFuelApplication.getInstance().connectGCOWebSocket();
                }else{
                    FirstFuelApplication.getInstance().connectWebSocket();
                }
            }).start();
        }
    }

    /**
     * Keys that are absent leave the fields at their defaults, so both flags stay false when there
     * are no extras.
     */
    private void getIntentData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("PUMP_NUMBER")) {
                mselectedPumpNumberTextView.setText(extras.getString("PUMP_NUMBER"));
            }
            if (extras.containsKey("station_name")) {
                // This station name is overwritten in getPumpAuthInfo whenever pump info is
                // available.
                mHeaderText.setText(extras.getString("station_name"));
            }
            if(extras.containsKey("IS_FROM_PAYINSIDE")){
                isFromPayInside = extras.getBoolean("IS_FROM_PAYINSIDE");
            }
            if (extras.containsKey("From Guest Checkout Flow")) {
                mIsFromGCOFlow = extras.getBoolean("From Guest Checkout Flow",false);
            }
        }
    }

    private void getPumpAuthInfo() {
        if(isFromPayInside){
            payInSideNavigation();
        }
        else {
            if (FirstFuelApplication.getPumpInfo() != null) {
                mHeaderText.setText(FirstFuelApplication.getPumpInfo().getSiteName());
            }
            String pumpNumber = PreferenceUtil.getInstance(this).getStringParam("PUMP_NUMBER");
            mselectedPumpNumberTextView.setText(pumpNumber);
            // Stores the flow flag before the connection thread starts, so anything reading this
            // preference afterwards sees the current flow.
            PreferenceUtil.getInstance(this).saveBooleanParam("AUTHORIZE_GCO_WEBSOCKET",mIsFromGCOFlow);
            connectWebSocket();
        }
    }


    /**
     * No negative button is set; an empty header is passed as null rather than as an empty string.
     */
    private void showTimeOutErrorMessageWithZeroAmount(String mErrorMessage, String mHeaderMessage) {
        DialogInterface.OnClickListener positiveButtonsClickListener = (dialog, which) -> {
            // In the guest checkout flow OK reopens the base screen with the flag set; in every
            // case the activity then finishes.
            if (mIsFromGCOFlow) {
                if (FirstFuelApplication.getInstance().getPackageName() != null
                        && FirstFuelApplication.getInstance().getPackageName().equals(getPackageName())) {
                    Intent baseIntent = new Intent(MplAuthorizationActivity.this, MplBaseActivity.class);
                    baseIntent.putExtra("From Guest Checkout Flow", mIsFromGCOFlow);
                    startActivity(baseIntent);
                }
            }
            finish();
        };
        DialogInterface.OnClickListener negativeButtonsClickListener = null;
        String mPositiveText = $InternalALPlugin.getStringNoDefaultValue(this, R.string.global_ok_btn_txt);
        DialogUtils.showAlert(this, TextUtils.isEmpty(mHeaderMessage) ? null : mHeaderMessage, mErrorMessage, mPositiveText, positiveButtonsClickListener, null, negativeButtonsClickListener,R.style.alertDialogThemeCustom );
    }

    private void initView() {
        Utility.darkenStatusBar(this, R.color.notification_status_bar);
        mHeaderText = findViewById(R.id.header_text);
        mselectedPumpNumberTextView = findViewById(R.id.authorization_selected_pump_number);
        mAuthStatusView = findViewById(R.id.authorising_text);
        RelativeLayout dontLiftPumpNozzleLayout = findViewById(R.id.dont_lift_pump_nozzle_layout);
        TextView dontLiftNozzleTitleText = findViewById(R.id.dont_lift_nozzle_title_text);

        GifImageView authorizationGifLoaderView = findViewById(R.id.authorization_gif_loader_web_view);

        // UK, Norway, Germany and Bene use the location loader and hide the GIF, with the nozzle
        // warning hidden only for Bene; product type 2 shows the GIF; anything else shows the
        // pay-outside loader.
        if (Utility.isProductTypeUk() || Utility.isProductTypeNorway() || Utility.isProductTypeGermany() || Utility.isProductTypeBene()){
            findViewById(R.id.location_loader_anim).setVisibility(View.VISIBLE);
            authorizationGifLoaderView.setVisibility(View.GONE);
            dontLiftPumpNozzleLayout.setVisibility(Utility.isProductTypeBene() ? View.GONE : View.VISIBLE);
            dontLiftNozzleTitleText.setText($InternalALPlugin.getStringNoDefaultValue(this,R.string.dont_lift_nozzle_title));
        } else if (Utility.isProductType2()) {
            authorizationGifLoaderView.setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.pay_outside_location_loader).setVisibility(View.VISIBLE);
        }
        mAuthHeaderTextView = findViewById(R.id.authorising_please_wait_text);
        mAuthSubHeaderTextView = findViewById(R.id.authorising_sub_desc_text);
        mAuthHeaderTextView.setVisibility(View.VISIBLE);
        mAuthSubHeaderTextView.setVisibility(View.VISIBLE);
        // Same payment type test as in onCreate but for every product type, choosing the
        // alternative authorization text for those two methods.
        if(FirstFuelApplication.getInstance().getPaymentType() != null &&
                (FirstFuelApplication.getInstance().getPaymentType().equalsIgnoreCase($InternalALPlugin.getStringNoDefaultValue(this,R.string.ct_bancontact))
                        || FirstFuelApplication.getInstance().getPaymentType().equalsIgnoreCase($InternalALPlugin.getStringNoDefaultValue(this,R.string.ct_ideal)))){
            mAuthStatusView.setText($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.lpm_payment_authorization_text));
        }else{
            mAuthStatusView.setText($InternalALPlugin.getStringNoDefaultValue(this,R.string.authorizing_loader_below_txt));
        }
        // getDimension already returns pixels, so using COMPLEX_UNIT_PX keeps the size from being
        // scaled a second time.
        mAuthStatusView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_20sp));
    }

    /**
     * Called from outside this class; the transition and finish run even when the package check
     * fails and no failure screen starts.
     */
    public void showTransactionFailureUI() throws IOException {
        if(FirstFuelApplication.getInstance().getPackageName()!=null && FirstFuelApplication.getInstance().getPackageName().equals(getPackageName())) {
            Intent successIntent = new Intent(MplAuthorizationActivity.this, MplTransactionFailureActivity.class);
            successIntent.putExtra("From Guest Checkout Flow", mIsFromGCOFlow);
            startActivity(successIntent);
        }
        overridePendingTransition(R.anim.fade_in_main, R.anim.fade_out_main);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The receiver is registered on every resume; nothing here unregisters it.
        FirstFuelApplication.getInstance().registerNetworkReceiver();
    }

    /**
     * An empty or null amount closes the socket with false and leaves this screen showing;
     * otherwise the next step is posted to the UI thread.
     */
    public void setAuthStatus(final String preAuthAmount, final String pumpTimeOut, final String globalTx) {
        if(!TextUtils.isEmpty(preAuthAmount)) {
            counterRunnable = () -> {
                try {
                    // UK, Norway, Germany and Bene go to the counter screen in a new task; other
                    // products stay here and show, for example, the proceed text formatted with an
                    // amount such as "20.00".
                    if(FirstFuelApplication.getInstance().getPackageName() != null && FirstFuelApplication.getInstance().getPackageName().equals(getPackageName()) && (Utility.isProductTypeUk()||Utility.isProductTypeNorway()|| Utility.isProductTypeGermany() || Utility.isProductTypeBene())) {
                        Intent counterIntent = new Intent(MplAuthorizationActivity.this, MplFuelingCounterActivity.class);
                        counterIntent.putExtra("PreAuthAmount", preAuthAmount);
                        counterIntent.putExtra("PumpTimeOut", pumpTimeOut);
                        counterIntent.putExtra("globalTx", globalTx);
                        counterIntent.putExtra("From Guest Checkout Flow", mIsFromGCOFlow);
                        counterIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(counterIntent);
                        finish();
                        overridePendingTransition(R.anim.fade_in_main, R.anim.fade_out_main);
                    } else {
                        mAuthHeaderTextView.setText($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.payment_authorized_));
                        mAuthSubHeaderTextView.setVisibility(View.INVISIBLE);
                        mAuthStatusView.setText(String.format($InternalALPlugin.getStringNoDefaultValue(MplAuthorizationActivity.this, R.string.proceed_fuel_pump_txt),preAuthAmount));
                    }
                }
                catch (Exception exe) {
                    mAuthHeaderTextView.setText($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.payment_authorized_));
                    mAuthSubHeaderTextView.setVisibility(View.INVISIBLE);
                    mAuthStatusView.setText(String.format($InternalALPlugin.getStringNoDefaultValue(MplAuthorizationActivity.this, R.string.proceed_fuel_pump_txt),preAuthAmount));
                }

            };
            handler.post(counterRunnable);
        }else {
            FirstFuelApplication.getInstance().closeWebSocketConnection(false);
        }
    }

    /**
     * Cancels only a post that has not yet run; a runnable already executing or a screen already
     * started is not undone.
     */
    public void removeCallback(){
        if(counterRunnable !=null){
            handler.removeCallbacks(counterRunnable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from showing the timeout dialog after the activity is
        // destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // Gives each view creation to $InternalALPlugin first, ignores its return value, then
        // inflates normally.
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public void onClick(View v) {
        // Any click cancels the pending runnable and returns to the base screen, finishing this
        // activity even when the package check fails.
        handler.removeCallbacks(runnable);
        if(FirstFuelApplication.getInstance().getPackageName()!= null && FirstFuelApplication.getInstance().getPackageName().equals(getPackageName())) {
            Intent baseIntent = new Intent(MplAuthorizationActivity.this, MplBaseActivity.class);
            startActivity(baseIntent);
        }
        finish();
    }

    private void payInSideNavigation(){
        // This local Handler shadows the field, so removeCallback and onClick cannot cancel the
        // 2000 ms post made here.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            if(FirstFuelApplication.getInstance().getPackageName() != null && FirstFuelApplication.getInstance().getPackageName().equals(getPackageName())) {
                Intent intent1 = new Intent(MplAuthorizationActivity.this, MplFuelingCounterActivity.class);
                // Sends a fixed pump number and station name, and finishes only when the package
                // check passes.
                intent1.putExtra("PUMP_NUMBER", "1");
                intent1.putExtra("station_name", "Sample Station");
                intent1.putExtra("IS_FROM_PAYINSIDE",isFromPayInside);
                intent1.putExtra("From Guest Checkout Flow", mIsFromGCOFlow);
                startActivity(intent1);
                finish();
            }
        }, 2000);
    }

    /**
     * Static entry point used by the timer's anonymous class; forwards the message first and the
     * header second.
     */
    static void showTimeOutAlert(MplAuthorizationActivity context, String mErrorMessage, String mHeaderMessage) {
        context.showTimeOutErrorMessageWithZeroAmount(mErrorMessage, mHeaderMessage);
    }
}
