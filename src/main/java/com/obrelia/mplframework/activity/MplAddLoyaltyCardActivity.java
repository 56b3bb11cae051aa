/*
 * Lets the user type or scan a loyalty card number and registers it with the server in two network
 * steps. A scan is started through activityResultLauncher once camera permission is granted; the
 * scanned text is prefix-rewritten, cut at the first ':' and length-checked before it fills
 * mClubCardEt. Done or Enter first asks for a session token, and a "200" reply supplies the public
 * key that encrypts the card number for the add call. A "201" add reply shows an alert whose OK
 * runs performOperationOnClickOfDoneOrSkipBtn(true), which uses the launch flags read in
 * getDataFromIntent to either return a result to the caller or restart at MplBaseActivity.
 */
package com.obrelia.mplframework.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.listeners.OnSingleClickListener;
import com.obrelia.mplframework.model.card.AddLoyaltyRequest;
import com.obrelia.mplframework.model.card.LoyaltyAccountRequest;
import com.obrelia.mplframework.model.customerdetails.CommonResponse;
import com.obrelia.mplframework.model.customerdetails.CustomerDetails;
import com.obrelia.mplframework.model.customerdetails.CustomerDetailsResponseData;
import com.obrelia.mplframework.model.customerdetails.LoyaltyProgram;
import com.obrelia.mplframework.model.customerdetails.UcAddCardReply;
import com.obrelia.mplframework.model.customerdetails.requests.DataCapture;
import com.adapter.loyalty.model.request.card.DataDynamic;
import com.obrelia.mplframework.model.customerdetails.requests.DeviceData;
import com.obrelia.mplframework.model.customerdetails.requests.DeviceDetails;
import com.obrelia.mplframework.network.manager.loyalty.AddLoyaltyCardResponseListener;
import com.obrelia.mplframework.network.manager.loyalty.LoyaltyCardSessionResponseListener;
import com.obrelia.mplframework.network.manager.loyalty.LoyaltyNetworkManager;
import com.obrelia.mplframework.utils.CommonUtils;
import com.obrelia.mplframework.utils.DialogUtils;
import com.obrelia.mplframework.utils.GsonUtil;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.Utility;
import com.obrelia.mplframework.views.MplTextView;
import com.google.android.gms.vision.barcode.Barcode;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Response;

/**
 * This class will have add loyalty screen content and logics.
 * Have option to scan loyalty card or text box.
 * Implemented screen UI and business code.
 */

public class MplAddLoyaltyCardActivity extends MplCoreActivity implements View.OnClickListener,
        TextView.OnEditorActionListener, TextWatcher, AddLoyaltyCardResponseListener, LoyaltyCardSessionResponseListener{

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult;
     * any other code falls into the denial branch there.
     */
    private static final int CAMERA_PERMISSION = 100;
    private TextView mHeaderSkipBtn;
    private EditText mClubCardEt;
    private TextView mHeaderCancelBtn;
    /**
     * Read from the "FROM_DASHBOARD" extra; it chooses the Skip header, makes back navigation
     * restart MplBaseActivity, and is forwarded to the card screen started by
     * launchNectarCardScreen.
     */
    private boolean mIsFromDashBoard;
    private TextView mLoyaltyErrorTv;
    private TextView mHeaderText;
    private ImageView mAddLoyaltyInfoIcon;
    private boolean mIsFromPumpScreen;
    private ImageButton mHeaderBackBtn;
    /**
     * Read from "fuel_payment_summery"; together with isFromAccountScreen it makes Done/Skip
     * return a result instead of restarting, and it lets onBackPressed run default handling.
     */
    private boolean paymentSummery;
    /**
     * Read from "skip_paypal_inter_screen"; selects the back-button header, the account caption
     * text and the push-up animation for the card screen.
     */
    private boolean isFromAccountScreen;
    /**
     * Read from "First_card"; sent as the new card's default flag and passed to
     * Utility.performCardOperation.
     */
    private boolean isFirstTime;
    /**
     * Registered in onCreate because AndroidX requires result launchers to be registered before
     * the activity reaches the started state; launched only from getPhotoFromCamera.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher;
    private boolean mIsFromQrCodeScreen;
    private MplTextView mClubcardpayment;
    private ImageView mClubcardPaymentUAT;
    /**
     * Account id from a "201" add reply, returned to account/payment callers under the
     * "loyaltyCard" extra; stays null until such a reply arrives with response data.
     */
    private String mLoyaltyCardId;

    /**
     * The activity's base context is whatever $InternalALPlugin.wrap returns for the
     * framework-supplied context.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    /**
     * Gives $InternalALPlugin each inflated view name first, then returns the default inflation
     * result unchanged.
     */
    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }

    /**
     * This is life cycle method of it's activity.
     * Initialize views and set click, focus listeners to views in it.
     *
     * @param savedInstanceState is used to store the data in bundle before activity is destroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_loyalty_lyt);
        // initUI must run before setHeaderUI, which writes to the header views it binds, and
        // getDataFromIntent must run before it too because the flags pick which header buttons
        // show.
        initUI();
        getDataFromIntent();
        setHeaderUI();
        // The callback hides the keyboard for every result, but fills the field only on RESULT_OK
        // with a "SCAN_RESULT" extra, so a cancelled scan leaves the typed text untouched.
        this.activityResultLauncher =
                registerForActivityResult(
                        new ActivityResultContracts.StartActivityForResult(),
                        (ActivityResultCallback<ActivityResult>) result -> {
                            int resultCode = result.getResultCode();
                            Utility.hideSoftKeyboard(this);

                            if (resultCode == RESULT_OK) {
                                if (result.getData() != null && result.getData().hasExtra("SCAN_RESULT")) {
                                    handleResultOk(result.getData());
                                }
                            }
                        });

    }

    /**
     * This method will handle getting extra value from intent
     */
    private void getDataFromIntent() {
        // With no extras all six flags stay false, so the header then depends only on the two
        // preference values checked in setHeaderUI.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            paymentSummery = CommonUtils.getBooleanFromBundle(bundle, "fuel_payment_summery");
            isFromAccountScreen = CommonUtils.getBooleanFromBundle(bundle, "skip_paypal_inter_screen");
            isFirstTime = CommonUtils.getBooleanFromBundle(bundle, "First_card");
            mIsFromDashBoard = CommonUtils.getBooleanFromBundle(bundle, "FROM_DASHBOARD");
            mIsFromQrCodeScreen = CommonUtils.getBooleanFromBundle(bundle, "FROM_QRCODE_SCREEN");
            mIsFromPumpScreen = CommonUtils.getBooleanFromBundle(bundle, "FROM_PUMP_SCREEN");
        }
    }

    /**
     * This method will set up the header buttons based on the screen this one was opened from.
     */
    private void setHeaderUI() {
        mHeaderText.setText($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.add_loyalty_title));
        // Account-screen flow shows only the back button; the Skip view gets cancel text and
        // colour but stays invisible, so onBackPressed never treats it as a visible Skip.
        if (isFromAccountScreen) {
            mHeaderCancelBtn.setVisibility(View.INVISIBLE);
            mHeaderSkipBtn.setVisibility(View.INVISIBLE);
            mHeaderSkipBtn.setText($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.global_cancel_btn_txt));
            mHeaderSkipBtn.setTextColor(ContextCompat.getColor(this, R.color.cancel_text_button_blue));
            mHeaderBackBtn.setVisibility(View.VISIBLE);
            mHeaderBackBtn.setContentDescription($InternalALPlugin.getStringNoDefaultValue(this, R.string.global_cancel_btn_txt));
        } else {
            // Skip appears on the first visit during registration only; saving
            // IS_ADD_CLUBCARD_FIRST_TIME as true sends later visits to the dashboard/cancel branch
            // below.
            if (!PreferenceUtil.instance().getBooleanParam("IS_ADD_CLUBCARD_FIRST_TIME") &&
                    PreferenceUtil.instance().getBooleanParam("from_registration_flow")) {
                mHeaderSkipBtn.setVisibility(View.VISIBLE);
                mHeaderSkipBtn.setText($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.paypal_header_skip_text));
                mHeaderSkipBtn.setTextColor(ContextCompat.getColor(this, R.color.cancel_text_button_blue));
                mHeaderSkipBtn.setContentDescription($InternalALPlugin.getStringNoDefaultValue(this, R.string.paypal_header_skip_text));
                mHeaderCancelBtn.setVisibility(View.INVISIBLE);
                PreferenceUtil.instance().saveBooleanParam("IS_ADD_CLUBCARD_FIRST_TIME", true);
            } else {
                // Opened from the dashboard, Skip replaces Cancel; any other launch shows Cancel
                // and hides Skip.
                if (mIsFromDashBoard) {
                    mHeaderSkipBtn.setVisibility(View.VISIBLE);
                    mHeaderSkipBtn.setText($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.paypal_header_skip_text));
                    mHeaderSkipBtn.setTextColor(ContextCompat.getColor(this, R.color.cancel_text_button_blue));
                    mHeaderSkipBtn.setContentDescription($InternalALPlugin.getStringNoDefaultValue(this, R.string.paypal_header_skip_text));
                    mHeaderCancelBtn.setVisibility(View.INVISIBLE);
                } else {
                    mHeaderCancelBtn.setVisibility(View.VISIBLE);
                    mHeaderCancelBtn.setText($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.global_cancel_btn_txt));
                    mHeaderCancelBtn.setTextColor(ContextCompat.getColor(this, R.color.cancel_text_button_blue));
                    mHeaderCancelBtn.setContentDescription($InternalALPlugin.getStringNoDefaultValue(this, R.string.global_cancel_btn_txt));
                    mHeaderSkipBtn.setVisibility(View.INVISIBLE);
                }
            }
        }
        // The caption variant follows the same account-screen flag as the header.
        handleClubCardCaption(isFromAccountScreen);
    }

    /**
     * This method is used to bind UI view instance to local variable.
     */
    private void initUI() {
        // Germany and Norway product types get a darker status bar; other product types keep the
        // theme colour.
        if (Utility.isProductTypeGermany() || Utility.isProductTypeNorway()) {
            Utility.darkenStatusBar(this, R.color.notification_status_bar);
        }

        mHeaderBackBtn = (ImageButton) findViewById(R.id.header_back_btn);
        mHeaderBackBtn.setImageResource(R.drawable.cancel_btn);
        mHeaderText = (TextView) findViewById(R.id.header_text);
        mHeaderSkipBtn = (TextView) findViewById(R.id.header_right_txt);
        mHeaderCancelBtn = (TextView) findViewById(R.id.header_left_txt);
        mLoyaltyErrorTv = (TextView) findViewById(R.id.loyalty_cardno_validation_txt);
        MplTextView scanClubcard = findViewById(R.id.scan_clubcard);
        mClubcardpayment = findViewById(R.id.clubcardpayment);
        mClubcardPaymentUAT = findViewById(R.id.clubcardPayment_UAT);
        // Only the Done button goes through OnSingleClickListener, built with this activity and
        // 3000; onClick still handles its id.
        findViewById(R.id.add_loyalty_done_btn).setOnClickListener(new OnSingleClickListener(this, 3000));
        findViewById(R.id.add_loyalty_scan_lyt).setOnClickListener(this);
        mClubCardEt = findViewById(R.id.add_loyalty_entry_edit);
        ImageView addLoyaltyCamBtn = findViewById(R.id.add_loyalty_cam_btn);
        mAddLoyaltyInfoIcon = findViewById(R.id.add_loyalty_info_btn);
        mAddLoyaltyInfoIcon.setVisibility(View.VISIBLE);
        mAddLoyaltyInfoIcon.setOnClickListener(this);
        scanClubcard.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.add_loyalty_scan_clubcard));
        // Enter or IME Done in the field routes to performDoneButtonClick through onEditorAction.
        mClubCardEt.setOnEditorActionListener(this);
        // Registered as TextWatcher so afterTextChanged can clear the empty-field error as soon as
        // text is typed.
        mClubCardEt.addTextChangedListener(this);
        mHeaderSkipBtn.setOnClickListener(this);
        mHeaderCancelBtn.setOnClickListener(this);
        mHeaderBackBtn.setOnClickListener(this);
        addLoyaltyCamBtn.setOnClickListener(this);
    }

    /**
     * This method will handle the callback result for add loyalty card
     * @param result
     */
    private void handleAddLoyaltyCardResponse(Response<CommonResponse> result) {
        // Acts only on a body with status "201"; a null body or any other status shows nothing,
        // and the progress dialog was already hidden by onAddLoyaltyResponse.
        if (result.body() != null) {
            CommonResponse response = result.body();
            if ("201".equalsIgnoreCase(response.getStatusCode())) {
                showAlertMessage(response.getMessage(),true);
                // Assigned after the alert is shown but before its OK can be tapped, so the
                // success path in performOperationOnClickOfDoneOrSkipBtn sees the id.
                mLoyaltyCardId = response.getResponseData() != null ? response.getResponseData().getAccountId() : null;
            }
        }
    }


    /**
     * This method will handle the callback result for getting session Token
     * @param result
     */
    private void handleSessionTokenResponse(Response<CommonResponse> result) {
        // Only "200" moves on to the add call; "400" shows an alert whose OK closes the screen,
        // "503" shows one that keeps it open, and any other status or a null body does nothing.
        if (result.body() != null) {
            CommonResponse response = result.body();
            if ("200".equalsIgnoreCase(response.getStatusCode())) {
                // The session response data carries the public key and loyalty program used to
                // build the add request.
                addLoyaltyCardServiceCall(response.getResponseData());
            } else if ("400".equalsIgnoreCase(response.getStatusCode())) {
                Utility.hideProgressDialog();
                Utility.showAlertMessage(MplAddLoyaltyCardActivity.this, response.getMessage(),"",(dialog, which) -> finish());
            } else if ("503".equalsIgnoreCase(response.getStatusCode())) {
                Utility.hideProgressDialog();
                showAlertMessage(response.getMessage(),false);
            }
        }
    }

    /**
     * This method will build the add loyalty card request from the entered card number
     * and send it to server via network manager to add the loyalty card into card list.
     */
    private void addLoyaltyCardServiceCall(CustomerDetailsResponseData responseData) {
        // The request is built before the network check, so the card number is encrypted even when
        // the call is then skipped for lack of network.
        String userId = PreferenceUtil.instance().getStringParam("USER_ID");
        String userAuthToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        AddLoyaltyRequest addLoyaltyRequest = getAddLoyaltyCardRequest(responseData);
        if (!Utility.isNetworkAvailable(this)) {
            Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
        } else {
            Utility.showProgressDialog(this);
            // This activity is the listener, so the reply arrives in onAddLoyaltyResponse,
            // onAddLoyaltyErrorResponse or onAddLoyaltyFailure.
            LoyaltyNetworkManager.addLoyalty(this, userId, userAuthToken, addLoyaltyRequest, this,false,PreferenceUtil.instance().getStringParam("card_masking_key"));
        }
    }

    /**
     * This method will request a loyalty card session token from server via network manager.
     */
    private void callLoyaltyCardSessionTokenApi() {
        // First of the two calls; its reply comes back to the onLoyaltyCardSession* callbacks and,
        // on "200", leads to addLoyaltyCardServiceCall.
        String userId = PreferenceUtil.instance().getStringParam("USER_ID");
        String userAuthToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        if (!Utility.isNetworkAvailable(this)) {
            // Offline, this shows the network message with apiSuccess false, so OK only dismisses
            // and no request is sent.
            showAlertMessage($InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2),false);
        } else {
            Utility.showProgressDialog(this);
            LoyaltyNetworkManager.loyaltyCardSessionToken(this, userId, userAuthToken, this);
        }
    }

    /**
     * This method will generate add loyalty card request
     * @return - return AddLoyaltyCardRequest object
     */
    private AddLoyaltyRequest getAddLoyaltyCardRequest(CustomerDetailsResponseData responseData) {
        AddLoyaltyRequest addLoyaltyRequest = new AddLoyaltyRequest();
        LoyaltyAccountRequest loyaltyAccountRequest = new LoyaltyAccountRequest();
        LoyaltyProgram loyaltyProgram = new LoyaltyProgram();
        // The field text is encrypted as typed, untrimmed, with the public key from the session
        // reply, so this needs a session response that holds a key.
        loyaltyAccountRequest.setCardNumber(Utility.encryptRSA(responseData.getPublicKey(), mClubCardEt.getText().toString()));
        loyaltyAccountRequest.setAccountType("LOYALTY");
        // isFirstTime marks the new card as the user's default account.
        loyaltyAccountRequest.setIsDefault(isFirstTime);
        loyaltyAccountRequest.setNickName("CardHolder01");
        loyaltyAccountRequest.setCardType("Test Loyalty");
        // Program id and name are copied only when the session reply has a program; otherwise an
        // empty LoyaltyProgram is still attached.
        LoyaltyProgram responseLoyaltyProgram = responseData.getLoyaltyProgram();
        if (responseLoyaltyProgram != null) {
            loyaltyProgram.setProgramId(responseLoyaltyProgram.getProgramId());
            loyaltyProgram.setProgramName(responseLoyaltyProgram.getProgramName());
        }
        // Germany and Norway use setProgramDesc and UK uses setProgramDescription; any other
        // product type sends no description.
        if (Utility.isProductTypeGermany() || Utility.isProductTypeNorway()) {
            loyaltyProgram.setProgramDesc("Earning loyalty points");
        } else if (Utility.isProductTypeUk()) {
            loyaltyProgram.setProgramDescription("Earning loyalty points");
        }
        loyaltyAccountRequest.setLoyaltyProgram(loyaltyProgram);
        addLoyaltyRequest.setLoyaltyAccountRequest(loyaltyAccountRequest);
        // The registration flag is set only when the preference is true; otherwise it keeps the
        // AddLoyaltyRequest default.
        if(PreferenceUtil.instance().getBooleanParam("from_registration_flow")) {
            addLoyaltyRequest.setFirstTimeRegistration(true);
        }
        DeviceDetails deviceDetails = new DeviceDetails();
        List<DeviceData> deviceDataList = new ArrayList<>();
        DataCapture dataCapture = new DataCapture();
        DataDynamic dataDynamic = new DataDynamic();
        Date currentTime = new Date(System.currentTimeMillis());
        // The pattern puts a literal " T " with spaces between date and time and ends with the
        // zone abbreviation; it uses the device's default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd 'T' HH:mm:ss z");
        String currentTimeText = sdf.format(currentTime);
        dataCapture.setCaptureTime(currentTimeText);
        dataCapture.setDataEventId($InternalALPlugin.getStringNoDefaultValue(this.getResources(),R.string.device_data_eventId));
        dataDynamic.setCaptureTime(currentTimeText);
        DeviceData deviceProviderData = new DeviceData();
        deviceProviderData.setProvider("PROVIDER");
        deviceProviderData.setDataCapture(dataCapture);
        deviceProviderData.setDataDynamic(dataDynamic);
        DeviceData devicePaypalData = new DeviceData();
        devicePaypalData.setProvider("PAYPAL");
        // Both device entries share the same DataCapture and DataDynamic instances, so they carry
        // one capture time and event id.
        devicePaypalData.setDataCapture(dataCapture);
        devicePaypalData.setDataDynamic(dataDynamic);
        // The entry built second is added first, so the list order is the reverse of construction
        // order.
        deviceDataList.add(devicePaypalData);
        deviceDataList.add(deviceProviderData);
        deviceDetails.setData(deviceDataList);
        deviceDetails.setId(PreferenceUtil.instance().getStringParam("device_per_id"));
        deviceDetails.setKind($InternalALPlugin.getStringNoDefaultValue(this.getResources(), R.string.reg_form_mobile));
        String deviceId = PreferenceUtil.instance().getStringParam("device_per_id");
        // Device info is attached only when the stored id is non-empty and not the text "null";
        // otherwise the DeviceDetails built above is dropped.
        if (deviceId != null && deviceId.length() > 0 && !deviceId.equalsIgnoreCase("null")) {
            addLoyaltyRequest.setDeviceInfo(deviceDetails);
        }
        return addLoyaltyRequest;
    }

    /**
     * This method is used to handle click operation of this class different views
     *
     * @param view - On the view click this callback method will be called.
     */
    @Override
    public void onClick(View view) {
        // Header Cancel and the back button share one handler, which only picks which view to
        // animate.
        if (view.getId() == R.id.header_left_txt || view.getId() == R.id.header_back_btn) {
            handleBackNavigation(view);
        } else if (view.getId() == R.id.add_loyalty_done_btn) {
            Utility.hideSoftKeyboard(this);
            performDoneButtonClick();
        } else if (view.getId() == R.id.header_right_txt) {
            Utility.applyBtnAnimation(this, mHeaderSkipBtn);
            Utility.hideSoftKeyboard(this);
            // Skip passes false, so account and payment callers get RESULT_CANCELED and no card
            // id.
            performOperationOnClickOfDoneOrSkipBtn(false);
        } else if (view.getId() == R.id.add_loyalty_scan_lyt) {
            Utility.applyImageViewAnimationForSSOButtons(findViewById(R.id.add_loyalty_scan_lyt));
            // The scan row starts the permission check; the camera opens now or after the grant
            // callback.
            checkCameraRuntimePermission();
        } else if (view.getId() == R.id.add_loyalty_info_btn) {
            Utility.applyBtnAnimation(this, mAddLoyaltyInfoIcon);
            showLoyaltyInfoPopUp();
        }
    }

    /**
     * Handles header cancel/back click: goes back to the dashboard or closes this screen.
     *
     * @param view - clicked header view
     */
    private void handleBackNavigation(View view) {
        if (view.getId() == R.id.header_left_txt) {
            Utility.applyBtnAnimation(this, mHeaderCancelBtn);
        } else {
            Utility.applyBtnAnimation(this, mHeaderBackBtn);
        }
        Utility.hideSoftKeyboard(this);
        // From the dashboard, back clears the session validation response except on UK builds,
        // turns off dashboard refresh, restarts MplBaseActivity and finishes the whole affinity
        // stack; otherwise it closes only this screen with a push-down animation.
        if (mIsFromDashBoard) {
            if (!Utility.isProductTypeUk()) {
                FirstFuelApplication.getInstance().setSessionValidationResponse(null);
            }
            FirstFuelApplication.getInstance().setDashboardRefresh(false);
            startActivity(new Intent(MplAddLoyaltyCardActivity.this, MplBaseActivity.class));
            finishAffinity();
        } else {
            finish();
            overridePendingTransition(R.anim.no_anim, R.anim.push_down);
        }
    }

    /**
     * This method handle 'Done' and 'Skip' click operation of this class different views
     */
    private void performOperationOnClickOfDoneOrSkipBtn(boolean addLoyaltyCardSuccess) {
        // Checks run in fixed order: the one-shot pay-detail preference, then pump/QR callers,
        // then account/payment callers, and last a restart at MplBaseActivity.
        Utility.performCardOperation(isFirstTime);
        if (PreferenceUtil.instance().getBooleanParam("IS_FROM_PAY_DETAIL_CLUBCARD")) {
            // The preference is cleared before finishing, so only the next Done/Skip after it was
            // set takes this branch.
            PreferenceUtil.instance().saveBooleanParam("IS_FROM_PAY_DETAIL_CLUBCARD", false);
            setResult(RESULT_OK);
            finish();
        }else if (mIsFromPumpScreen||mIsFromQrCodeScreen){
            setResult(RESULT_OK);
            finish();
        } else {
            FirstFuelApplication.getInstance().setDashboardRefresh(false);
            if (isFromAccountScreen || paymentSummery) {
                // Example: opened from the account screen with a successful add gives RESULT_OK
                // plus "loyaltyCard"=mLoyaltyCardId; Skip from the same caller gives
                // RESULT_CANCELED.
                if (addLoyaltyCardSuccess)
                {
                    Intent intent = new Intent();
                    intent.putExtra("loyaltyCard", mLoyaltyCardId);
                    setResult(RESULT_OK, intent);
                } else {
                    setResult(RESULT_CANCELED);
                }
                finish();
                overridePendingTransition(R.anim.no_anim, R.anim.push_down);
            } else {
                startActivity(new Intent(MplAddLoyaltyCardActivity.this, MplBaseActivity.class));
                finishAffinity();
                overridePendingTransition(R.anim.fade_in_main, R.anim.fade_out_main);
            }
        }
    }

    /**
     * This will open the barcode scanner to read the loyalty card number.
     */
    public void getPhotoFromCamera() {
        // Reached only with camera permission granted; the result comes back through the callback
        // registered in onCreate.
        Intent intent = MplBarCodeCaptureActivity.getPhotoFromCamera(this, false);
        activityResultLauncher.launch(intent);
    }

    /**
     * This method will handle network request and response error and will show respective error messages on response callback
     *
     * @param response - Response Object from server.
     */
    @SuppressWarnings({"unchecked", "Duplicates"})
    public void handleErrorResponse(Response<CustomerDetails> response) {
        // If reading the error body throws IOException, the empty CustomerDetails created here
        // stays in place for the checks below.
        CustomerDetails customerDetails = new CustomerDetails();
        try {
            String errorResponse = response.errorBody().string();
            customerDetails = GsonUtil.<CustomerDetails>fromJson(errorResponse, CustomerDetails.class);
        } catch (IOException e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
        if (customerDetails != null) {
            // Server codes map to messages: "401" marks the session expired and goes to login, the
            // three listed codes show the invalid-card text, "269801"/"269802" show the l2 text,
            // and any other code shows the server's own message.
            UcAddCardReply ucAddCardReply = customerDetails.getUcCustomer().getUcAddCardReply();
            if (ucAddCardReply != null) {
                String responseCode = ucAddCardReply.getResult().getResponseCode();
                if (responseCode.equals(String.valueOf(401))) {
                    FirstFuelApplication.getInstance().setSessionExpired(true);
                    FirstFuelApplication.getInstance().navigateToLoginScreenOnSessionExpiry(MplAddLoyaltyCardActivity.this, ucAddCardReply.getResult().getResponseMessage());
                } else if (responseCode.equals("269902") || responseCode.equals("269901") || responseCode.equals("270501")) {
                    showAlertMessage($InternalALPlugin.getStringNoDefaultValue(this, R.string.payment_invalid_card_local_validation_error),false);
                } else if ("269801".equalsIgnoreCase(responseCode) || "269802".equalsIgnoreCase(responseCode)) {
                    showAlertMessage($InternalALPlugin.getStringNoDefaultValue(this, R.string.l2_error_msg),false);
                } else {
                    showAlertMessage(ucAddCardReply.getResult().getResponseMessage(),false);
                }
            }
        }
    }

    /**
     * This method is used to autofill QR code value and validate.
     * @param data
     */
    private void handleResultOk(Intent data) {
        // Example: a scan of " 12345:AB " is trimmed, passed through the prefix rewrite, cut at
        // the first ':' to "12345", and filled in only if its length is within
        // R.integer.loyalty_length; longer values are dropped and the field is left unchanged.
        Barcode barcode = data.getParcelableExtra("SCAN_RESULT");
        String otp = barcode.displayValue;
        if (!TextUtils.isEmpty(otp)) {
            otp = replaceLoyaltyPrefixWithProperNumber(otp.trim());
            if (otp.contains(":")) {
                otp = otp.substring(0, otp.indexOf(':'));
                if (otp.length() <= getResources().getInteger(R.integer.loyalty_length)) {
                    mClubCardEt.setText(otp);
                    // The cursor is moved to the end so further typing appends to the scanned
                    // number.
                    mClubCardEt.setSelection(otp.length());
                }
            } else if (otp.length() <= getResources().getInteger(R.integer.loyalty_length)) {
                mClubCardEt.setText(otp);
                mClubCardEt.setSelection(otp.length());
            }
        }
    }

    /**
     * Hide's soft key pad
     */
    private void hideKeyboard() {
        // Uses the card field's window token and is called from onResume, so the keyboard is
        // closed each time the screen returns.
        InputMethodManager inputMethodManager = (InputMethodManager)
                this.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(mClubCardEt.getWindowToken(), 0);
    }

    /**
     * Helper method that handles the loyalty card field when Done is clicked
     */
    private void performDoneButtonClick() {
        // When a card number is entered, request a session token before adding the card
        if (!TextUtils.isEmpty(mClubCardEt.getText().toString())) {
            // Starts the two-step flow; the add request is sent only after the token reply, in
            // handleSessionTokenResponse.
            callLoyaltyCardSessionTokenApi();
        } else {
            if (TextUtils.isEmpty(mClubCardEt.getText().toString())) {
                // An empty field is marked with the no-entry error style and message;
                // afterTextChanged restores normal styling once text is entered.
                CommonUtils.changeEditTextBackground(this, mClubCardEt, mLoyaltyErrorTv,
                        $InternalALPlugin.getStringNoDefaultValue(this, R.string.add_loyalty_noEntry_error_message));
            } else {
                performOperationOnClickOfDoneOrSkipBtn(false);
            }
        }
    }


    /**
     * Responsible to show alert dialog if any validation for field fails.
     *
     * @param alertMessage - User validation error message to show in alert dialog
     */
    private void showAlertMessage(String alertMessage, boolean apiSuccess) {
        // alertMessage is dereferenced here, so callers must pass a non-null message; a title is
        // set only when it equals the network_error_prompt3 text.
        String title = null;
        if (alertMessage.equalsIgnoreCase($InternalALPlugin.getStringNoDefaultValue(FirstFuelApplication.getInstance(), R.string.network_error_prompt3))) {
            title = $InternalALPlugin.getStringNoDefaultValue(FirstFuelApplication.getInstance(), R.string.network_error);
        }
        // OK runs the success exit only for apiSuccess true; for error alerts it just closes the
        // dialog and leaves the user on this screen.
        DialogInterface.OnClickListener positiveButtonClickListener = (dialog, which) -> {
            if (apiSuccess) {
                performOperationOnClickOfDoneOrSkipBtn(true);
            }
        };
        DialogUtils.showAlert(this, title,
                alertMessage, $InternalALPlugin.getStringNoDefaultValue(this, R.string.global_ok_btn_txt),
                positiveButtonClickListener, null, null, R.style.alertDialogThemeCustom);
    }

    /**
     * Back press is ignored while the Skip button is shown.
     */
    @Override
    public void onBackPressed() {
        // With paymentSummery set, default back handling runs before the Skip check as well.
        if (paymentSummery) {
            super.onBackPressed();
        }
        // Back is consumed only while the header shows a visible label equal to "Skip" ignoring
        // case; any other header state falls through to default handling.
        if (mHeaderSkipBtn.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(mHeaderSkipBtn.getText()) && mHeaderSkipBtn.getText().toString().equalsIgnoreCase("Skip")) {
        } else {
            super.onBackPressed();
        }
    }

    /**
     * This method will give callback for text watcher.
     *
     * @param editable - Click operation on keyboard will give callback as of keyboard type
     */
    @Override
    public void afterTextChanged(Editable editable) {
        // Only non-empty text clears the error, so deleting back to empty leaves the current
        // styling until the next Done.
        if (editable.toString().length() != 0) {
            hideErrorValidationText(mClubCardEt, mLoyaltyErrorTv);
        }
    }

    /**
     * This method is used For Loyalty Error message Hide
     *
     * @param reference - Pass Edit Text instance to the current error message is applicable to hide
     **/
    private void hideErrorValidationText(EditText reference, TextView loyaltyErrorTv) {
        // Restores the default field background and black text and removes the error line from the
        // layout.
        loyaltyErrorTv.setVisibility(View.GONE);
        reference.setBackground(ContextCompat.getDrawable(this, R.drawable.edittext_background));
        reference.setTextColor(ContextCompat.getColor(this, R.color.black));

    }

    /**
     * Requests camera permission if needed, otherwise opens the camera
     */
    private void checkCameraRuntimePermission() {
        // Without camera permission, the scan waits for onRequestPermissionsResult; with it, the
        // scanner opens at once.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION);
        } else {
            getPhotoFromCamera();
        }
    }

    /**
     * This method will give call back for runtime permission grant.
     *
     * @param requestCode  - The request code is uniquely identified with request code.
     * @param permissions  - String[] of permission requested
     * @param grantResults - Will have int[] grant result.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant for CAMERA_PERMISSION opens the scanner straight away.
        if (requestCode == CAMERA_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getPhotoFromCamera();
        } else {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // Once the system stops offering the rationale, the first such denial only saves
                // the preference; from the next one on, a dialog points the user to enabling the
                // camera.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    if (PreferenceUtil.instance().getBooleanParam("CAMERA_PERMISSION_PREFERENCE")) {
                        Utility.showDialogToEnableCamera(this);
                    }
                    PreferenceUtil.instance().saveBooleanParam("CAMERA_PERMISSION_PREFERENCE", true);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the keyboard closed whenever the screen resumes, including after returning from
        // the scanner.
        hideKeyboard();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Enter from a hardware key event or IME Done takes the same path as the Done button.
        if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
            performDoneButtonClick();
        }
        // Returning false leaves the event unconsumed, so the editor's default action still runs
        // afterwards.
        return false;
    }



    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * @param isLoyaltyFromAccountScreen if true Enrol link message will display otherwise loyalty registration message.
     *                                   Message has two part- first one non underlined and second part underlined - below logic will handle.
     */
    private void handleClubCardCaption(boolean isLoyaltyFromAccountScreen) {
        // Both caption views are always shown; only the text chosen below differs between the two
        // flows.
        mClubcardPaymentUAT.setVisibility(View.VISIBLE);
        mClubcardpayment.setVisibility(View.VISIBLE);
        if (isLoyaltyFromAccountScreen) {
            // This text is replaced by the spanned caption set in removeUnderlineOfHyperlink just
            // below.
            mClubcardpayment.setText($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.add_loyalty_card_txt));
            mClubcardpayment.setVisibility(View.VISIBLE);
            // The trailing part gets a leading space so the two strings read as separate words;
            // that space falls inside the clickable span.
            removeUnderlineOfHyperlink(
                    $InternalALPlugin.getStringNoDefaultValue(this, R.string.add_loyalty_account_payment_leading_text),
                    " " + $InternalALPlugin.getStringNoDefaultValue(this, R.string.add_loyalty_account_payment_trailing_text),
                    mClubcardpayment);
        } else {
            removeUnderlineOfHyperlink(
                    $InternalALPlugin.getStringNoDefaultValue(this, R.string.add_loyalty_registration_payment_leading_text),
                    " " + $InternalALPlugin.getStringNoDefaultValue(this, R.string.add_loyalty_registration_payment_trailing_text),
                    mClubcardpayment);
        }
    }

    /**
     * @param firstField Non underlined textview message
     * @param secondField Underlined textview message
     * @param textView Calling activity's textView instance to display message
     */
    private void removeUnderlineOfHyperlink(String firstField, String secondField, TextView textView) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(firstField);
        spannableString.append(secondField);
        NonUnderlinedClickableSpan nonUnderlinedClickableSpan = new NonUnderlinedClickableSpan() {
            @Override
            public void onClick(View widget) {
                // UK builds handle the tap with the trailing text, Germany and Norway open the
                // site link from resources, and other product types ignore it.
                if (Utility.isProductTypeUk()) {
                    handleNonUnderlinedClick(secondField);
                } else if (Utility.isProductTypeGermany() || Utility.isProductTypeNorway()) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse($InternalALPlugin.getStringNoDefaultValue(MplAddLoyaltyCardActivity.this, R.string.clubcard_web_site_link)));
                        startActivity(intent);
                    } catch (ActivityNotFoundException activityNotFoundException) {
                        if (Utility.isActivityNotFinishing(MplAddLoyaltyCardActivity.this)) {
                            Toast.makeText(MplAddLoyaltyCardActivity.this, "No web browser application to handle this request. Please install a web browser", Toast.LENGTH_LONG).show();
                        }
                        AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), activityNotFoundException);
                    } catch (Exception exception) {
                        AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), exception);
                    }
                }
            }
        };

        // Example: a 4-character leading text and the 4-character trailing text " now" give a span
        // from index 4 to 8, covering just the trailing part.
        spannableString.setSpan(nonUnderlinedClickableSpan, firstField.length(), firstField.length() + secondField.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        // LinkMovementMethod is what sends taps inside the TextView to the ClickableSpan; without
        // it the span never receives clicks.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * @param text Underlined part of loyalty registration section
     */
    private void handleNonUnderlinedClick(String text) {
        // The trailing text is trimmed before the comparison because handleClubCardCaption adds a
        // leading space; a match opens the card screen, anything else opens a registration web
        // page.
        if (!TextUtils.isEmpty(text) && text.trim().equalsIgnoreCase($InternalALPlugin.getStringNoDefaultValue(this,R.string.now_txt))) {
            launchNectarCardScreen();
        } else {
            try {
                // Utility.isState2() chooses which of the two registration pages is opened.
                String url = Utility.isState2()?"https://loyalty-one.example/register/consumer/enrol.htm":"https://loyalty-two.example/account/en-GB/register";
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            } catch (ActivityNotFoundException activityNotFoundException) {
                // As in the span handler, the toast shows only while the activity is not
                // finishing, and every exception is logged.
                if (Utility.isActivityNotFinishing(this)) {
                    Toast.makeText(this, "No web browser application to handle" +
                            " this request. Please install a web browser", Toast.LENGTH_LONG).show();
                }
                AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), activityNotFoundException);
            } catch (Exception exception) {
                AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), exception);
            }
        }
    }

    /**
     * Text span class overridden to handle click anywhere on the clickable span
     *
     */
    private class NonUnderlinedClickableSpan extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint textPaint) {
            // Draws the span in the theme's link colour with no underline, so the trailing text
            // looks like a link without the default underline.
            textPaint.setColor(textPaint.linkColor);
            textPaint.setUnderlineText(false);
        }

        /**
         * Empty by design; each use overrides onClick in an anonymous subclass with the tap
         * behaviour.
         */
        @Override
        public void onClick(View widget) {

        }
    }

    /**
     * This will start the Nectar card screen.
     */
    private void launchNectarCardScreen() {
        // Passes on the dashboard flag and marks this screen as the source; the activity starts
        // with request code 126.
        Intent intent = new Intent(this, MplNectarCardActivity.class);
        intent.putExtra("FROM_DASHBOARD", mIsFromDashBoard);
        intent.putExtra("FROM_LOYALTY_TYPE1_SCREEN", true);
        startActivityForResult(intent,126);
        // Account-screen callers get the push-up animation and every other caller a slide-in from
        // the right, matching how this screen was opened.
        if (!isFromAccountScreen) {
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } else {
            overridePendingTransition(R.anim.push_up_in, R.anim.push_up_unvisible);
        }
    }

    /**
     * This method will show loyalty info popup
     */
    private void showLoyaltyInfoPopUp() {
        // A dialog without a title using the account info layout, filled with the loyalty info
        // text; its OK button only dismisses it.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.account_info_dialog);
        TextView textView = dialog.findViewById(R.id.account_info_text);
        textView.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.loyalty_info_txt));
        Button button = (Button) dialog.findViewById(R.id.info_dialog_gotit_btn);
        button.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.global_ok_btn_txt));
        button.setOnClickListener(v -> dialog.dismiss());
        // The window animation has to be set before show() to apply to this dialog's entrance.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogUpwardAnimation;
        dialog.show();
    }
    /**
     * Method to change default replace loyalty prefix with proper number.
     *
     * @param otp string to scan qr code
     * @return string which is processed after replacing.
     */
    private String replaceLoyaltyPrefixWithProperNumber(String otp) {
        Set<?> entries;
        // A non-empty replacement map from the application takes priority; the fixed four-digit
        // rewrites below apply only when no map is available.
        Map<String, String> map = FirstFuelApplication.getInstance().getLoyaltyNumReplaceMap();
        if (map != null && !map.isEmpty()) {
            entries = map.entrySet();
        } else {
            // Example: "97941234" becomes "6340041234", since the first four characters are
            // replaced by the six-character prefix; other inputs pass through unchanged.
            if (otp.startsWith("9794"))
                otp = "634004" + otp.substring(4);
            else if (otp.startsWith("9790"))
                otp = "634000" + otp.substring(4);
            entries = null;
        }
        if (entries != null) {
            Iterator<?> iterator = entries.iterator();
            // Stops at the first entry, in the entry set's iteration order, whose non-empty key is
            // a prefix of the value, so at most one replacement is made.
            while (iterator.hasNext()) {
                Map.Entry mapEntry = (Map.Entry) iterator.next();
                String replaceStr = (String) (mapEntry.getKey());
                if (!TextUtils.isEmpty(replaceStr) && otp.startsWith(replaceStr)) {
                    otp = otp.replace(replaceStr, map.get(replaceStr));
                    break;
                }
            }
        }
        return otp;
    }

    @Override
    public void onAddLoyaltyResponse(Response<CommonResponse> result) {
        // Each callback hides the progress dialog shown before the request and then handles the
        // reply.
        Utility.hideProgressDialog();
        handleAddLoyaltyCardResponse(result);
    }

    @Override
    public void onAddLoyaltyErrorResponse(Response<CommonResponse> result) {
        Utility.hideProgressDialog();
        // Error replies go to the shared Utility handler, not to handleErrorResponse in this
        // class.
        Utility.handleErrorResponse(this, result);
    }

    @Override
    public void onAddLoyaltyFailure(Throwable t) {
        Utility.hideProgressDialog();
        // A transport failure shows the throwable's message as it is.
        Utility.showAlertMessage(this, t.getMessage());
    }

    /*For Session Token*/
    @Override
    public void onLoyaltyCardSessionResponse(Response<CommonResponse> result) {
        // On "200" handleSessionTokenResponse shows a new progress dialog for the add call.
        Utility.hideProgressDialog();
        handleSessionTokenResponse(result);
    }

    @Override
    public void onLoyaltyCardSessionErrorResponse(Response<CommonResponse> result) {
        Utility.hideProgressDialog();
        // Session error replies use the same shared handler as add errors.
        Utility.handleErrorResponse(this, result);
    }

    @Override
    public void onLoyaltyCardSessionFailure(Throwable t) {
        Utility.hideProgressDialog();
        // Unlike the add failure, a session failure shows the generic network-failure alert
        // instead of the throwable's message.
        Utility.showNetworkFailureAlertMessage(this);
    }
}
