/*
 * Offers the user a choice to turn on fingerprint (touch ID) sign-in or skip it, saves that choice
 * in PreferenceUtil, and then moves on to the next screen. onCreate binds the views and then reads
 * the launch flags from the intent extras. onClick uses those flags to choose the next step: the
 * add-payment-card screen, the giropay setup screen, a provisioning request, or, when the screen
 * was not opened from PIN entry, a RESULT_OK to the caller. The provisioning request answers
 * through the AddProvisionResponseListener callbacks. Each callback closes the progress dialog,
 * and on success it also starts a countdown timer and opens the next giropay step.
 */
package com.obrelia.mplframework.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.features.pinauth.view.MplPinEntryActivity;
import com.obrelia.mplframework.giropay.utils.GiroPayNotificationTimer;
import com.obrelia.mplframework.giropay.view.MplOneStepAwayGiroPayPaymentActivity;
import com.obrelia.mplframework.giropay.view.MplSetupGiroPayPaymentActivity;
import com.obrelia.mplframework.features.pinauth.model.GiroPayCommonResponse;
import com.obrelia.mplframework.network.manager.giropay.AddProvisionDetailsNetworkManager;
import com.obrelia.mplframework.network.manager.giropay.AddProvisionResponseListener;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.Utility;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

import retrofit2.Response;

public class MplSecurityActivity extends MplCoreActivity implements View.OnClickListener, AddProvisionResponseListener {
    public static final String PARENT_NAME = null;
    private MplButton mTouchIdBtn = null;
    private MplTextView mPinEntryBtn = null;
    /**
     * Each flag stays false unless its extra is present. onClick reads the flags to choose a
     * branch, and several are passed on in the extras of the add-payment-card intent.
     */
    private boolean fromPinEntry;
    private boolean mFromProfileScreen;
    private boolean mFromAccountScreen;
    private boolean isFirstTime;
    private boolean isFromGiroCard;
    private boolean fromDashBoard;
    /**
     * A non-empty value sends a giropay flow that came from PIN entry to the provisioning request
     * instead of the setup screen.
     */
    private String logPayId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utility.darkenStatusBar(MplSecurityActivity.this, R.color.notification_status_bar);
        setContentView(R.layout.activity_security_touchid_lyt);
        // Views are bound before the extras are read. initView does not depend on the flags, which
        // are only used when a button is clicked.
        initView();
        getDataFromIntent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen returns to the foreground, the PIN button gets a white background
        // and link-coloured text again.
        mPinEntryBtn.setBackgroundColor(getResources().getColor(R.color.white, null));
        mPinEntryBtn.setTextColor(getResources().getColor(R.color.colorLink, null));
    }

    private void getDataFromIntent() {
        Bundle extras = getIntent().getExtras();
        // Without extras, every flag keeps its default of false and logPayId stays null, so either
        // button ends in the setResult branch.
        if (extras != null) {
            if (extras.containsKey("from_pin_entry")) {
                fromPinEntry = extras.getBoolean("from_pin_entry");
            }
            if (extras.containsKey("FROM_DASHBOARD")) {
                fromDashBoard = extras.getBoolean("FROM_DASHBOARD");
            }
            if (extras.containsKey("FROM_PROFILE_SCREEN")) {
                mFromProfileScreen = extras.getBoolean("FROM_PROFILE_SCREEN", false);
            }
            if (extras.containsKey("from_account_screen")) {
                mFromAccountScreen = extras.getBoolean("from_account_screen", false);
            }
            if (extras.containsKey("First_card")){
                isFirstTime = extras.getBoolean("First_card",false);
            }
            if(extras.containsKey("girocard")){
                isFromGiroCard = extras.getBoolean("girocard",false);
            }
            if(extras.containsKey("")){
                logPayId = extras.getString("","");
            }
        }
    }

    private void initView() {
        MplTextView textView_header = (MplTextView) findViewById(R.id.header_text);
        MplTextView textView_message = (MplTextView) findViewById(R.id.security_touchid_desc);
        ImageView imgView = (ImageView) findViewById(R.id.security_touchid_bkg_img);
        mTouchIdBtn = (MplButton) findViewById(R.id.security_touchid_btn);
        // A null transformation method shows the button text exactly as set, dropping any
        // transformation such as all-caps.
        mTouchIdBtn.setTransformationMethod(null);
        TextView skipBtn = (TextView) findViewById(R.id.header_right_txt);
        mPinEntryBtn = (MplTextView) findViewById(R.id.security_pincode_btn);
        MplTextView touchIdTitle = (MplTextView) findViewById(R.id.security_touchid_title);
        mPinEntryBtn.setTransformationMethod(null);
        // All three views share this activity as their listener, and onClick tells them apart by
        // view id.
        skipBtn.setOnClickListener(this);
        mTouchIdBtn.setOnClickListener(this);
        mPinEntryBtn.setOnClickListener(this);

        skipBtn.setVisibility(View.VISIBLE);
        skipBtn.setText($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.paypal_header_skip_text));
        skipBtn.setTextColor(ContextCompat.getColor(this, R.color.cancel_text_button_blue));
        textView_header.setText($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.reg_form_fingerprint));
        touchIdTitle.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.security_touchid_finger_title));
        textView_message.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.security_touchid_desc));
        imgView.setVisibility(View.VISIBLE);
        imgView.setImageResource(R.drawable.app_touch_id_enhance);

        mPinEntryBtn.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.security_touchid_btn) {
            // Opting in sets three touch ID preference flags to true. The skip branch below writes
            // only the first two, to false, and also writes app_touch_id_pref.
            PreferenceUtil.instance().saveBooleanParam("touch_id_user_pref_key", true);
            PreferenceUtil.instance().saveBooleanParam("touch_id_user_pref_key_for_cards", true);
            PreferenceUtil.instance().saveBooleanParam("TOUCH_ID_USER_CARD", true);
            // From PIN entry the flow continues to a payment setup screen. Otherwise the screen
            // only reports RESULT_OK to the activity that started it.
            if (fromPinEntry) {
                if (isFromGiroCard) {
                    // A non-empty logPayId switches to the provisioning request. The early return
                    // skips the finish below, so the activity stays open until a listener callback
                    // arrives.
                    if(logPayId!=null && !TextUtils.isEmpty(logPayId)){
                        callAddProvisionApi();
                        return;
                    }else{
                        startActivity(new Intent(MplSecurityActivity.this, MplSetupGiroPayPaymentActivity.class));
                    }
                }else {
                    Intent addPaymentCard = new Intent(MplSecurityActivity.this, MplAddPaymentCardActivity.class);
                    // On this path the intent carries continue_btn=true, which the skip branch
                    // does not send. The skip branch sends FROM_DASHBOARD instead.
                    addPaymentCard.putExtra("continue_btn",true);
                    addPaymentCard.putExtra("First_card",isFirstTime);
                    addPaymentCard.putExtra("from_pin_entry", fromPinEntry);
                    addPaymentCard.putExtra("from_account_screen", mFromAccountScreen);
                    addPaymentCard.putExtra("FROM_PROFILE_SCREEN", mFromProfileScreen);
                    addPaymentCard.putExtra("FROM_SECURITY_PAGE",true);
                    startActivity(addPaymentCard);
                    finish();
                }
            }else {
                setResult(Activity.RESULT_OK);
            }

            // Skipped on the provisioning path, which finishes once its response has opened the
            // next screen.
            finish();
            // The fade animations replace the default transition for this finish.
            overridePendingTransition(R.anim.fade_in_main, R.anim.fade_out_main);

        } else if (v.getId() == R.id.security_pincode_btn) {
            // Opens the PIN screen without finishing, so this screen stays on the back stack
            // beneath it. source_screen carries this class's simple name.
            Intent touchWelcomeIntent = new Intent(MplSecurityActivity.this, MplPinEntryActivity.class);
            touchWelcomeIntent.putExtra("isSessionTimedOut", false);
            touchWelcomeIntent.putExtra("source_screen", MplSecurityActivity.class.getSimpleName());
            startActivity(touchWelcomeIntent);
        } else if (v.getId() == R.id.header_right_txt) {
            // Skipping stores 2 in app_touch_id_pref and turns off both touch ID flags, then
            // follows the same routing as the opt-in branch.
            PreferenceUtil.instance().saveIntParam("app_touch_id_pref", 2);
            PreferenceUtil.instance().saveBooleanParam("touch_id_user_pref_key", false);
            PreferenceUtil.instance().saveBooleanParam("touch_id_user_pref_key_for_cards", false);
            if (fromPinEntry) {
                if (isFromGiroCard) {
                    // As in the opt-in branch, a non-empty logPayId means a provisioning request
                    // and an early return.
                    if(logPayId!=null && !TextUtils.isEmpty(logPayId)){
                        callAddProvisionApi();
                        return;
                    }else{
                        startActivity(new Intent(MplSecurityActivity.this, MplSetupGiroPayPaymentActivity.class));
                    }
                }else{
                    Intent addPaymentCard = new Intent(MplSecurityActivity.this, MplAddPaymentCardActivity.class);
                    addPaymentCard.putExtra("First_card",isFirstTime);
                    addPaymentCard.putExtra("from_pin_entry", fromPinEntry);
                    addPaymentCard.putExtra("FROM_DASHBOARD", fromDashBoard);
                    addPaymentCard.putExtra("FROM_PROFILE_SCREEN", mFromProfileScreen);
                    addPaymentCard.putExtra("from_account_screen", mFromAccountScreen);
                    addPaymentCard.putExtra("FROM_SECURITY_PAGE",true);
                    startActivity(addPaymentCard);
                }


            }else {
                setResult(Activity.RESULT_OK);
            }


            // This finish also covers the add-payment-card and giropay setup cases, which have
            // already started their next screen above.
            finish();
            overridePendingTransition(R.anim.fade_in_main, R.anim.fade_out_main);
        }
    }

    @Override
    protected void attachBaseContext(Context context) {
        // Every base context is passed through $InternalALPlugin.wrap before the activity receives
        // it.
        super.attachBaseContext($InternalALPlugin.wrap(context));
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // Each view creation is first reported to $InternalALPlugin, and the view that is returned
        // still comes from the default implementation.
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }

    private void callAddProvisionApi() {
        // The user id and auth token are read from preferences on every call. They are passed to
        // the network manager with this activity as the listener.
        String mUserID = PreferenceUtil.instance().getStringParam("USER_ID");
        String authToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        // When offline, only an alert is shown and no request is made. The screen stays open, so a
        // button can be tapped again.
        if (!Utility.isNetworkAvailable(this)) {
            String msg = $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2);
            Utility.showAlertMessage(this, msg);
        } else {
            // The dialog opened here is closed by whichever of the three callbacks runs.
            Utility.showProgressDialog(this);
            AddProvisionDetailsNetworkManager.addProvisionApi(this, mUserID, authToken, this);
        }
    }

    @Override
    public void onAddProvisionResponse(Response<GiroPayCommonResponse> provisionResponse) {
        Utility.hideProgressDialog();
        // A null response or body leaves the activity open, with the dialog already hidden.
        if(provisionResponse!=null && provisionResponse.body()!=null){
            String deepLink;
           // A missing deep link becomes an empty string, so the timer and the next screen get a
           // non-null value.
           if(provisionResponse.body().getResponseData().getGiropay().getDeepLink()!=null){
               deepLink = provisionResponse.body().getResponseData().getGiropay().getDeepLink();
           }else {
               deepLink = "";
           }

            // Any exception while setting up or starting the timer stops it, and navigation
            // continues anyway.
            try {
                    GiroPayNotificationTimer.Companion.getInstance().initCountdownTimer(this, deepLink);
                    GiroPayNotificationTimer.Companion.getInstance().startCountDownTimer();
            } catch (Exception e) {
                GiroPayNotificationTimer.Companion.getInstance().onCountDownTimerStop();
            }


            // The provision id is written to preferences before the next screen is started.
            PreferenceUtil.instance().saveStringParam("giropay_provision_id",provisionResponse.body().getResponseData().getProvisionId());
            Intent moveIntent = new Intent(this, MplOneStepAwayGiroPayPaymentActivity.class);
            moveIntent.putExtra("giroPayDeeplink",deepLink);
            moveIntent.putExtra("call_required",false);
            startActivity(moveIntent);
            // Finishing removes this screen from the back stack once the next giropay step has
            // been opened.
            finish();
        }
    }

    @Override
    public void onAddProvisionErrorResponse(Response<GiroPayCommonResponse> errorResponse) {
        // After an error response or a failure, this screen stays open behind the alert, so either
        // button can be tapped again.
        Utility.hideProgressDialog();
        Utility.handleErrorResponse(this, errorResponse);
    }

    @Override
    public void onAddProvisionFailure(Throwable throwable) {
        Utility.hideProgressDialog();
        Utility.showNetworkFailureAlertMessage(this);
    }

}
