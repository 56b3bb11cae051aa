/*
 * Lets the user type or scan a loyalty card number and registers it with the server. The result is
 * used to choose which screen comes next. onCreate picks a layout and wires the views. It reads
 * the launch flags from the intent and only then builds the header, because the header buttons
 * depend on those flags. A scanned barcode comes back through activityResultLauncher, has its
 * prefix rewritten by replaceLoyaltyPrefixWithProperNumber, and fills the field. The done button
 * validates the field, getRequest builds the request and LoyaltyNetworkManager sends it. The three
 * listener callbacks close the progress dialog and show alerts whose buttons call
 * performOperationOnClickOfDoneOrSkipBtn or open further screens. The boolean flags read once in
 * getDataFromIntent are the shared state. They decide header buttons, result codes and the extras
 * forwarded to later screens.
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
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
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

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mpl.analytics.AnalyticsTracker;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.enums.ApiResponseStatus;
import com.obrelia.mplframework.model.card.AddLoyaltyRequest;
import com.obrelia.mplframework.model.customerdetails.CommonResponse;
import com.obrelia.mplframework.model.customerdetails.CustomerDetails;
import com.obrelia.mplframework.model.customerdetails.UcAddCardReply;
import com.obrelia.mplframework.model.customerdetails.requests.DataCapture;
import com.adapter.loyalty.model.request.card.DataDynamic;
import com.obrelia.mplframework.model.customerdetails.requests.DeviceData;
import com.obrelia.mplframework.model.customerdetails.requests.DeviceDetails;
import com.obrelia.mplframework.model.profileCompletionModel.ProfileCompletionRequest;
import com.obrelia.mplframework.network.manager.loyalty.AddLoyaltyCardResponseListener;
import com.obrelia.mplframework.network.manager.loyalty.LoyaltyNetworkManager;
import com.obrelia.mplframework.utils.ApiUtility;
import com.obrelia.mplframework.utils.CommonUtils;
import com.obrelia.mplframework.utils.DialogUtils;
import com.obrelia.mplframework.utils.GsonUtil;
import com.obrelia.mplframework.utils.NectarIntentMethods;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.URLSpanNoUnderline;
import com.obrelia.mplframework.utils.Utility;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Response;

/**
 * The activity is its own click, editor-action, text-watcher and add-loyalty network listener, so
 * every one of those callbacks lands on this single instance. The session timer behaviour comes
 * from MplTimerActivity through the countDownTimer field.
 */
public class MplNectarCardActivity extends MplTimerActivity implements View.OnClickListener,
    TextView.OnEditorActionListener, TextWatcher, AddLoyaltyCardResponseListener {

    /**
     * Request code passed to requestPermissions for the camera and matched again in
     * onRequestPermissionsResult before the scanner is opened.
     */
    private static final int CAMERA_PERMISSION = 100;
    private EditText mNectarCardEditText;
    private ImageView mAddLoyaltyInfoIcon;
    private TextView mDonNotHaveNectarCard;
    private ImageButton mHeaderBackBtn;
    private TextView mLoyaltyErrorTv;
    private TextView mHeaderText, mHeaderSkipBtn;
    private TextView mHeaderCancelBtn;
    /**
     * Set from the "First_card" extra. When true, performOperationOnClickOfDoneOrSkipBtn takes its
     * first-card branch, and the value is forwarded to the verify and login screens.
     */
    private boolean isFirstTime;
    /**
     * Set from the "FROM_DASHBOARD" extra. It picks the dashboard header layout and the finish
     * path of the cancel button, and decides whether the first-card flow returns RESULT_OK.
     */
    private boolean mIsFromDashBoard;
    /**
     * When true, the header shows only a left cancel button, and done or skip ends with RESULT_OK
     * without a dashboard refresh.
     */
    private boolean isFromAccountScreen;
    /**
     * Only this flag keeps the session timer running. onCreate and onResume stop the timer
     * otherwise, and afterTextChanged restarts it on input only when this is set. It is also
     * passed to the barcode capture screen.
     */
    private boolean mIsFromPumpScreen;
    /**
     * Shows or hides the "don't have a card" sign-up text in setHeaderUI, and is forwarded to the
     * login screen.
     */
    private boolean isFromOfferScreen;
    /**
     * When true, onBackPressed always calls through to the default back handling, whatever the
     * header shows. It is also forwarded to the success and login screens.
     */
    private boolean paymentSummery;

  /**
   * Like the account and pump flags, this makes done or skip finish with RESULT_OK and no
   * dashboard refresh.
   */
  private boolean mIsFromQrCodeScreen;
 /**
  * Combined with the "EXISTING_CUSTOMER" preference, this chooses the cancel-only header, the
  * success-screen route on first card, and the direct route after a successful add.
  */
 private boolean mFromProfileScreen;
    /**
     * Read only in getRequest. Device details are attached to the request only when this is
     * non-null and non-empty.
     */
    private String rawData ;
    /**
     * Set from "FROM_LOYALTY_TYPE1_SCREEN". It takes part only in the RESULT_OK-without-refresh
     * branch of performOperationOnClickOfDoneOrSkipBtn.
     */
    private boolean mIsFromLoyaltyType1Flow;
    /**
     * Registered in onCreate and launched by getPhotoFromCamera. Its callback is the only place
     * scanned codes enter the input field.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * Caption whose trailing "here" text is turned into an underline-free link by
     * handleClubCardCaption.
     */
    private TextView mNectarCardDescWithLink;
    /**
     * This method is called when the activity is first created.
     *
     * @param savedInstanceState Bundle
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Both layouts are inflated into the same screen, and initUI looks up the same view ids
        // whichever one is set.
        if ((Utility.getNectarStatus() && Utility.isProductTypeUk())) {
            setContentView(R.layout.activity_mpl_nectar_daisy_card);
        } else {
            setContentView(R.layout.activity_mpl_nectar_card);
        }
        Utility.darkenStatusBar(this, R.color.notification_status_bar);
        // Order matters here. initUI must find the views before getDataFromIntent fills the flags.
        // setHeaderUI reads those flags, so it must come after getDataFromIntent. The span setup
        // replaces the sign-up text only once the header has decided whether that text is visible.
        initUI();
        getDataFromIntent();
        setHeaderUI();
        setSpanForClickableText();
        // Outside the pump flow the inherited session timer is stopped, so this screen never times
        // out there.
        if (!mIsFromPumpScreen) {
            countDownTimer.stopTimer();
        }
        // AndroidX requires registerForActivityResult to be called before the activity reaches
        // STARTED, which is why it happens inside onCreate.
        activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                int resultCode = result.getResultCode();
                Utility.hideSoftKeyboard(this);
                // Only a RESULT_OK reply carrying a "SCAN_RESULT" Barcode extra is handled.
                // Cancelled scans and other replies leave the field untouched, though the keyboard
                // is still hidden.
                if (resultCode == Activity.RESULT_OK && result.getData() != null &&  result.getData().hasExtra("SCAN_RESULT")) {
                    Barcode barcode = result.getData().getParcelableExtra("SCAN_RESULT");
                    String scannedCode =  barcode.displayValue;
                    // Worked case for the default prefix path: "9794123456" becomes
                    // "634004123456". The result must still be no longer than
                    // R.integer.nectar_card_length and contain only digits, or the scan is
                    // silently dropped.
                    if (!TextUtils.isEmpty(scannedCode)) {
                        scannedCode = scannedCode.trim();
                        scannedCode = replaceLoyaltyPrefixWithProperNumber(scannedCode).trim();
                        // For a code like "12345:XYZ" only the part before the first colon is
                        // kept, and the digits-only check below runs on that kept part.
                        if (scannedCode.contains(":")) {
                            String trimmedLastWord = scannedCode.substring(0,
                                scannedCode.indexOf(':'));
                            if (trimmedLastWord.length() <= getResources().getInteger(
                                R.integer.nectar_card_length) && Utility.isContainsOnlyNumbers(
                                trimmedLastWord)) {
                                // setText fires afterTextChanged, which clears any visible
                                // validation error. setSelection then puts the cursor after the
                                // last digit.
                                mNectarCardEditText.setText(trimmedLastWord);
                                mNectarCardEditText.setSelection(
                                    trimmedLastWord.length());
                            }
                        } else if (scannedCode.length() <= getResources().getInteger(
                            R.integer.nectar_card_length) && Utility.isContainsOnlyNumbers(
                            scannedCode)) {
                            // Same fill as the colon case. A code that is too long or not all
                            // digits leaves the previous field text in place.
                            mNectarCardEditText.setText(scannedCode);
                            mNectarCardEditText.setSelection(scannedCode.length());
                        }
                    }
                }
            });
    }

    /**
     * Each view inflated for this activity is first reported by name to $InternalALPlugin, then
     * created by the normal inflater.
     */
    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }

    /**
     * Turns the sign_up substring inside the dont_have_nector_card text into a coloured,
     * underline-free link that opens a web page. The rest of the sentence stays plain text.
     */
    private void setSpanForClickableText() {
        SpannableStringBuilder builder = new SpannableStringBuilder(
                $InternalALPlugin.getStringNoDefaultValue(MplNectarCardActivity.this, R.string.dont_have_nector_card));

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Utility.applyBtnAnimation(mDonNotHaveNectarCard);
                Intent webIntent = new Intent(Intent.ACTION_VIEW);
                // When getNectarStatus() is false no URI is set. The intent is started only if
                // resolveActivity finds a handler, so nothing happens when none exists.
                if (Utility.getNectarStatus()) {
                    webIntent.setData(Uri.parse($InternalALPlugin.getStringNoDefaultValue(MplNectarCardActivity.this, R.string.nectar_com_website)));
                }
                if (webIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(webIntent);
                }
            }
        };
        // Utility.findStartIndex and Utility.findLastIndex locate sign_up inside the full
        // sentence, and every span below covers that same range.
        int startIndex = Utility.findStartIndex($InternalALPlugin.getStringNoDefaultValue(MplNectarCardActivity.this, R.string.dont_have_nector_card), $InternalALPlugin.getStringNoDefaultValue(MplNectarCardActivity.this, R.string.sign_up));
        int endIndex = Utility.findLastIndex($InternalALPlugin.getStringNoDefaultValue(MplNectarCardActivity.this, R.string.dont_have_nector_card), $InternalALPlugin.getStringNoDefaultValue(MplNectarCardActivity.this, R.string.sign_up));
        builder.setSpan(mDonNotHaveNectarCard, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new URLSpanNoUnderline(mDonNotHaveNectarCard.getText().toString().trim()), startIndex,
                endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // The link colour comes from R.color.colorLink, so only the sign-up words take the link
        // look.
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorLink)), startIndex,
                endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // initUI registered a click listener on this view. Clearing it leaves the ClickableSpan as
        // the only tap target, so taps outside the sign-up words do nothing.
        mDonNotHaveNectarCard.setOnClickListener(null);
        mDonNotHaveNectarCard.setText(builder);
        // LinkMovementMethod is what delivers touch events to ClickableSpan. Without it the span
        // would render but never receive clicks.
        mDonNotHaveNectarCard.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Looks up every view by id and routes all clicks, editor actions and text changes to this
     * activity.
     */
    private void initUI() {
        mHeaderBackBtn = findViewById(R.id.header_back_btn);
        // The back button shows the cancel drawable. setHeaderUI then decides per flow whether it
        // is visible at all.
        mHeaderBackBtn.setImageResource(R.drawable.cancel_btn);
        mHeaderText = findViewById(R.id.header_text);
        mHeaderSkipBtn = findViewById(R.id.header_right_txt);
        mHeaderCancelBtn = findViewById(R.id.header_left_txt);
        mLoyaltyErrorTv = findViewById(R.id.loyalty_cardno_validation_txt);
        mNectarCardDescWithLink = findViewById(R.id.nectar_copy_txt2_in_tesco_screen);
        mDonNotHaveNectarCard = findViewById(R.id.dont_have_nector_card);
        mDonNotHaveNectarCard.setOnClickListener(this);
        findViewById(R.id.add_loyalty_done_btn).setOnClickListener(this);
        findViewById(R.id.add_loyalty_scan_lyt).setOnClickListener(this);
        mNectarCardEditText = findViewById(R.id.add_loyalty_entry_edit);
        ImageView mCameraScanIcon = findViewById(R.id.add_loyalty_cam_btn);
        mAddLoyaltyInfoIcon = findViewById(R.id.add_loyalty_info_btn);
        mAddLoyaltyInfoIcon.setVisibility(View.VISIBLE);
        mAddLoyaltyInfoIcon.setOnClickListener(this);
        mNectarCardEditText.setOnEditorActionListener(this);
        mNectarCardEditText.addTextChangedListener(this);
        // Disabling long click keeps the long-press text selection menu from opening on the card
        // field.
        mNectarCardEditText.setLongClickable(false);
        mHeaderSkipBtn.setOnClickListener(this);
        mHeaderCancelBtn.setOnClickListener(this);
        mHeaderBackBtn.setOnClickListener(this);
        mCameraScanIcon.setOnClickListener(this);
        if (!TextUtils.isEmpty(mNectarCardEditText.getText().toString())) {
            mNectarCardEditText.setSelection(mNectarCardEditText.getText().length());
            hideKeyboard();
        }
        // Clearing focus keeps the card field from starting focused when the screen opens.
        mNectarCardEditText.clearFocus();
    }

    /**
     * Configures the header buttons by checking the flows in a fixed order. The account screen
     * wins over profile-plus-existing-customer, which wins over the registration-flow preference,
     * then the dashboard, then the default cancel-only header. Only the first matching branch
     * runs.
     */
    private void setHeaderUI() {
        mHeaderText.setText(
                Utility.updateHeaderTextWithEllip($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.nectar_title_txt)));
        if (isFromAccountScreen) {
            mHeaderSkipBtn.setVisibility(View.INVISIBLE);
            mHeaderSkipBtn.setText($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.global_cancel_btn_txt));
            mHeaderSkipBtn.setTextColor(ContextCompat.getColor(MplNectarCardActivity.this, R.color.cancel_text_button_blue));

            // In the account flow the image back button is hidden, and a text cancel button on the
            // left takes its place.
            mHeaderBackBtn.setVisibility(View.GONE);
            mHeaderBackBtn.setContentDescription($InternalALPlugin.getStringNoDefaultValue(this,
                    R.string.global_cancel_btn_txt));

            mHeaderCancelBtn.setVisibility(View.VISIBLE);
            mHeaderCancelBtn.setText($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.global_cancel_btn_txt));
            mHeaderCancelBtn.setTextColor(ContextCompat.getColor(MplNectarCardActivity.this, R.color.cancel_text_button_blue));
            mHeaderCancelBtn.setContentDescription($InternalALPlugin.getStringNoDefaultValue(this,
                    R.string.global_cancel_btn_txt));

        } else if (mFromProfileScreen && PreferenceUtil.instance().getBooleanParam(
            "EXISTING_CUSTOMER")) {
            // If the user goes from profile screen of dashboard, then cancel button will be there
            showCancelBtn();
        } else if (PreferenceUtil.instance().getBooleanParam("from_registration_flow")) {
            // The registration flow shows a right-hand Skip button. Because its text is "Skip",
            // onBackPressed ignores back here unless paymentSummery is set.
            mHeaderSkipBtn.setVisibility(View.VISIBLE);
            mHeaderSkipBtn.setText($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.paypal_header_skip_text));
            if (!Utility.isProductTypeUk()) {
                mHeaderSkipBtn.setTextColor(ContextCompat.getColor(MplNectarCardActivity.this, R.color.cancel_text_button_blue));
            }
            mHeaderSkipBtn.setContentDescription($InternalALPlugin.getStringNoDefaultValue(this,
                    R.string.paypal_header_skip_text));

            mHeaderCancelBtn.setVisibility(View.INVISIBLE);
        } else if (mIsFromDashBoard) {
            // On UK builds the dashboard flow gets a left cancel button instead of Skip. Other
            // builds show Skip and keep the left button invisible.
            if (Utility.isProductTypeUk()) {
                mHeaderSkipBtn.setVisibility(View.GONE);
                mHeaderCancelBtn.setVisibility(View.VISIBLE);
                mHeaderCancelBtn.setText($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.global_cancel_btn_txt));
                mHeaderCancelBtn.setTextColor(ContextCompat.getColor(MplNectarCardActivity.this, R.color.cancel_text_button_blue));
                mHeaderCancelBtn.setContentDescription($InternalALPlugin.getStringNoDefaultValue(this,
                        R.string.global_cancel_btn_txt));
            } else {
                mHeaderSkipBtn.setVisibility(View.VISIBLE);
                mHeaderCancelBtn.setVisibility(View.INVISIBLE);
            }
            // The skip text and description are set in both dashboard cases, even when the button
            // is GONE on UK builds.
            mHeaderSkipBtn.setText($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.paypal_header_skip_text));
            if (!Utility.isProductTypeUk()) {
                mHeaderSkipBtn.setTextColor(ContextCompat.getColor(MplNectarCardActivity.this, R.color.cancel_text_button_blue));
            }
            mHeaderSkipBtn.setContentDescription($InternalALPlugin.getStringNoDefaultValue(this,
                    R.string.paypal_header_skip_text));
        } else {
            showCancelBtn();
        }
        // The caption link is rebuilt only when getNectarStatus() and isProductTypeUk() are both
        // false.
        if (!Utility.getNectarStatus() && !Utility.isProductTypeUk()) {
            //To remove underline from nectar card caption...
            handleClubCardCaption();
        }
        mDonNotHaveNectarCard.setVisibility(isFromOfferScreen ? View.VISIBLE : View.GONE);
    }

    /**
     * This method is to remove underline from nectar card registration caption...
     */
    private void handleClubCardCaption() {
        // The leading space separates the clickable word from the caption text it is appended to.
        String secondTextForTwoField = " " + $InternalALPlugin.getStringNoDefaultValue(this, R.string.global_here_txt);
        removeUnderlineOfHyperlink($InternalALPlugin.getStringNoDefaultValue(this, R.string.add_nectar_card_txt),
                secondTextForTwoField, mNectarCardDescWithLink);
    }

    /**
     * Show button for cancel.
     */
    private void showCancelBtn() {
        // Left cancel visible and right skip hidden. Used as the default header and for the
        // profile-plus-existing-customer case.
        mHeaderCancelBtn.setVisibility(View.VISIBLE);
        mHeaderCancelBtn
                .setText($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.global_cancel_btn_txt));
        mHeaderCancelBtn.setTextColor(ContextCompat.getColor(MplNectarCardActivity.this, R.color.cancel_text_button_blue));
        mHeaderCancelBtn.setContentDescription($InternalALPlugin.getStringNoDefaultValue(this,
                R.string.global_cancel_btn_txt));

        mHeaderSkipBtn.setVisibility(View.INVISIBLE);
    }

    /**
     * Back is honoured only when the right header button is not visibly showing "Skip", compared
     * case-insensitively. For example, in the registration flow the button reads "Skip", so back
     * does nothing there unless paymentSummery is set.
     */
    @Override
    public void onBackPressed() {
        if (paymentSummery) {
            super.onBackPressed();
        }
        if (mHeaderSkipBtn.getVisibility() != View.VISIBLE || TextUtils.isEmpty(mHeaderSkipBtn.getText())
                || !mHeaderSkipBtn.getText().toString().equalsIgnoreCase("Skip")) {
            // Every back exit marks the dashboard for refresh before the activity closes.
            FirstFuelApplication.getInstance().setDashboardRefresh(true);
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // Cancel and back share one path. It records the card step as skipped in profile
        // completion, both locally and through ApiUtility, then closes the screen.
        if (v.getId() == R.id.header_left_txt || v.getId() == R.id.header_back_btn) {

            if (v.getId() == R.id.header_left_txt) {
                Utility.applyBtnAnimation(this, mHeaderCancelBtn);
            } else {
                Utility.applyBtnAnimation(this, mHeaderBackBtn);
            }
            Utility.hideSoftKeyboard(this);
            // Update profile completion count
            Utility.makeProfileCompletionDone("addnectarcard");

            ApiUtility.updateProfileTask(this, new ProfileCompletionRequest("Loyalty onBoarding",
                    "addnectarcard", "skipped"));

            // Dashboard exits clear the cached session validation response on non-UK builds before
            // finishing.
            if (mIsFromDashBoard) {
                if (!Utility.isProductTypeUk()) {
                    FirstFuelApplication.getInstance().setSessionValidationResponse(null);
                }
                FirstFuelApplication.getInstance().setDashboardRefresh(true);
                finish();
            } else {
                // RESULT_CANCELED is set explicitly only in the UK card mode. Other flows finish
                // without setting a result.
                if (Utility.getNectarStatus() && Utility.isProductTypeUk()) {
                    setResult(RESULT_CANCELED);
                }
                finish();
                FirstFuelApplication.getInstance().setDashboardRefresh(true);
	      // The transition override follows finish so the screen slides down on exit instead of
	      // using the default animation.
	      overridePendingTransition(R.anim.no_anim, R.anim.push_down);
            }
        } else if (v.getId() == R.id.add_loyalty_done_btn) {
            AnalyticsTracker.get().loyaltyComplete();
            Utility.hideSoftKeyboard(this);
            performDoneButtonClick();
        } else if (v.getId() == R.id.header_right_txt) {
            Utility.applyBtnAnimation(this, mHeaderSkipBtn);
            Utility.hideSoftKeyboard(this);
            FirstFuelApplication.getInstance().setmIsNectarCardAdded(false);
            performOperationOnClickOfDoneOrSkipBtn();
        } else if (v.getId() == R.id. add_loyalty_scan_lyt) {
            Utility.applyImageViewAnimationForSSOButtons(findViewById(R.id.add_loyalty_scan_lyt));
            // Without camera permission the scanner is not opened yet. onRequestPermissionsResult
            // opens it once the user grants access.
            if (ContextCompat.checkSelfPermission(MplNectarCardActivity.this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(MplNectarCardActivity.this, new String[]{Manifest.permission.CAMERA},
                        CAMERA_PERMISSION);
            } else {
                getPhotoFromCamera();
            }
        } else if (v.getId() == R.id.add_loyalty_info_btn) {
            Utility.applyBtnAnimation(this, mAddLoyaltyInfoIcon);
            showLoyaltyInfoPopUp();
        }
    }

    /**
     * Called from the scan click and from the permission callback. The result arrives in the
     * launcher callback set up in onCreate.
     */
    public void getPhotoFromCamera() {
        Intent barCodeScannerActivity = MplBarCodeCaptureActivity.getPhotoFromCamera(this, mIsFromPumpScreen);
        activityResultLauncher.launch(barCodeScannerActivity);
    }

    /**
     * Perform on done click
     */
    private void performDoneButtonClick() {
// If Nectar card edit text contain, send that value to server else skip
        //else validate the length of nectar card entry(for tesco card)
        if (!TextUtils.isEmpty(mNectarCardEditText.getText().toString())) {
            // In UK card mode entries shorter than 11 characters get an inline error and no
            // request is sent. In any other mode any non-empty entry is sent as is.
            if ((Utility.getNectarStatus() && Utility.isProductTypeUk()) &&
                mNectarCardEditText.getText().toString().length() < 11) {
                String errorMessage = $InternalALPlugin.getStringNoDefaultValue(this, R.string.nectar_invalid_field_error_copy_txt);
                CommonUtils.changeEditTextBackground(this, mNectarCardEditText, mLoyaltyErrorTv, errorMessage);
                return;
            } else {
                addLoyaltyApiCall();
            }
        } else {
            if (TextUtils.isEmpty(mNectarCardEditText.getText().toString())) {
                // An empty field shows the empty-field error inline. afterTextChanged removes it
                // as soon as the user types a character.
                String errorMessage = $InternalALPlugin.getStringNoDefaultValue(this, R.string.nectar_empty_field_alert_txt);
                CommonUtils.changeEditTextBackground(this, mNectarCardEditText, mLoyaltyErrorTv, errorMessage);
            }else{
                performOperationOnClickOfDoneOrSkipBtn();

            }
        }
    }

    /**
     * This method is to perform operation on click of done or skip button..
     */
    private void performOperationOnClickOfDoneOrSkipBtn() {
        // Routes the user after done, skip or a successful add. The checks run in order: the
        // first-card flow, then the one-shot "IS_FROM_PAY_DETAIL_CLUBCARD" preference, then the
        // caller flags, and finally the default.
        FirstFuelApplication.getInstance().setDashBoardCalledFirstTime(true);
        if (isFirstTime) {
            if (mFromProfileScreen && PreferenceUtil.instance().getBooleanParam(
                "EXISTING_CUSTOMER")) {
                // The launch flags go on to the success screen so it can continue the same flow,
                // and this screen finishes.
                Intent intent = new Intent(MplNectarCardActivity.this, MplPayPalSuccessfullyActivity.class);
                intent.putExtra("First_card", true);
                intent.putExtra("source_screen", MplNectarCardActivity.class.getSimpleName());
                intent.putExtra("FROM_DASHBOARD", mIsFromDashBoard);
                intent.putExtra("FROM_PROFILE_SCREEN", mFromProfileScreen);
                intent.putExtra("fuel_payment_summery",paymentSummery);
                startActivity(intent);
                finish();
            } else if (mIsFromDashBoard) {
                FirstFuelApplication.getInstance().setDashboardRefresh(true);
                setResult(RESULT_OK);
                finish();
            } else {
                FirstFuelApplication.getInstance().setDashboardRefresh(true);
                finish();
            }
        }else if(PreferenceUtil.instance().getBooleanParam("IS_FROM_PAY_DETAIL_CLUBCARD")){
            // The preference is reset before finishing, so only the next pass through here sees it
            // as true.
            PreferenceUtil.instance().saveBooleanParam("IS_FROM_PAY_DETAIL_CLUBCARD",false);
            setResult(RESULT_OK);
            finish();
        } else if (isFromAccountScreen || mIsFromPumpScreen || mIsFromQrCodeScreen || mIsFromLoyaltyType1Flow) {
            // These callers read RESULT_OK themselves, so no dashboard refresh is requested.
            setResult(RESULT_OK);
            finish();
        } else {
            FirstFuelApplication.getInstance().setDashboardRefresh(true);
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped by $InternalALPlugin before the framework stores it, so
        // every resource lookup goes through the wrapper.
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Because && binds tighter than ||, this reads as (an Enter key event) or (the IME Done
        // action). Either one runs the same validation as the done button.
        if (event != null && event.getKeyCode()
            == KeyEvent.KEYCODE_ENTER || actionId
            == EditorInfo.IME_ACTION_DONE) {
            Utility.hideSoftKeyboard(this);
            performDoneButtonClick();
        }
        // Returning false lets the default editor handling run as well.
        return false;
    }


    /**
     * Handle card response
     *
     * @param response response
     */
    private void handleAddLoyaltyCardResponse(Response<CommonResponse> response) {
        // Only a body whose status code is "201" is acted on. A null body or any other code leaves
        // the screen as it is, with the progress dialog already closed by the caller.
        if (response.body() != null) {
            CommonResponse commonResponse = response.body();
            if ("201".equalsIgnoreCase(commonResponse.getStatusCode())) {
                // A successful add marks the card as added but not yet verified in the
                // application-wide state.
                FirstFuelApplication.getInstance().setmIsNectarCardAdded(true);
                FirstFuelApplication.getInstance().setCardVerified(false);
                // An existing customer coming from the profile screen with no loyalty card yet
                // recorded skips the dialog and is routed at once.
                if (mFromProfileScreen && PreferenceUtil.instance()
                    .getBooleanParam(
                        "EXISTING_CUSTOMER") && !PreferenceUtil.instance()
                    .getBooleanParam(
                        "LOYALTY_ADDED")) {
                    performOperationOnClickOfDoneOrSkipBtn();
                } else {
                // UK card mode offers a continue-or-verify-later choice. Other modes show the
                // server message, and its OK button routes through
                // performOperationOnClickOfDoneOrSkipBtn.
                if (Utility.getNectarStatus() && Utility.isProductTypeUk()) {
                    showAlertMessageWithContinue($InternalALPlugin.getStringNoDefaultValue(this, R.string.Addnectar_popup), true);
                } else {
                    showAlertMessage(commonResponse.getMessage(), true);
                }
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Do Nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Emptying the field leaves any error showing and does not restart the timer. Any
        // non-empty text clears the error.
        if (s.toString().length() != 0) {
            if (mIsFromPumpScreen) {
                countDownTimer.restartTimer(SESSION_TIMEOUT_MILLIS, this);
            }
            hideErrorValidationText(mNectarCardEditText, mLoyaltyErrorTv);
        }

    }

    /**
     * Hide validation message
     *
     * @param userEditText input field
     */
    private void hideErrorValidationText(EditText userEditText, TextView errorTextView) {
        // Puts back the normal background and black text that CommonUtils.changeEditTextBackground
        // replaced when it showed an error.
        errorTextView.setVisibility(View.GONE);
        userEditText.setBackground(
                ContextCompat.getDrawable(MplNectarCardActivity.this, R.drawable.edittext_background));
        userEditText.setTextColor(ContextCompat.getColor(MplNectarCardActivity.this, R.color.black));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The timer is stopped again on every resume outside the pump flow.
        hideKeyboard();
        if (!mIsFromPumpScreen) {
            countDownTimer.stopTimer();
        }
        // The secure-window call here pairs with makeWindowAccessible in onPause, so the window is
        // secured only while this screen is in the foreground.
        if (Utility.isProductTypeUk() || Utility.isProductTypeGermany()) {
            Utility.makeWindowSecured(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (Utility.isProductTypeUk() || Utility.isProductTypeGermany()) {
            Utility.makeWindowAccessible(this);
        }
    }

    /**
     * This method is to hide keyboard
     */
    private void hideKeyboard() {
        // Uses the card field's window token, so it hides whichever soft keyboard is attached to
        // this window.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mNectarCardEditText.getWindowToken(),
                0);
    }


    /**
     * This method is to get data from intent
     */
    private void getDataFromIntent() {
        // With no extras bundle every flag keeps its Java default of false, which leads to the
        // cancel-only header and the default route.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isFromAccountScreen = CommonUtils.getBooleanFromBundle(bundle,
                    "skip_paypal_inter_screen");
            paymentSummery = CommonUtils.getBooleanFromBundle(bundle,
                    "fuel_payment_summery");
            isFromOfferScreen = CommonUtils.getBooleanFromBundle(bundle, "FROM_OFFERS_SCREEN");
            isFirstTime = CommonUtils.getBooleanFromBundle(bundle, "First_card");
            mIsFromPumpScreen = CommonUtils.getBooleanFromBundle(bundle, "FROM_PUMP_SCREEN");
            mIsFromDashBoard = CommonUtils.getBooleanFromBundle(bundle, "FROM_DASHBOARD");
            mIsFromQrCodeScreen = CommonUtils.getBooleanFromBundle(bundle, "FROM_QRCODE_SCREEN");
 	    mIsFromLoyaltyType1Flow = CommonUtils.getBooleanFromBundle(bundle, "FROM_LOYALTY_TYPE1_SCREEN");
            mFromProfileScreen = CommonUtils.getBooleanFromBundle(bundle,
                "FROM_PROFILE_SCREEN");
        }
    }

    @Override
    public void onAddLoyaltyResponse(Response<CommonResponse> response) {
        // Each of the three callbacks first closes the progress dialog opened in
        // addLoyaltyApiCall.
        Utility.hideProgressDialog();
        handleAddLoyaltyCardResponse(response);
    }

    @Override
    public void onAddLoyaltyErrorResponse(Response<CommonResponse> response) {
        Utility.hideProgressDialog();
        // Non-success HTTP replies go to Utility.handleErrorResponse, not to the
        // handleErrorResponse method of this class.
        Utility.handleErrorResponse(this, response);
    }

    @Override
    public void onAddLoyaltyFailure(Throwable t) {
        Utility.hideProgressDialog();
        // A transport failure shows the throwable's own message in a plain alert.
        Utility.showAlertMessage(this, t.getMessage());
    }

    /**
     * Parses the error body as CustomerDetails JSON and maps the reply's response code to a
     * message. If reading the body throws IOException, the exception is logged and the empty
     * CustomerDetails created above is used instead.
     */
    public void handleErrorResponse(Response<CustomerDetails> response) {
        CustomerDetails customerDetails = new CustomerDetails();
        try {
            customerDetails
                    = GsonUtil.fromJson(response.errorBody().string(), CustomerDetails.class);
        } catch (IOException e) {
            AppLog.printLog("Exception", AppLog.getClassName(),
                    AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }

        if (customerDetails != null) {
            UcAddCardReply ucAddCardReply = customerDetails.getUcCustomer().getUcAddCardReply();
            if (ucAddCardReply != null) {
                String responseCode = ucAddCardReply.getResult().getResponseCode();
                // A "401" response code marks the session as expired and sends the user to login
                // with the server's message.
                if (responseCode.equals(String.valueOf(401))) {
                    FirstFuelApplication.getInstance().setSessionExpired(true);
                    FirstFuelApplication.getInstance().navigateToLoginScreenOnSessionExpiry(this,
                            ucAddCardReply.getResult().getResponseMessage());
                } else if (responseCode.equals("269902") || responseCode
                        .equals("269901")
                        || responseCode.equals("270501")) {
                    // Both groups of listed codes show local strings, and any other code shows the
                    // server's message. All these alerts pass false, so OK only closes the dialog.
                    showAlertMessage($InternalALPlugin.getStringNoDefaultValue(this,
                            R.string.payment_invalid_card_local_validation_error), false);
                } else if ("269801".equalsIgnoreCase(responseCode) || "269802"
                        .equalsIgnoreCase(responseCode)) {
                    showAlertMessage($InternalALPlugin.getStringNoDefaultValue(this,
                            R.string.l2_error_msg), false);
                } else {
                    showAlertMessage(ucAddCardReply.getResult().getResponseMessage(), false);
                }
            }
        }
    }


    /**
     * This method is to call api to add loyalty card
     */
    private void addLoyaltyApiCall() {
        // The user id and auth token come from saved preferences and are passed to
        // LoyaltyNetworkManager.addLoyalty with the request.
        String userId = PreferenceUtil.instance().getStringParam("USER_ID");
        String token = PreferenceUtil.instance()
                .getStringParam("LOGGED_IN_USER_AUTH_TOKEN");

        AddLoyaltyRequest addLoyaltyRequest = getRequest();

        AppLog.printLog("CardRequest", AppLog.getClassName(), AppLog.getMethodName(),
                AppLog.getLineNumber(), addLoyaltyRequest + "\n" + new Gson().toJson(addLoyaltyRequest));

        // Without a network only an alert is shown. No progress dialog is opened, so none needs
        // closing.
        if (!Utility.isNetworkAvailable(MplNectarCardActivity.this)) {
            Utility.showAlertMessage(this,
                    $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
        } else {
            Utility.showProgressDialog(MplNectarCardActivity.this);
            // This activity is passed as the listener, so exactly one of the three callbacks above
            // closes the progress dialog. The stored "card_masking_key" string goes along with the
            // request.
            LoyaltyNetworkManager.addLoyalty(this, userId, token, addLoyaltyRequest, this,
                true , PreferenceUtil.instance().getStringParam("card_masking_key"));
        }
    }

    /**
     * This method is used to show alert message
     *
     * @param message message to show
     */
    private void showAlertMessage(String message, final boolean performDone) {
        // The OK button routes onward only when performDone is true. Error alerts pass false, so
        // their OK just closes the dialog.
        DialogInterface.OnClickListener listener = (dialogInterface, i) -> {
            if (performDone) {
                performOperationOnClickOfDoneOrSkipBtn();
            }
        };
        DialogUtils.showAlert(this, null,
                message, $InternalALPlugin.getStringNoDefaultValue(this, R.string.global_ok_btn_txt), listener,
                null, null,R.style.alertDialogThemeCustom);
    }

    /**
     * This method is used to show alert message
     *
     * @param message     message to show
     * @param openVerify To check the case for opening verify later popup
     */
    private void showAlertMessageWithContinue(String message, final boolean openVerify) {
        // "Verify later" button: when openVerify is true, NectarIntentMethods opens the verify
        // screen with the current flow flags. The activity finishes in both cases.
        DialogInterface.OnClickListener listener = (dialogInterface, i) -> {
            // Verify Later clicked
            AnalyticsTracker.get().verifyLoyaltyLater();

            if (openVerify) {
                NectarIntentMethods
                        .openVerifyNectarCardActivity(MplNectarCardActivity.this, isFirstTime,
                                mIsFromDashBoard, isFromAccountScreen,mFromProfileScreen);
                finish();
            } else {
                finish();
            }
        };
        // "Continue" button: hands the flow flags to TrumpLoginActivity, marked as coming directly
        // from this screen with a success extra.
        DialogInterface.OnClickListener continueOnClickListener =
                (dialog, which) -> {
                    // User clicked continue button
                    AnalyticsTracker.get().verifyLoyaltyContinue();

                    //Redirecting user to trump login screen

                    Intent trumpLoginIntent = new Intent(this, TrumpLoginActivity.class);
                    trumpLoginIntent.putExtra("LINKED_IN_LOGIN_FLOW", false);
                    trumpLoginIntent.putExtra("First_card", isFirstTime);
                    trumpLoginIntent.putExtra("FROM_DASHBOARD", mIsFromDashBoard);
                    trumpLoginIntent.putExtra("FROM_OFFERS_SCREEN", isFromOfferScreen);
                    trumpLoginIntent.putExtra("from_account_screen", isFromAccountScreen);
                    trumpLoginIntent.putExtra("fuel_payment_summery", paymentSummery);
                    trumpLoginIntent.putExtra("is_direct_from_nectar", true);
                    trumpLoginIntent.putExtra(
                            ApiResponseStatus.SUCCESS.name(), true);
                    // FLAG_ACTIVITY_FORWARD_RESULT makes the login screen return its result to
                    // whoever started this activity, since this activity finishes right after.
                    trumpLoginIntent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    startActivity(trumpLoginIntent);
                    finish();
                };
        DialogUtils.showAlert(this, null,
                message, $InternalALPlugin.getStringNoDefaultValue(this, R.string.continue_btn),
                continueOnClickListener,
                $InternalALPlugin.getStringNoDefaultValue(this, R.string.verify_later), listener,
                Utility.getNectarStatus() && Utility.isProductTypeUk() ? R.style.alertDialogThemeNectar : R.style.alertDialogThemeCustom);
    }

    /**
     * This method is to show loyalty info popup
     */
    private void showLoyaltyInfoPopUp() {
        // A title-less dialog showing the card info text with a single OK button that dismisses
        // it.
        Dialog dialog = new Dialog(this);
        // Android requires requestWindowFeature before setContentView, so these two calls cannot
        // be swapped.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.account_info_dialog);
        TextView termsAndConditionsText = (TextView) dialog.findViewById(R.id.account_info_text);
        String infoTextString =
                $InternalALPlugin.getStringNoDefaultValue(this, R.string.nectar_info_txt);
        termsAndConditionsText.setText(infoTextString);
        Button closeButton = (Button) dialog.findViewById(R.id.info_dialog_gotit_btn);
        closeButton.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.global_ok_btn_txt));
        closeButton.setOnClickListener(v -> dialog.dismiss());
        // The animation style is set on the window attributes before show so that the opening
        // animation uses it.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogUpwardAnimation;
        dialog.show();
    }

    /**
     * Permission result
     *
     * @param requestCode requestCodes
     * @param permissions permssions
     * @param grantResults grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant for the camera request opens the scanner right away.
        if (requestCode == CAMERA_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getPhotoFromCamera();
        } else if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            // When the denial comes with no rationale to show, the first such denial only stores
            // the "CAMERA_PERMISSION_PREFERENCE" flag. Any later one shows the dialog asking the
            // user to enable the camera.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CAMERA)) {
                if (PreferenceUtil.instance().getBooleanParam("CAMERA_PERMISSION_PREFERENCE")) {
                    Utility.showDialogToEnableCamera(MplNectarCardActivity.this);
                }
                PreferenceUtil.instance().saveBooleanParam("CAMERA_PERMISSION_PREFERENCE", true);
            }
        }
    }

    /**
     * This method will convert the 9794 prefix to 634004 and the 9790 prefix to 634000,
     * or apply the configured prefix replacement map when one is available
     *
     * @param scannedCode Scanned code
     * @return Formatted scanned code
     */
    private String replaceLoyaltyPrefixWithProperNumber(String scannedCode) {
        // Input that matches no prefix is returned unchanged.
        String convertedCardNumber = scannedCode;
        Map<String, String> nectarCardReplaceMap = FirstFuelApplication.getInstance().getmNectarNumReplaceMap();

        // A non-empty map from FirstFuelApplication replaces the built-in prefixes entirely. The
        // first key, in the map's iteration order, that the code starts with is replaced, and the
        // loop stops.
        if (nectarCardReplaceMap != null && !nectarCardReplaceMap.isEmpty() && nectarCardReplaceMap.size() > 0) {
            Set<Map.Entry<String, String>> mapSet = nectarCardReplaceMap.entrySet();
            for (Map.Entry<String, String> next : mapSet) {
                if (!TextUtils.isEmpty(next.getKey()) && scannedCode.startsWith(next.getKey())) {
                    convertedCardNumber = scannedCode.replaceFirst(next.getKey(), nectarCardReplaceMap.get(next.getKey()));
                    break;
                }
            }
        } else {
            // Only the leading prefix is swapped; later occurrences of the same digits are kept.
            if (scannedCode.startsWith("9794")) {
                // For example, "979412345678" keeps "12345678" after its four-character prefix and
                // becomes "63400412345678".
                convertedCardNumber = "634004" + scannedCode.substring(4);
            } else if (scannedCode.startsWith("9790")) {
                convertedCardNumber = "634000" + scannedCode.substring(4);
            }
        }
        return convertedCardNumber;
    }

  /**
   * Concatenates the two texts and makes only the second one a clickable link without an
   * underline. The link opens a fixed registration web page in a browser.
   */
  private void removeUnderlineOfHyperlink(String firstTextForTwolines, String secondTextForTwolines, TextView textView) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(firstTextForTwolines);
        builder.append(secondTextForTwolines);
        NonUnderlinedClickableSpan termsConditionsSpan = new NonUnderlinedClickableSpan() {
            @Override
            public void onClick(View widget) {
                try {
                    if (FirstFuelApplication.getInstance().getLoyaltyState() != 2) {
                        FirstFuelApplication.getInstance().getLoyaltyState();
                    }
                    Intent logInGiftRegistrationIntent =
                            new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.nectar.com/register/consumer/enrol.htm"));

                    MplNectarCardActivity.this.startActivity(logInGiftRegistrationIntent);
                } catch (ActivityNotFoundException e) {
                    // With no browser installed, a toast is shown only if the activity is not
                    // finishing, and the exception is logged either way.
                    if (Utility.isActivityNotFinishing(MplNectarCardActivity.this)) {
                        Toast.makeText(MplNectarCardActivity.this,
                                "No web browser application to handle this request. Please install a web browser",
                                Toast.LENGTH_LONG).show();
                    }
                    AppLog.printLog("Exception", AppLog.getClassName(),
                            AppLog.getMethodName(), AppLog.getLineNumber(), e);
                } catch (Exception ex) {
                    AppLog.printLog("Exception", AppLog.getClassName(),
                            AppLog.getMethodName(), AppLog.getLineNumber(), ex);
                }
            }
        };
 // The span starts right after the first text and covers exactly the second, so clicks on the
 // first text do nothing.
 builder.setSpan(termsConditionsSpan, firstTextForTwolines.length(),
                firstTextForTwolines.length() + secondTextForTwolines.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Base span whose onClick does nothing. The anonymous subclass in removeUnderlineOfHyperlink
     * supplies the real action, and this class only draws the link colour without an underline.
     */
    private class NonUnderlinedClickableSpan extends ClickableSpan {

        @Override
        public void onClick(View arg0) {

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }
  /**
   * Builds the add request from the field text. The card id is a fixed digit string followed by
   * the entered text: entering "12345678901" gives "9826300012345678901". The same id is also
   * stored on FirstFuelApplication.
   */
  private AddLoyaltyRequest getRequest() {
        AddLoyaltyRequest addLoyaltyRequest = new AddLoyaltyRequest();

        addLoyaltyRequest.setMuid("98263000" + mNectarCardEditText.getText().toString());
        addLoyaltyRequest.setPaymentType("l");
        FirstFuelApplication.getInstance().setMuid(addLoyaltyRequest.getMuid());


      // Two DeviceData entries share one DataCapture and one DataDynamic instance, so they carry
      // the same capture time, event id and raw data.
      DeviceDetails deviceDetails = new DeviceDetails();
        List<DeviceData> data = new ArrayList<>();
        DataCapture dataCapture = new DataCapture();
        DataDynamic dynamic = new DataDynamic();
        dataCapture.setRawData(rawData);
        Date date = new Date(System.currentTimeMillis());
        // The literal " T " appears with its spaces in the output.
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd 'T' HH:mm:ss z");
        String captureDate = simpleDate.format(date);

        dataCapture.setCaptureTime(captureDate);
        dataCapture.setDataEventId($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.device_data_eventId));
        dynamic.setCaptureTime(captureDate);
        DeviceData deviceData = new DeviceData();
        deviceData.setProvider("PROVIDER");
        deviceData.setDataCapture(dataCapture);
        deviceData.setDataDynamic(dynamic);


        DeviceData payPalDeviceData = new DeviceData();
        payPalDeviceData.setProvider("PAYPAL");
        payPalDeviceData.setDataCapture(dataCapture);
        payPalDeviceData.setDataDynamic(dynamic);
        // The entry built second is added to the list first, so the list order is the reverse of
        // the build order.
        data.add(payPalDeviceData);
        data.add(deviceData);
        deviceDetails.setData(data);
        deviceDetails.setId(PreferenceUtil.instance().getStringParam("device_per_id"));
        deviceDetails.setKind($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.reg_form_mobile));


        String deviceId = PreferenceUtil.instance().getStringParam("device_per_id");
        // Device details are attached only when the stored device id is non-empty and not the text
        // "null", and rawData is non-empty. Otherwise the request goes without them, although they
        // were built above.
        if (deviceId != null && deviceId.length() > 0 && !deviceId.equalsIgnoreCase("null")) {
            if (rawData != null && rawData.length() > 0) {

                addLoyaltyRequest.setDeviceInfo(deviceDetails);
            }
        }

        return addLoyaltyRequest;
    }
}
