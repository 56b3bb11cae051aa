/*
 * Drives a four-box PIN entry screen and then changes the user's PIN over the network in two
 * steps. Each box takes one digit: it highlights the next box, masks its digit and moves focus
 * forward as it fills. Continue, from the button or the Go action on the fourth box, joins the
 * boxes into mPin. A four-character result requests a preference token, and that success callback
 * passes the session token into the change-PIN request. The network managers report back through
 * the listener interfaces this activity implements, and each callback hides the progress dialog
 * shown before its request.
 */
package com.obrelia.mplframework.activity;

import android.content.Context;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.listeners.OnSingleClickListener;
import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.BaseResponse;
import com.obrelia.mplframework.model.customerdetails.CommonResponse;
import com.obrelia.mplframework.model.customerdetails.requests.UpdatePinRequest;
import com.obrelia.mplframework.network.manager.preference.PreferenceNetworkManager;
import com.obrelia.mplframework.network.manager.preference.PreferenceTokenResponseListener;
import com.obrelia.mplframework.network.manager.profile.ChangePinResponseListener;
import com.obrelia.mplframework.network.manager.profile.ProfileNetworkManager;
import com.obrelia.mplframework.utils.PinEntryUtils;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.Utility;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * Launch the Pin entry screen for editing PIN code
 */
public class MplEditPinActivity extends MplCoreActivity implements PinEntryUtils.PinResultHandler,
        View.OnClickListener, PreferenceTokenResponseListener, ChangePinResponseListener {

    /**
     * The four single-digit boxes, filled left to right; onContinue concatenates them in this
     * order to build the PIN.
     */
    private EditText mPinCode1, mPinCode2, mPinCode3, mPinCode4;
    private TextView mPinEntryErrorTv, mHeaderCancelBtn;
    /**
     * Assigned by onContinue and by pinSet; the change-PIN request and the success handler both
     * read whatever value was last assigned, after the asynchronous token round trip.
     */
    private String mPin;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Everything the activity later resolves through its base context goes through the context
        // returned by $InternalALPlugin.wrap.
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mpl_edit_pin);
        // The status bar is darkened only for these three product types; other builds keep the
        // default.
        if (Utility.isProductType0() || Utility.isProductTypeUk() || Utility.isProductTypeGermany()) {
            Utility.darkenStatusBar(this, R.color.notification_status_bar);
        }
        // initView must run after setContentView, because every findViewById call in it resolves
        // against this inflated layout.
        initView();
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // $InternalALPlugin.onCreateView is called for each inflated view; its result is ignored
        // and the default inflation result is returned.
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }

    private void initView() {
        TextView headerText;
        Button layoutFooterMessageButton;
        headerText = findViewById(R.id.header_text);
        mPinEntryErrorTv = findViewById(R.id.pin_entry_attemp_validation_txt);
        layoutFooterMessageButton = findViewById(R.id.security_pin_entry_continue_btn);
        mHeaderCancelBtn = findViewById(R.id.header_left_txt);
        mHeaderCancelBtn.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.global_cancel_btn_txt));
        mHeaderCancelBtn.setTextColor(ContextCompat.getColor(this, R.color.cancel_text_button_blue));
        mHeaderCancelBtn.setContentDescription($InternalALPlugin.getStringNoDefaultValue(this, R.string.global_cancel_btn_txt));
        mHeaderCancelBtn.setVisibility(View.VISIBLE);
        headerText.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.edit_pin_txt));
        mPinCode1 = findViewById(R.id.security_pin_entry_code1);
        mPinCode2 = findViewById(R.id.security_pin_entry_code2);
        mPinCode3 = findViewById(R.id.security_pin_entry_code3);
        mPinCode4 = findViewById(R.id.security_pin_entry_code4);
        // Only the first box accepts touch at start; the others consume touch events, so tapping
        // them cannot move focus ahead of the entered digits.
        disableTouch(mPinCode1, false);
        disableTouch(mPinCode2, true);
        disableTouch(mPinCode3, true);
        disableTouch(mPinCode4, true);
        // All four watchers share one pattern: reset the background of the earlier boxes,
        // highlight the next box while this one has text, then after 300 ms mask the digit and
        // advance focus if exactly one character is present.
        mPinCode1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mPinCode1.setBackgroundResource(R.drawable.edittext_pincode_screen);
                if (s.length() > 0) {
                    mPinCode2.setBackgroundResource(R.drawable.edittext_pincode_select_screen);
                } else {
                    mPinCode2.setBackgroundResource(R.drawable.edittext_pincode_screen);
                }
                // The runnable reads the live Editable when it runs, not when the change happened.
                // For example, typing "5" and deleting it within 300 ms leaves length 0, so the
                // box is unmasked and focus stays put.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (s.length() == 1) {
                        mPinCode1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        mPinCode2.requestFocus();
                    } else {
                        mPinCode1.setTransformationMethod(null);
                    }
                }, 300);
            }
        });

        // Same pattern for the second box: a digit highlights box three and, after the delay,
        // masks this box and focuses box three.
        mPinCode2.addTextChangedListener(new TextWatcher() {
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

        // Same pattern for the third box, advancing to box four.
        mPinCode3.addTextChangedListener(new TextWatcher() {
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
                        mPinCode3.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        mPinCode4.requestFocus();
                    } else {
                        mPinCode3.setTransformationMethod(null);
                    }
                }, 300);
            }
        });

        // The last box has no successor, so it highlights itself. On one digit it drops focus and
        // hides any earlier validation error instead of moving on.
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
                        mPinCode4.clearFocus();
                        mPinCode4.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        mPinEntryErrorTv.setVisibility(View.GONE);
                    } else {
                        mPinCode4.setTransformationMethod(null);
                    }
                }, 300);
            }
        });

        // The keyboard's Go action submits exactly like the Continue button; returning true marks
        // the action consumed, and any other action falls through to default handling.
        mPinCode4.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_GO) {
                onContinue();
                handled = true;
            }
            return handled;
        });

        // Continue clicks reach onClick through an OnSingleClickListener built with this activity
        // and 3000, and onClick's id check routes them to onContinue.
        layoutFooterMessageButton.setOnClickListener(new OnSingleClickListener(this, 3000));
        mHeaderCancelBtn.setOnClickListener(this);
        // The first box starts highlighted as the active entry position.
        mPinCode1.setBackgroundResource(R.drawable.edittext_pincode_select_screen);
        mPinCode1.setOnClickListener(this);
        mPinCode2.setOnClickListener(this);
        mPinCode3.setOnClickListener(this);
        mPinCode4.setOnClickListener(this);
    }

    /**
     * Callback from PinEntryUtils.PinResultHandler. Any value stored here is replaced when
     * onContinue rebuilds mPin from the boxes.
     */
    @Override
    public void pinSet(String pin) {
        mPin = pin;
    }

    @Override
    public void onClick(View v) {

        // Dispatches on view id, so one listener serves the Continue button, the four boxes and
        // the header cancel text.
        if (v.getId() == R.id.security_pin_entry_continue_btn) {
            onContinue();
        } else if ((v.getId() == R.id.security_pin_entry_code1) ||
                (v.getId() == R.id.security_pin_entry_code2) ||
                (v.getId() == R.id.security_pin_entry_code3) ||
                (v.getId() == R.id.security_pin_entry_code4)) {
            // Tapping any box requests the keyboard, but showKeyboard always targets the first box
            // as the input view.
            showKeyboard();
        } else if (v.getId() == R.id.header_left_txt) {
            Utility.applyBtnAnimation(this, mHeaderCancelBtn);
            Utility.hideSoftKeyboard(this);
            // Cancel closes the screen without sending anything; the keyboard is hidden first so
            // it does not remain over the previous screen.
            finish();
        }
    }

    /**
     * Validates locally and starts the network chain; nothing is sent unless all four boxes
     * together yield exactly four characters.
     */
    private void onContinue() {

        Utility.hideSoftKeyboard(this);
        mPin = mPinCode1.getText().toString() + mPinCode2.getText().toString() +
                mPinCode3.getText().toString() + mPinCode4.getText().toString();

        // The length check is the gate. For example, boxes "1", "2", "" and "4" join to "124",
        // length 3, so the incomplete-PIN error is shown and no request is made.
        if ((TextUtils.isEmpty(mPin)) || (mPin.length() != 4)) {
            ArrayList<EditText> editTexts = new ArrayList<>();
            editTexts.add(mPinCode1);
            editTexts.add(mPinCode2);
            editTexts.add(mPinCode3);
            editTexts.add(mPinCode4);
            // The boxes are passed in order so the helper can restyle each one alongside the error
            // text.
            Utility.changePinEntryBgWithValidations(this, editTexts, mPinEntryErrorTv,
                    $InternalALPlugin.getStringNoDefaultValue(this, R.string.error_pin_incomplete));
        }else{

            // The PIN is not sent directly; a preference session token is fetched first, and its
            // callback carries the PIN change forward.
            getPreferenceToken();
        }


    }

    /**
     * Uses the window token of whichever view has focus; when nothing is focused the call is
     * skipped and the keyboard is left as it is.
     */
    private void hideKeyboard() {

        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Restores focus and touch state from the current box contents when the screen resumes. The
     * three checks run in order and later ones override earlier ones. With "1", "2" and an empty
     * third box, focus ends on box three, boxes two and three accept touch, and boxes one and four
     * do not.
     */
    private void checkValidation() {

                disableTouch(mPinCode1, false);
                mPinCode1.requestFocus();

                if (mPinCode1.getText().toString().length() == 1) {
                    mPinCode2.requestFocus();
                    disableTouch(mPinCode2, false);
                    disableTouch(mPinCode3, true);
                    disableTouch(mPinCode4, true);
                }

                if (mPinCode2.getText().toString().length() == 1) {
                    mPinCode3.requestFocus();
                    disableTouch(mPinCode3, false);
                    disableTouch(mPinCode1, true);
                    disableTouch(mPinCode4, true);
                }

                if (mPinCode3.getText().toString().length() == 1) {
                    mPinCode4.requestFocus();
                    disableTouch(mPinCode4, false);
                    disableTouch(mPinCode3, true);
                    disableTouch(mPinCode2, true);
                }


    }

    /**
     * The touch listener returns isDisable: true consumes the event so the box ignores taps, and
     * false lets normal focus and cursor handling proceed. Each call replaces the previous
     * listener.
     */
    private void disableTouch(EditText pinEditText, final boolean isDisable) {

        pinEditText.setOnTouchListener((v, event) -> isDisable);
    }

    /**
     * Back press is ignored on this screen
     */
    @Override
    public void onBackPressed() {
    }


    @Override
    protected void onPause() {
        // Hides the keyboard while the window still has its focused view.
        hideKeyboard();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideKeyboard();
        // Runs after the keyboard is hidden, so focus is repositioned onto the next box to fill
        // without popping the keyboard.
        checkValidation();
    }

    private void showKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks the input method to show regardless of how focus was reached.
        inputMethodManager.showSoftInput(mPinCode1, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public void onPreferenceTokenResponse(Response<CommonResponse> response) {
        // The token dialog is closed before changePinApiCall opens its own, so only one progress
        // dialog is shown at a time. The session token is read from the body's response data.
        Utility.hideProgressDialog();
        changePinApiCall(response.body().getResponseData().getSessionToken());
    }

    @Override
    public void onPreferenceTokenErrorResponse(Response<CommonResponse> response) {
        Utility.hideProgressDialog();
        // Server error responses for the token call are handed to the shared handler; mPin and the
        // boxes are left unchanged so the user can retry.
        Utility.handleErrorResponse(MplEditPinActivity.this, response);
    }

    @Override
    public void onPreferenceTokenFailure(Throwable t) {
        Utility.hideProgressDialog();
        // "EditPinScreen" labels the failure for the shared alert helper.
        Utility.showNetworkFailureAlertMessage(this
                , t.getMessage(), "EditPinScreen");
    }
    /**
     * Reads the stored user id and auth token, then checks connectivity before showing progress,
     * so the offline path never leaves a dialog open.
     */
    private void getPreferenceToken() {

        String credentials = PreferenceUtil.getInstance(this).getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        String userId = PreferenceUtil.getInstance(this).getStringParam("USER_ID");

        if (!Utility.isNetworkAvailable(this)) {
            Utility.showAlertMessage(this,
                    $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
            return;
        }
        Utility.showProgressDialog(this);
        // This activity is passed both as the context and as the PreferenceTokenResponseListener
        // that receives the outcome.
        PreferenceNetworkManager.preferenceToken(this, userId, credentials, this);
    }

    // Sends the new PIN together with the preference session token
    private void changePinApiCall(String token) {

        String userId = PreferenceUtil.getInstance(this).getStringParam("USER_ID");
        String credentials = PreferenceUtil.getInstance(this).getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        UpdatePinRequest updatePinRequest = new UpdatePinRequest();
        updatePinRequest.setPin(mPin);
        updatePinRequest.setSessionToken(token);
        // Connectivity is checked again because time has passed since the token request; the
        // offline branch closes any dialog before alerting.
        if (!Utility.isNetworkAvailable(this)) {
            Utility.hideProgressDialog();
            Utility.showAlertMessage(this,
                    $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
            return;
        }

        Utility.showProgressDialog(this);
        ProfileNetworkManager.changePin(this, userId, credentials, updatePinRequest, this);

    }

    @Override
    public void onChangePinResponse(Response<BaseResponse> response) {
        // With a null body, the dialog is closed and nothing else happens.
        Utility.hideProgressDialog();
        BaseResponse baseResponse = response.body();
        if (baseResponse != null) {
            handleVerifyPinSuccessResponse(baseResponse);
        }
    }

    @Override
    public void onChangePinErrorResponse(Response<BaseResponse> response) {
        Utility.hideProgressDialog();
        Utility.handleErrorForBaseResponseType(MplEditPinActivity.this, response);

    }

    @Override
    public void onChangePinFailure(Throwable t) {
        Utility.hideProgressDialog();
        Utility.showNetworkFailureAlertMessage(this
                , t.getMessage(), "EditPinScreen");
    }

    private void handleVerifyPinSuccessResponse(BaseResponse baseResponse) {

        // The status code is compared as the string "200", ignoring case. A body with any other
        // status is ignored here: no alert, and the boxes keep their contents.
        if ("200".equalsIgnoreCase(baseResponse.getStatusCode())) {

            // The new PIN is recorded both in the application object and in preferences, and the
            // pin-added flag is set.
            FirstFuelApplication.getInstance().setmPin(mPin);
            FirstFuelApplication.getInstance().setmIsPinAdded(true);
            PreferenceUtil.getInstance(this).saveStringParam("user_pin", mPin);
            Utility.showAlertMessage(this, baseResponse.getMessage());
            // Clearing each box fires its watcher with empty text, which resets the highlights and
            // removes masking after the 300 ms delay.
            mPinCode1.setText("");
            mPinCode2.setText("");
            mPinCode3.setText("");
            mPinCode4.setText("");
        }

    }

    /**
     * Backspace moves entry one box back. For example, with focus on box three, box two is
     * cleared, box three loses its highlight and box two takes focus. The checks run from box two
     * upward while focus moves downward, so one press moves back at most one box.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {

            if (mPinCode2.isFocused()) {
                mPinCode1.setText("");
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
            // Covers the state after the fourth watcher cleared focus: the last box is emptied and
            // refocused so deleting can start again.
            if (!mPinCode4.isFocused() && !mPinCode3.isFocused() && !mPinCode2.isFocused() && !mPinCode1.isFocused()) {
                mPinCode4.setText("");
                mPinCode4.requestFocus();
            }
        }
        // The key event is always passed on, so default delete handling still runs inside the
        // focused box.
        return super.onKeyDown(keyCode, event);
    }
}
