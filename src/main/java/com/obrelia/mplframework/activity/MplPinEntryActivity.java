/*
 * Collects a four-digit PIN through four one-character boxes and then either creates a PIN with
 * addPin or verifies an existing one with validatePinUsingApi, depending on whether the
 * application already records a PIN. onCreate copies the launch extras into fields, and those
 * fields later decide the header text, the back and cancel routes, the forgot-PIN route and where
 * the user goes after a successful call. Text watchers, checkValidation and onKeyDown move focus
 * between the boxes and lock touch on the boxes that should not be tapped. The MplTimerActivity
 * countdown keeps running and is restarted only while mFromFuelingFlow is true. Network calls use
 * the stored USER_ID and auth token, and the server's status-code string picks the next screen.
 */
package com.obrelia.mplframework.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.fragments.MplAccountFragment;
import com.obrelia.mplframework.fragments.MplDashboardFragment;
import com.obrelia.mplframework.listeners.IShowHideErrorView;
import com.obrelia.mplframework.listeners.OnSingleClickListener;
import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.BaseResponse;
import com.obrelia.mplframework.model.customerdetails.CommonResponse;
import com.obrelia.mplframework.model.customerdetails.requests.AddPinRequest;
import com.obrelia.mplframework.utils.AppConstants;
import com.obrelia.mplframework.utils.AppFlagHolder;
import com.obrelia.mplframework.utils.DialogUtils;
import com.obrelia.mplframework.utils.GsonUtil;
import com.obrelia.mplframework.utils.PinEntryUtils;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.UrlUtility;
import com.obrelia.mplframework.utils.Utility;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class includes all the implementation required for entering the pin on this screen
 */
public class MplPinEntryActivity extends MplTimerActivity implements View.OnClickListener,
        IShowHideErrorView, PinEntryUtils.PinResultHandler {
    /**
     * Header views: mHeaderCancelBtn acts as the cancel action and gets a button animation before
     * going back, and mHeaderText starts with the set-PIN title until onCreate overwrites it.
     */
    private TextView mHeaderCancelBtn, mHeaderText;
    /**
     * mScreenMessage text is compared again in handleValidatePinResponse to detect the edit-PIN
     * flow, and mPinEntryErrorTv is the inline error shown under the boxes.
     */
    private TextView mScreenMessage, mPinEntryErrorTv;
    /**
     * Each box is expected to hold a single digit; the watchers only advance focus and mask the
     * box when its length is exactly 1.
     */
    private EditText mPinCode1, mPinCode2, mPinCode3, mPinCode4;
    private Button mContinueBtn;
    /**
     * Read from the "whatsnew" extra, this flag sends both cancel and post-add navigation to the
     * add-card screens instead of the normal back stack.
     */
    private boolean fromWhatsNew;
    /**
     * Four box texts joined in order by onContinue, or the value handed to pinSet; after a 201 add
     * response it is persisted as "user_pin" and set on the application.
     */
    private String mPin;
    /**
     * parentName holds the caller's simple class name from "source_screen" and is compared against
     * class simple names; preAuth and payType are forwarded to MplAuthorizationActivity only when
     * non-null and non-empty.
     */
    private String parentName, preAuth, payType;
    /**
     * mFromFuelingFlow is set only in onCreate, when the caller is MplPumpSelectionActivity, and
     * it gates every timer restart on this screen.
     */
    private boolean mFromAccountScreen, mFromProfileScreen, mFromFuelingFlow;
    /**
     * Stops a second verify request while one is in flight; it is cleared in both callbacks and in
     * the offline branch so a later attempt can run.
     */
    private boolean apiCalInProgress;
    /**
     * Forwarded as "email" to MplForgotPinActivity when the user arrived through social login.
     */
    private String mUserEmail;
    /**
     * These flags and the one below are only carried forward as extras by showAlertMessage; this
     * screen never changes them after onCreate.
     */
    private boolean mFromDashboard = false;
    private boolean isFromAddCard = false;
    private boolean isContinueClicked = false;
    private boolean isFromAddPaymentPage;
    /**
     * Read from the "First_card" extra and passed on unchanged to MplSecurityActivity.
     */
    private boolean isFirstTime;


    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context handed to the framework is whatever $InternalALPlugin.wrap returns for
        // the incoming context.
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    /**
     * Sets up the content view and reads the incoming intent extras.
     *
     * @param savedInstanceState bundle object is being passed
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utility.makeWindowSecured(this);
        setContentView(R.layout.activity_security_pin_entry_lyt);

        if (Utility.isProductType0() || Utility.isProductTypeUk() || Utility.isProductTypeGermany()) {
            Utility.darkenStatusBar(this, R.color.service_facility_status_bar_color);
        }
        // The launch intent goes through the same onNewIntent path used for later intents, and
        // initView must come before the header logic below because that logic writes into views
        // that initView looks up.
        onNewIntent(getIntent());
        // Initialize all the view's on the screen
        initView();
        // Each extra is read only when its key is present, so a missing key leaves the field at
        // its default of null or false, or at its initializer.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            if (b.containsKey("source_screen")) {
                parentName = b.getString("source_screen");
            }
            if (b.containsKey("preAuthAmount")) {
                preAuth = b.getString("preAuthAmount");
            }
            if (b.containsKey("paytype")) {
                payType = b.getString("paytype");
            }
            if (b.containsKey("whatsnew")) {
                fromWhatsNew = b.getBoolean("whatsnew", false);
            }

            if (b.containsKey("from_account_screen")) {
                mFromAccountScreen = b.getBoolean("from_account_screen", false);
            }
            if (b.containsKey("FROM_DASHBOARD")) {
                mFromDashboard = b.getBoolean("FROM_DASHBOARD", false);
            }
            if (b.containsKey("addCard")) {
                isFromAddCard = b.getBoolean("addCard", false);
            }
            if (b.containsKey("continue")) {
                isContinueClicked = b.getBoolean("continue", false);
            }
            if (b.containsKey("FROM_PROFILE_SCREEN")) {
                mFromProfileScreen = b.getBoolean("FROM_PROFILE_SCREEN", false);
            }
            if (b.containsKey("from_account_screen")) {
                mFromAccountScreen = b.getBoolean("from_account_screen", false);
            }
            if (b.containsKey("email")) {
                mUserEmail = b.getString("email");
            }
            if (b.containsKey("FROM_ADD_PAYMENT_PAGE")) {
                isFromAddPaymentPage = b.getBoolean("FROM_ADD_PAYMENT_PAGE", false);
            }
            if (b.containsKey("First_card")) {
                isFirstTime = b.getBoolean("First_card", false);
            }
        }

        // Logic to change the header text and the marquee text as per the incoming intent
        if (parentName != null) {
            // Chooses the header from the caller. Add payment method or account fragment with no
            // PIN yet gives the set-PIN text; pump selection marks the fuelling flow;
            // MplBaseActivity with a PIN gives the edit-flow text that later routes to
            // MplEditPinActivity. Any other caller keeps the set-PIN title from initView.
            if (parentName.equalsIgnoreCase(MplAddPaymentMethodActivity.class.getSimpleName())
                    && !FirstFuelApplication.getInstance().ismIsPinAdded()) {
                setPinHeaderText();
            } else if (parentName.equalsIgnoreCase(MplPumpSelectionActivity.class.getSimpleName())) {
                mFromFuelingFlow = true;
                mHeaderText.setText(Utility.updateHeaderTextWithEllip(
                        getString(R.string.enter_pin_text)));
                mScreenMessage.setText(getString(R.string.security_pin_entry_title));
            } else if (parentName.equalsIgnoreCase(MplBaseActivity.class.getSimpleName())
                    && FirstFuelApplication.getInstance().ismIsPinAdded()) {
                mHeaderText.setText(Utility.updateHeaderTextWithEllip(
                        getString(R.string.enter_pin_text)));
                mScreenMessage.setText(getString(R.string.security_pinentry_editflow_entry_text));
            } else if (parentName.equalsIgnoreCase(MplAccountFragment.class.getSimpleName())
                    && !FirstFuelApplication.getInstance().ismIsPinAdded()) {
                setPinHeaderText();
            }
        }
        // The continue button is forced visible only for the account screen; pinSet auto-submits
        // only while the button is GONE.
        if (mFromAccountScreen) {
            mContinueBtn.setVisibility(View.VISIBLE);
        }
        // The timer only keeps running in the fuelling flow
        if (!mFromFuelingFlow) {
            // Outside the fuelling flow the inherited countdown is stopped at once; onResume
            // repeats this so a returning screen does not start timing out.
            countDownTimer.stopTimer();
        }

    }

    /**
     * Builds the intent that opens this screen from the add card flow.
     *
     * @return intent object for this screen
     */
    public static Intent getIntent(Context context, String parentClassName, boolean fromWhatsNew) {
        // This static factory takes different parameters from Activity.getIntent(), so the two do
        // not clash. It always marks addCard and from_account_screen true, which sends a
        // successful add into the add-card branches of showAlertMessage.
        Intent intent = new Intent(context, MplPinEntryActivity.class);
        intent.putExtra("source_screen", parentClassName);
        intent.putExtra("addCard", true);
        intent.putExtra("from_account_screen", true);
        intent.putExtra("whatsnew", fromWhatsNew);

        return intent;
    }

    @Override
    public void onClick(View v) {
        // One handler serves the continue button, the header cancel, the four pin boxes and the
        // forgot-PIN link, telling them apart by view id.
        if (v.getId() == R.id.security_pin_entry_continue_btn) {
            onContinue();
        } else if (v.getId() == R.id.header_left_txt) {
            AppLog.printLog("headerclcik", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), String.valueOf(fromWhatsNew));
            // After the what's-new flow, cancel does not go back. It flags a dashboard refresh and
            // opens MplAddPaymentMethodActivity with the same First_card and FROM_PROFILE_SCREEN
            // extras that onBackPressed uses for that caller.
            if (fromWhatsNew) {
                FirstFuelApplication.getInstance().setDashboardRefresh(true);
                Intent intent = new Intent(MplPinEntryActivity.this, MplAddPaymentMethodActivity.class);
                intent.putExtra("First_card", true);
                intent.putExtra("source_screen", MplPinEntryActivity.class.getSimpleName());
                intent.putExtra("FROM_PROFILE_SCREEN", true);
                startActivity(intent);
                finish();
            } else {
                Utility.applyBtnAnimation(this, mHeaderCancelBtn);
                Utility.hideSoftKeyboard(this);
                onBackPressed();
            }

        } else if (v.getId() == R.id.security_pin_entry_code1 || v.getId() == R.id.security_pin_entry_code2
                || v.getId() == R.id.security_pin_entry_code3 || v.getId() == R.id.security_pin_entry_code4) {
            // A tap on a pin box restarts the fuelling timer and moves the focus to the right box
            if(mFromFuelingFlow){
                // In the fuelling flow any tap on a box counts as activity and restarts the
                // session countdown before focus is corrected.
                countDownTimer.restartTimer(SESSION_TIMEOUT_MILLIS, this);
            }
            checkValidation();

        } else if (v.getId() == R.id.pin_entry_forgot_pin_txt) {
            Utility.hideSoftKeyboard(this);

            // Users who did not log in through the social flow, checked both on the application
            // and in the stored preference, must enter their password; social users go to
            // MplForgotPinActivity with their email. Either way this screen finishes.
            if (!FirstFuelApplication.getInstance().ismLoginViaSocialFlow() && !PreferenceUtil.getInstance(getApplicationContext()).
                    getBooleanParam("IS_SOCIAL_LOGGED_IN")) {

                Intent intent = new Intent(this, MplEnterPasswordActivity.class);
                intent.putExtra("from_pin_entry", true);
                intent.putExtra("skip_paypal_inter_screen", mFromAccountScreen);
                // FROM_FUELLING_FLOW tells the password screen whether the PIN was asked for in
                // the pump selection or pre-transaction summary flow; it compares parentName
                // case-insensitively.
                if (parentName.equalsIgnoreCase(MplPumpSelectionActivity.class.getSimpleName())
                        || parentName.equalsIgnoreCase(MplPreTransactionSummaryActivity.class.getSimpleName())) {
                    intent.putExtra("FROM_FUELLING_FLOW", true);
                    startActivity(intent);
                } else {
                    intent.putExtra("FROM_FUELLING_FLOW", false);
                    startActivity(intent);
                }
                finish();
            } else {
                Intent intent = new Intent(this, MplForgotPinActivity.class);
                intent.putExtra("from_pin_entry", true);
                intent.putExtra("skip_paypal_inter_screen", mFromAccountScreen);
                intent.putExtra("email", mUserEmail);
                startActivity(intent);
                finish();
            }

        }

    }

    /**
     * This method checks the edit texts for PIN entry if one of the box is filled
     * the focus is automatically shifted to next edit text automatically
     */
    private void checkValidation() {

        // Box 1 is always left touchable. The three checks are separate ifs, so the last filled
        // box wins. With boxes 1 to 3 filled, focus moves 2, 3, then 4, leaving only box 4
        // touchable. With only box 1 filled, boxes 1 and 2 are touchable and focus is on 2.
        disableTouch(mPinCode1, false);

        if (mPinCode1.getText().toString().length() == 1)
        {
            mPinCode2.requestFocus();
            disableTouch(mPinCode2, false);
            disableTouch(mPinCode3, true);
            disableTouch(mPinCode4, true);
        }
        if (mPinCode2.getText().toString().length() == 1)
        {
            mPinCode3.requestFocus();
            disableTouch(mPinCode3, false);
            disableTouch(mPinCode1, true);
            disableTouch(mPinCode4, true);
        }
        if (mPinCode3.getText().toString().length() == 1)
        {
            mPinCode4.requestFocus();
            disableTouch(mPinCode4, false);
            disableTouch(mPinCode3, true);
            disableTouch(mPinCode2, true);
        }
    }

    /**
     * This function disables the touch on an individual pin text box
     *
     * @param pinDigit            EditText view element
     * @param setTouchDisableFlag true to consume the touch events of the box
     */
    private void disableTouch(EditText pinDigit, boolean setTouchDisableFlag) {
        // The listener returns the flag, so true consumes every touch on that box and false passes
        // it on; each call replaces the box's previous touch listener.
        pinDigit.setOnTouchListener((v, event) -> setTouchDisableFlag);
    }

    /**
     * On delete the previous pin box is cleared and focused.
     *
     * @param keyCode code of the pressed key
     * @param event   is an object of the key event
     * @return result of the default key handling
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Delete clears the box before the focused one and moves focus there. The checks run from
        // box 2 up to box 4, so focus moved backwards is never looked at again and one press steps
        // back only one box. With box 1 focused nothing is cleared here.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (mPinCode2.isFocused()) {
                mPinCode1.setText("");
                // The box being left loses its highlight and gets the plain background again.
                mPinCode2.setBackgroundResource(R.drawable.edittext_pincode_screen);
                mPinCode1.requestFocus();
            }

            if (mPinCode3.isFocused()) {
                mPinCode2.setText("");
                mPinCode3.setBackgroundResource(R.drawable.edittext_pincode_screen);
                mPinCode2.requestFocus();
            }

            if (mPinCode4.isFocused()) {
                mPinCode3.setText("");
                mPinCode4.setBackgroundResource(R.drawable.edittext_pincode_screen);
                mPinCode3.requestFocus();
            }
            // When no box has focus, as after box 4 clears its own focus once filled, delete
            // empties box 4 and focuses it.
            if (!mPinCode4.isFocused() && !mPinCode3.isFocused() && !mPinCode2.isFocused() && !mPinCode1.isFocused()) {
                mPinCode4.setText("");
                mPinCode4.requestFocus();
            }
        }
        // Every key, delete included, still goes through the default handling afterwards.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Re-applies the pin box focus and stops the timer outside the fuelling flow.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies touch locks and focus to match the text the boxes hold on return, since those
        // locks are not kept by the boxes themselves.
        checkValidation();
        if (!mFromFuelingFlow) {
            countDownTimer.stopTimer();
        }
    }

    /**
     * Screen UI elements are initialized here.
     */
    private void initView() {
        // The forgot-PIN text is kept only as a local, because it is wired up once here and never
        // read again.
        TextView forgotPinText = findViewById(R.id.pin_entry_forgot_pin_txt);
        mHeaderText = findViewById(R.id.header_text);
        mHeaderText.setText(Utility.updateHeaderTextWithEllip(getString(R.string.security_set_pin_txt)));
        mHeaderCancelBtn = findViewById(R.id.header_left_txt);
        mHeaderCancelBtn.setText(getString(R.string.global_cancel_btn_txt));
        mHeaderCancelBtn.setContentDescription(getString(R.string.global_cancel_btn_txt));
        mHeaderCancelBtn.setTextColor(ContextCompat.getColor(this, R.color.cancel_text_button_blue));
        mHeaderCancelBtn.setVisibility(View.VISIBLE);
        mPinEntryErrorTv = findViewById(R.id.pin_entry_attemp_validation_txt);
        mContinueBtn = findViewById(R.id.security_pin_entry_continue_btn);
        mScreenMessage = findViewById(R.id.security_pin_entry_title);
        mPinCode1 = findViewById(R.id.security_pin_entry_code1);
        mPinCode2 = findViewById(R.id.security_pin_entry_code2);
        mPinCode3 = findViewById(R.id.security_pin_entry_code3);
        mPinCode4 = findViewById(R.id.security_pin_entry_code4);

        // At start only box 1 accepts touches; checkValidation unlocks later boxes as earlier ones
        // fill.
        disableTouch(mPinCode1, false);
        disableTouch(mPinCode2, true);
        disableTouch(mPinCode3, true);
        disableTouch(mPinCode4, true);

        // The watchers for boxes 1 to 3 follow one pattern: restart the timer in the fuelling
        // flow, reset the earlier highlights, highlight the next box when this one has text, and
        // after 300 ms mask this box and move focus on when it holds exactly one character.
        mPinCode1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isFromFuelingFlow(MplPinEntryActivity.this)) {
                    countDownTimer.restartTimer(SESSION_TIMEOUT_MILLIS, MplPinEntryActivity.this);
                }

                mPinCode1.setBackgroundResource(R.drawable.edittext_pincode_screen);

                if (s.length() > 0) {
                    mPinCode2.setBackgroundResource(R.drawable.edittext_pincode_select_screen);
                } else {
                    mPinCode2.setBackgroundResource(R.drawable.edittext_pincode_screen);
                }
                // The delayed block reads the Editable when it runs, not when the text changed, so
                // a box cleared within 300 ms is unmasked and focus stays put.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (s.length() == 1) {
                        mPinCode1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        mPinCode2.requestFocus();

                    } else {
                        // A null transformation method shows the raw text, so an emptied box loses
                        // its password masking.
                        mPinCode1.setTransformationMethod(null);
                    }

                }, 300);
            }
        });
        // Same pattern for box 2: boxes 1 and 2 go back to plain, box 3 is highlighted when box 2
        // has text, and focus moves to box 3.
        mPinCode2.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isFromFuelingFlow(MplPinEntryActivity.this)) {
                    countDownTimer.restartTimer(SESSION_TIMEOUT_MILLIS, MplPinEntryActivity.this);
                }

                mPinCode1.setBackgroundResource(R.drawable.edittext_pincode_screen);

                mPinCode2.setBackgroundResource(R.drawable.edittext_pincode_screen);
                if (s.length() > 0) {
                    mPinCode3.setBackgroundResource(R.drawable.edittext_pincode_select_screen);
                } else {
                    mPinCode3.setBackgroundResource(R.drawable.edittext_pincode_screen);
                }
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (s.length() == 1) {
                        mPinCode2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        mPinCode3.requestFocus();

                    } else {
                        mPinCode2.setTransformationMethod(null);
                    }

                }, 300);
            }
        });

        // Same pattern for box 3, with box 4 highlighted and focused once box 3 holds one
        // character.
        mPinCode3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isFromFuelingFlow(MplPinEntryActivity.this)) {
                    countDownTimer.restartTimer(SESSION_TIMEOUT_MILLIS, MplPinEntryActivity.this);
                }

                mPinCode1.setBackgroundResource(R.drawable.edittext_pincode_screen);

                mPinCode2.setBackgroundResource(R.drawable.edittext_pincode_screen);

                mPinCode3.setBackgroundResource(R.drawable.edittext_pincode_screen);
                if (s.length() > 0) {
                    mPinCode4.setBackgroundResource(R.drawable.edittext_pincode_select_screen);
                } else {
                    mPinCode4.setBackgroundResource(R.drawable.edittext_pincode_screen);
                }
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (s.length() == 1) {
                        mPinCode3.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        mPinCode4.requestFocus();
                    } else {

                        mPinCode3.setTransformationMethod(null);
                    }


                }, 300);
            }
        });

        // Box 4 is last, so this watcher highlights box 4 itself instead of a next box and does
        // not restart the timer.
        mPinCode4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mPinCode1.setBackgroundResource(R.drawable.edittext_pincode_screen);

                mPinCode2.setBackgroundResource(R.drawable.edittext_pincode_screen);

                mPinCode3.setBackgroundResource(R.drawable.edittext_pincode_screen);

                if (s.length() > 0) {
                    mPinCode4.setBackgroundResource(R.drawable.edittext_pincode_select_screen);
                } else {
                    mPinCode4.setBackgroundResource(R.drawable.edittext_pincode_screen);
                }

                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (s.length() == 1) {
                        // A full last box drops focus and hides the inline error with GONE, so a
                        // later delete with nothing focused goes to the no-focus branch of
                        // onKeyDown.
                        mPinCode4.clearFocus();
                        mPinCode4.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        mPinEntryErrorTv.setVisibility(View.GONE);
                    } else {
                        mPinCode4.setTransformationMethod(null);
                    }

                }, 300);
            }
        });

        // The keyboard's Go action on box 4 submits directly through onContinue and returns true
        // to consume the action; other actions fall through.
        mPinCode4.setOnEditorActionListener(((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                onContinue();
                return true;
            }
            return false;
        }));
        // Click listeners for the continue button and the header cancel button.
        mContinueBtn.setOnClickListener(new OnSingleClickListener(this, 3000));
        // The cancel button and the pin boxes share this activity's onClick; the continue button
        // was set above through OnSingleClickListener, constructed with this activity and 3000.
        mHeaderCancelBtn.setOnClickListener(this);
        // Highlight the first pin box and listen for taps on every pin box
        mPinCode1.setBackgroundResource(R.drawable.edittext_pincode_select_screen);
        mPinCode1.setOnClickListener(this);
        mPinCode2.setOnClickListener(this);
        mPinCode3.setOnClickListener(this);
        mPinCode4.setOnClickListener(this);

        // The forgot-PIN link is shown and clickable only when a PIN already exists, which is also
        // when onContinue verifies rather than creates.
        if (FirstFuelApplication.getInstance().ismIsPinAdded()) {
            forgotPinText.setVisibility(View.VISIBLE);
            forgotPinText.setOnClickListener(this);
        }

    }

    /**
     * function gets invoked for while pin entry is done the user click on the continue button the pin entered is cross verified for blank or incomplete pin.
     */
    private void onContinue() {
        // Joins the four boxes in order; an empty box adds nothing. For example "1", "2", "" and
        // "4" give "124", whose length 3 fails the check below.
        mPin = mPinCode1.getText().toString() + mPinCode2.getText().toString() +
                mPinCode3.getText().toString() + mPinCode4.getText().toString();
        Utility.hideSoftKeyboard(this);
        if (!TextUtils.isEmpty(mPin) && mPin.length() == 4) {
            Utility.hideSoftKeyboard(this);
            // The same four digits either create the PIN through addPin or are checked through
            // validatePinUsingApi, depending on the application's PIN-added flag.
            if (!FirstFuelApplication.getInstance().ismIsPinAdded()) {
                addPin(mPin);
            } else {
                validatePinUsingApi(mPin);
            }

        } else {
            // If any entry is find to be empty or less then 4 characters then display the below message to the user.
            ArrayList<EditText> list = new ArrayList<>();
            // Box order matters to Utility.changePinEntryBgWithValidations, which gets all four
            // boxes with the incomplete-PIN message; checkValidation then puts focus back on the
            // first box that needs input.
            list.add(mPinCode1);
            list.add(mPinCode2);
            list.add(mPinCode3);
            list.add(mPinCode4);
            /**
             * Changing the border color of the edit text
             */
            Utility.changePinEntryBgWithValidations(this, list, mPinEntryErrorTv,
                    getString(R.string.error_pin_incomplete));
            checkValidation();
        }

    }

    /**
     * The anonymous text watchers use this static accessor to read mFromFuelingFlow.
     */
    static boolean isFromFuelingFlow(MplPinEntryActivity mplPinEntryActivity) {
        return mplPinEntryActivity.mFromFuelingFlow;
    }

    /**
     * On back press return to the respective screen
     */
    @Override
    public void onBackPressed() {
        // Pump selection gets the default back with a slide-right animation. Add payment method is
        // matched case-sensitively here and reopened with First_card and FROM_PROFILE_SCREEN.
        // Every other caller gets the plain default back.
        if (parentName.equalsIgnoreCase(MplPumpSelectionActivity.class.getSimpleName())) {
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

        } else if (parentName.equals(MplAddPaymentMethodActivity.class.getSimpleName())) {
            Intent intent = new Intent(MplPinEntryActivity.this, MplAddPaymentMethodActivity.class);
            intent.putExtra("First_card", true);
            intent.putExtra("source_screen", MplPinEntryActivity.class.getSimpleName());
            intent.putExtra("FROM_PROFILE_SCREEN", true);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Shared by the two no-PIN-yet callers so both show the same set-PIN header and message.
     */
    private void setPinHeaderText() {
        mHeaderText.setText(Utility.updateHeaderTextWithEllip(
                getString(R.string.security_set_pin_txt)));
        mScreenMessage.setText(getString(R.string.security_set_pin_entry_title));
    }

    /**
     * Clearing each box fires its watcher. With every box empty, checkValidation only unlocks box
     * 1 and leaves the touch locks of boxes 2 to 4 as they were.
     */
    private void resetPinFields() {
        mPinCode1.setText("");
        mPinCode2.setText("");
        mPinCode3.setText("");
        mPinCode4.setText("");
        checkValidation();
    }

    /**
     * Used only after a 201 add-PIN response. The shown text is replaced by a generic timeout
     * message when the server text starts with either timeout string, but the OK handler still
     * checks the original message to decide where to go.
     */
    private void showAlertMessage(final String message) {
        String displayMessage = message;
        if (message != null && (message.startsWith(getString(R.string.time_out_in_dashBoard))
                || message.startsWith(getString(R.string.time_out_in_dashBoard_caps)))) {
            displayMessage = getString(R.string.time_out_server_error);
        }

        DialogInterface.OnClickListener okListener = (dialog, which) -> {
            dialog.cancel();

            // A null message only closes the dialog and this screen stays; a timeout message
            // closes the whole task through finishAffinity.
            if (message == null) {
                dialog.dismiss();
            } else if (message.startsWith(getString(R.string.time_out_in_dashBoard))
                    || message.startsWith(getString(R.string.time_out_in_dashBoard_caps))) {
                finishAffinity();
            } else {
                // First route: account, profile or add-payment-page callers that are not from
                // what's new and came from add payment method or the dashboard fragment. Touch ID
                // leads to MplSecurityActivity with PARENT_NAME set to MplAddLoyaltyCardActivity's
                // simple name; otherwise the pay-inside flag and card state choose the next
                // screen.
                if ((mFromAccountScreen || mFromProfileScreen || isFromAddPaymentPage) && !fromWhatsNew
                        && (parentName.equalsIgnoreCase(MplAddPaymentMethodActivity.class.getSimpleName()) ||
                        parentName.equalsIgnoreCase(MplDashboardFragment.class.getSimpleName()))) {
                    if (Utility.isTouchIdEnabled(this)) {
                        Intent intent = new Intent(this, MplSecurityActivity.class);
                        intent.putExtra("from_pin_entry", true);
                        intent.putExtra("continue", isContinueClicked);
                        intent.putExtra("First_card", isFirstTime);
                        intent.putExtra("FROM_DASHBOARD", mFromDashboard);
                        intent.putExtra("FROM_PROFILE_SCREEN", mFromProfileScreen);
                        intent.putExtra("from_account_screen", mFromAccountScreen);
                        intent.putExtra(MplSecurityActivity.PARENT_NAME, MplAddLoyaltyCardActivity.class.getSimpleName());
                        startActivity(intent);
                        finish();
                    } else {
                        if (AppFlagHolder.getInstance().isPayInsideEnabled()) {
                            if (FirstFuelApplication.getInstance().ismIsCardAdded()) {
                                // With a card already on file the original intent is returned with
                                // RESULT_OK so the caller carries on.
                                setResult(RESULT_OK, getIntent());
                                finish();
                            } else {
                                Intent intent = new Intent(this, MplAddPaymentMethodActivity.class);
                                intent.putExtra("continue_btn", true);
                                intent.putExtra("from_pin_entry", true);
                                intent.putExtra("FROM_DASHBOARD", true);
                                intent.putExtra("First_card", true);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            Intent intent = new Intent(this, MplAddPaymentCardActivity.class);
                            intent.putExtra("continue_btn", true);
                            intent.putExtra("FROM_DASHBOARD", mFromDashboard);
                            intent.putExtra("First_card", true);
                            intent.putExtra("from_pin_entry", true);
                            intent.putExtra("FROM_PROFILE_SCREEN", mFromProfileScreen);
                            startActivity(intent);
                            finish();
                        }
                    }
                } else if (fromWhatsNew) {
                    // What's-new users go straight to adding a card, with the dashboard flag
                    // carried over.
                    Intent intent = new Intent(this, MplAddPaymentCardActivity.class);
                    intent.putExtra("whatsnew", true);
                    intent.putExtra("FROM_DASHBOARD", mFromDashboard);
                    startActivity(intent);
                    finish();

                } else {
                    // Fallback for account-screen or add-payment-method callers. With add-card
                    // set, Touch ID on and the per-card Touch ID preference not yet saved, the
                    // user sees MplSecurityActivity; with add-card alone they go to
                    // MplAddPaymentCardActivity; otherwise RESULT_OK is returned.
                    if (mFromAccountScreen || parentName.equalsIgnoreCase(MplAddPaymentMethodActivity.class.getSimpleName())) {
                        if (isFromAddCard && Utility.isTouchIdEnabled(this) &&
                                !PreferenceUtil.getInstance(getApplicationContext())
                                        .getBooleanParam("touch_id_user_pref_key_for_cards")) {

                            Intent intent = new Intent(this, MplSecurityActivity.class);
                            intent.putExtra("from_pin_entry", true);
                            intent.putExtra("from_account_screen", mFromAccountScreen);
                            intent.putExtra("FROM_PROFILE_SCREEN", mFromProfileScreen);
                            intent.putExtra("First_card", isFirstTime);
                            // FLAG_ACTIVITY_FORWARD_RESULT hands this screen's pending result
                            // request to the started activity, so the original caller receives its
                            // result.
                            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                            startActivity(intent);
                            finish();
                        } else if (isFromAddCard) {
                            Intent intent;
                            intent = new Intent(this, MplAddPaymentCardActivity.class);
                            intent.putExtra("First_card", true);
                            intent.putExtra("from_pin_entry", true);
                            intent.putExtra("skip_paypal_inter_screen", true);
                            if (mFromAccountScreen) {
                                intent.putExtra("from_account_screen", true);
                                // The result is forwarded only in the account-screen case;
                                // otherwise the card screen is started plainly and this screen
                                // still finishes.
                                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                                startActivity(intent);
                            } else {
                                startActivity(intent);
                            }
                            finish();
                        } else {
                            setResult(RESULT_OK, getIntent());
                            finish();
                        }
                    } else {
                        // Any other caller is sent to MplBaseActivity, and this screen is not
                        // finished on this path.
                        startActivity(new Intent(this, MplBaseActivity.class));
                    }
                }

                // Every non-null, non-timeout path ends with the fade transition, whichever screen
                // was started.
                overridePendingTransition(R.anim.fade_in_main, R.anim.fade_out_main);
            }
        };

        // The dialog has no title and only an OK button, so okListener is the only way this path
        // continues.
        DialogUtils.showAlert(this, null, displayMessage, getString(R.string.global_ok_btn_txt), okListener,
                null, null, R.style.alertDialogThemeCustom);
    }

    /**
     * Verifies the entered pin with the API and passes the response on to the response handler
     *
     * @param pin the entered PIN
     */
    private void validatePinUsingApi(String pin) {
        // Re-entry guard: a second submit from the continue button, the Go action or pinSet while
        // a verify call is pending is dropped.
        if (apiCalInProgress) {
            return;
        }
        apiCalInProgress = true;
        String userId = PreferenceUtil.getInstance(this).getStringParam("USER_ID");
        String authToken = PreferenceUtil.getInstance(this).getStringParam("LOGGED_IN_USER_AUTH_TOKEN");

        AddPinRequest addPinRequest = new AddPinRequest();
        addPinRequest.setPin(pin);

        // The call is built before the network check; when offline it is never enqueued.
        Call<CommonResponse> call = UrlUtility.getServiceInstance(this, AppConstants.getSessionHeader(authToken))
                .verifyPinServiceCall(
                        addPinRequest, UrlUtility.getAddPinUrl(userId));

        if (Utility.isNetworkAvailable(this)) {
            Utility.showProgressDialog(this, call, true);
            call.enqueue(new Callback<CommonResponse>() {
                @Override
                public void onFailure(@NonNull Call<CommonResponse> call, @NonNull Throwable t) {
                    apiCalInProgress = false;
                    // A canceled call returns right after clearing the guard and does not hide the
                    // progress dialog or show an error.
                    if (call.isCanceled()) {
                        return;
                    }
                    Utility.hideProgressDialog();
                    Utility.showNetworkFailureAlertMessage(MplPinEntryActivity.this, t.getMessage(), "EditPinScreen");
                }

                @Override
                public void onResponse(@NonNull Call<CommonResponse> call, @NonNull Response<CommonResponse> response) {
                    apiCalInProgress = false;
                    if (call.isCanceled()) {
                        return;
                    }
                    Utility.hideProgressDialog();
                    ResponseBody errorBody;
                    // A 2xx response with a body goes straight to the handler. Otherwise the error
                    // body is parsed as the same CommonResponse, so 400 and 401 answers sent as
                    // HTTP errors still reach their status-code branches.
                    if (response.isSuccessful() && response.body() != null) {

                        CommonResponse addPinResponse = response.body();
                        handleValidatePinResponse(addPinResponse);

                    } else {

                        try {
                            errorBody = response.errorBody();
                            // With no error body nothing is shown; an unparseable body shows a
                            // generic network error, and a read failure is only logged.
                            if (null != errorBody) {
                                String errorData = errorBody.string();
                                CommonResponse commonResponse = GsonUtil.fromJson(errorData, CommonResponse.class);
                                if (null != commonResponse) {
                                    handleValidatePinResponse(commonResponse);
                                } else {
                                    Utility.showAlertMessage(MplPinEntryActivity.this, getString(R.string.network_error_prompt1));

                                }
                            }
                        } catch (IOException exception) {
                            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(),
                                    AppLog.getLineNumber(), exception);
                        }
                    }
                }
            });
        } else {
            // The guard is cleared here too, since no callback will run to clear it.
            apiCalInProgress = false;
            Utility.showAlertMessage(this, getString(R.string.network_error_prompt2));

        }
    }

    /**
     * Handles the response of the verify pin API call
     *
     * @param addPinResponse object containing the response data
     */
    private void handleValidatePinResponse(CommonResponse addPinResponse) {
        // Status codes come back as strings and are matched case-insensitively. 200 navigates
        // onward, 400 resets the boxes and shows an error, 401 logs out, and anything else shows
        // the server message.
        if ("200".equalsIgnoreCase(addPinResponse.getStatusCode())) {


            // The edit-PIN route is chosen only when the account flag is set and the screen
            // message still holds the edit-flow text that onCreate sets for an MplBaseActivity
            // caller.
            if (mFromAccountScreen && mScreenMessage.getText().toString().equalsIgnoreCase(getString(
                    R.string.security_pinentry_editflow_entry_text))) {
                Intent intent = new Intent(this, MplEditPinActivity.class);
                intent.putExtra("skip_paypal_inter_screen", mFromAccountScreen);
                startActivity(intent);
                finish();
            } else {
                // The stored how_to_fuel_shown flag and the pay-inside flag pick the next screen:
                // pay-inside enabled always leads to MplPayInsideQRCodeActivity, and pay-inside
                // disabled leads to MplAuthorizationActivity.
                if (PreferenceUtil.getInstance(MplPinEntryActivity.this).getBooleanParam("how_to_fuel_shown"))
                {
                    if (!AppFlagHolder.getInstance().isPayInsideEnabled())
                    {
                        if (AppFlagHolder.getInstance().isPayInsideEnabled()) {

                            Intent intent = new Intent(MplPinEntryActivity.this, MplPayInsideQRCodeActivity.class);
                            startActivity(intent);
                            finish();
                            overridePendingTransition(R.anim.fade_in_main, R.anim.fade_out_main);

                        } else {
                            // Fingerprint fuel mode is switched off on the shared payment
                            // attributes, when present, before authorization starts.
                            if (FirstFuelApplication.getInstance().getPaymentAwsAttributes() != null) {
                                FirstFuelApplication.getInstance().getPaymentAwsAttributes().setFingerPrintModeFuel(false);
                            }
                            Intent intent = new Intent(MplPinEntryActivity.this, MplAuthorizationActivity.class);

                            if (preAuth != null && !preAuth.isEmpty()) {
                                intent.putExtra("preAuthAmount", preAuth);
                            }
                            if (payType != null && !payType.isEmpty()) {
                                intent.putExtra("paytype", payType);
                            }

                            startActivity(intent);
                            finish();
                            overridePendingTransition(R.anim.fade_in_main, R.anim.fade_out_main);
                        }
                    }
                    else
                    {
                        startActivity(new Intent(this, MplPayInsideQRCodeActivity.class));
                        finish();
                        overridePendingTransition(R.anim.fade_in_main, R.anim.fade_out_main);
                    }
                }
                else
                {
                    if (AppFlagHolder.getInstance().isPayInsideEnabled())
                    {

                        startActivity(new Intent(this, MplPayInsideQRCodeActivity.class));
                        finish();
                        overridePendingTransition(R.anim.fade_in_main, R.anim.fade_out_main);

                    } else
                    {
                        //add this shared preference if we opened the how to fuel screen
                        PreferenceUtil.getInstance(this).saveBooleanParam("how_to_fuel_shown", true);
                        if (FirstFuelApplication.getInstance().getPaymentAwsAttributes() != null) {
                            FirstFuelApplication.getInstance().getPaymentAwsAttributes().setFingerPrintModeFuel(false);
                        }
                        startActivity(new Intent(this, MplAuthorizationActivity.class));
                        finish();
                        overridePendingTransition(R.anim.fade_in_main, R.anim.fade_out_main);
                    }

                }
            }
        } else if ("400".equalsIgnoreCase(addPinResponse.getStatusCode())) {
            // The boxes are cleared first, so the error styling below lands on empty boxes and the
            // user re-enters all four digits.
            resetPinFields();
            ArrayList<EditText> list = new ArrayList<>();
            list.add(mPinCode1);
            list.add(mPinCode2);
            list.add(mPinCode3);
            list.add(mPinCode4);

            if (addPinResponse.getResponseData() != null) {
                // A wrong-PIN count of "3" leaves this screen for the password or forgot-PIN
                // screen, using the same social-login test as the forgot-PIN link, and returns
                // early so no box is refocused.
                if ("3".equalsIgnoreCase(addPinResponse.getResponseData().getWrongPinCount())) {
                    //pin count 3 we will open the enter password or forgot pin screen
                    if (!FirstFuelApplication.getInstance().ismLoginViaSocialFlow() && !PreferenceUtil.getInstance
                            (getApplicationContext()).getBooleanParam("IS_SOCIAL_LOGGED_IN")) {

                        Intent intent = new Intent(this, MplEnterPasswordActivity.class);
                        intent.putExtra("from_pin_entry", true);
                        intent.putExtra("skip_paypal_inter_screen", mFromAccountScreen);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(this, MplForgotPinActivity.class);
                        intent.putExtra("from_pin_entry", true);
                        intent.putExtra("skip_paypal_inter_screen", mFromAccountScreen);
                        intent.putExtra("email", mUserEmail);
                        startActivity(intent);
                        finish();
                    }
                    return;
                } else if ("5".equalsIgnoreCase(addPinResponse.getResponseData().getWrongPinCount())) {
                    Utility.changePinEntryBgWithValidations(this, list, mPinEntryErrorTv, addPinResponse.getMessage());
                } else {
                    Utility.changePinEntryBgWithValidations(this, list, mPinEntryErrorTv,
                            addPinResponse.getResponseData().getInlineError());
                }
            } else if (!TextUtils.isEmpty(addPinResponse.getMessage())) {
                // With no response data the top-level message is shown only when it is non-empty;
                // otherwise the boxes are just cleared and refocused.
                Utility.changePinEntryBgWithValidations(this, list, mPinEntryErrorTv, addPinResponse.getMessage());
            }
            mPinCode1.requestFocus();
        } else if ("401".equalsIgnoreCase(addPinResponse.getStatusCode())) {
            // A 401 shows the server message, and only its OK button runs the logout steps below.
            Utility.showAlertMessage(this, addPinResponse.getMessage(), "", (dialog, which) -> {

                // how_to_fuel_shown is read before clearPreference and written back afterwards so
                // clearing the preferences does not lose it.
                boolean how_to_fuel_shown = PreferenceUtil.getInstance(this).getBooleanParam("how_to_fuel_shown");
                PreferenceUtil.getInstance(this).clearPreference();
                PreferenceUtil.getInstance(this).saveBooleanParam("how_to_fuel_shown", how_to_fuel_shown);
                PreferenceUtil.getInstance(this).saveBooleanParam("IS_FIRST_TIME", true);

                // USER_ID is saved as the four-letter string "null", not removed, and the logout
                // and session flags are written explicitly after the clear.
                PreferenceUtil.getInstance(this).saveStringParam("USER_ID", "null");
                PreferenceUtil.getInstance(this).saveBooleanParam("IS_PRE_AUTH_SCREEN_SHOWN", false);
                PreferenceUtil.getInstance(this).saveBooleanParam("LOG_OUT", true);
                PreferenceUtil.getInstance(this).saveBooleanParam("LOGGED_IN_SESSION",false);
                // The in-memory application state is reset as well, so PIN, card, loyalty and
                // offer flags all read as absent after logout.
                FirstFuelApplication.getInstance().setSessionValidationResponse(null);
                FirstFuelApplication.getInstance().setmPin(null);
                FirstFuelApplication.getInstance().setmIsPinAdded(false);
                FirstFuelApplication.getInstance().setSessionExpired(true);
                FirstFuelApplication.getInstance().setmLoyaltyCardAdded(false);
                FirstFuelApplication.getInstance().setmIsCardAdded(false);
                FirstFuelApplication.getInstance().setmOfferDetails(null);
                startActivity(new Intent(MplPinEntryActivity.this, MplBaseActivity.class));
                // MplBaseActivity is started first, then finishAffinity finishes this activity and
                // the ones below it in the task.
                finishAffinity();
            });
        } else {
            // Any other status code only shows the server's message and leaves the entered boxes
            // as they are.
            Utility.showAlertMessage(this, addPinResponse.getMessage());
        }

    }

    /**
     * Handles the response of the add pin API.
     *
     * @param addPinResponse response object of the add pin API
     */
    private void handleAddPinResponse(BaseResponse addPinResponse) {
        // Only a "201" status counts as success. Then the PIN is stored in preferences and on the
        // application, and showAlertMessage shows the server message and routes onward from its OK
        // button. Any other code shows the message and changes no state.
        if ("201".equalsIgnoreCase(addPinResponse.getStatusCode())) {

            PreferenceUtil.getInstance(this).saveStringParam("user_pin", mPin);

            FirstFuelApplication.getInstance().setmIsPinAdded(true);
            FirstFuelApplication.getInstance().setmPin(mPin);
            showAlertMessage(addPinResponse.getMessage());
        } else {
            Utility.showAlertMessage(this, addPinResponse.getMessage());
        }
    }

    /**
     * Creates a PIN for the stored USER_ID using the saved auth token and posts to the same URL
     * built by UrlUtility.getAddPinUrl that the verify call uses.
     */
    private void addPin(String pin) {
        AddPinRequest addPinRequest = new AddPinRequest();
        addPinRequest.setPin(pin);
        String userId = PreferenceUtil.getInstance(this).getStringParam("USER_ID");
        String authToken = PreferenceUtil.getInstance(this).getStringParam("LOGGED_IN_USER_AUTH_TOKEN");

        Call<BaseResponse> call = UrlUtility.getServiceInstance(this, AppConstants
                .getSessionHeader(authToken)).addPinServiceCall(
                addPinRequest, UrlUtility.getAddPinUrl(userId));

        if (Utility.isNetworkAvailable(this)) {
            // This progress dialog is shown without the call, and both callbacks hide it before
            // handling the outcome.
            Utility.showProgressDialog(this);
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                    Utility.hideProgressDialog();
                    Utility.showNetworkFailureAlertMessage(MplPinEntryActivity.this, t.getMessage(), "EditPinScreen");
                }

                @Override
                public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                    Utility.hideProgressDialog();
                    if (response.isSuccessful() && response.body() != null) {

                        BaseResponse addPinResponse = response.body();
                        handleAddPinResponse(addPinResponse);
                    } else {
                        // Unsuccessful responses, and successful ones with no body, are handed to
                        // Utility.handleErrorForBaseResponseType instead of being parsed here.
                        Utility.handleErrorForBaseResponseType(MplPinEntryActivity.this, response);
                    }
                }
            });
        } else {
            Utility.showAlertMessage(this, getString(R.string.network_error_prompt2));
        }
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // $InternalALPlugin.onCreateView is given every inflated view name first; the view
        // returned is always the one from the superclass.
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public void pinSet(String pinNumber) {
        // Callback from PinEntryUtils.PinResultHandler. It stores the PIN and auto-verifies only
        // while the continue button is GONE and the caller is pump selection or pre-transaction
        // summary, so other flows still need an explicit continue.
        this.mPin = pinNumber;

        if (mContinueBtn.getVisibility() == View.GONE && (parentName.equalsIgnoreCase(MplPumpSelectionActivity.class.getSimpleName()) ||
                parentName.equalsIgnoreCase(MplPreTransactionSummaryActivity.class.getSimpleName()))) {
            if (!TextUtils.isEmpty(mPin) && mPin.length() == 4) {
                validatePinUsingApi(mPin);
            }

        }
        // A complete four-character PIN hides a visible inline error with INVISIBLE, which keeps
        // its layout space, unlike the GONE used when box 4 fills.
        if (mPinEntryErrorTv.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(mPin) && mPin.length() == 4) {
            mPinEntryErrorTv.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void showHideErrorViewAfterTextChanged(EditText editText, Editable s, TextView inlineErrorView) {
        // Per-box error clearing: boxes 1 and 3 clear their error on any text, boxes 2 and 4 only
        // when Utility.hasNumber accepts the text; checkValidation then realigns focus and touch
        // locks.
        int id = editText.getId();
        if (id == R.id.security_pin_entry_code1) {
            if (s.length() != 0) {
                Utility.hidePinErrorValidationText(this, mPinCode1);
            }
        } else if (id == R.id.security_pin_entry_code2) {
            if (s.length() != 0 && Utility.hasNumber(s.toString())) {
                Utility.hidePinErrorValidationText(this, mPinCode2);
            }
        } else if (id == R.id.security_pin_entry_code3) {
            if (s.length() != 0) {
                Utility.hidePinErrorValidationText(this, mPinCode3);
            }
        } else if (id == R.id.security_pin_entry_code4) {
            if (s.length() != 0 && Utility.hasNumber(s.toString())) {
                Utility.hidePinErrorValidationText(this, mPinCode4);
            }
        }
        checkValidation();
    }
}
