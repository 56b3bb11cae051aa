/*
 * Lets a user change their password by filling in current, new and confirm fields. A text watcher
 * on each field clears error styling as the user types, and for the new password it updates three
 * tick images inside a validations layout and recomputes passwordValid. The done button runs three
 * checks that each set one of passwordValid, currentpasswordValid and confirmpasswordValid. Only
 * when all three are true does it request a session token; that callback then sends the change
 * request with both passwords hashed and the email taken from the launching intent. A successful
 * response resets login status and closes the screen with RESULT_OK once its alert is confirmed.
 */
package com.obrelia.mplframework.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.listeners.OnSingleClickListener;
import com.obrelia.mplframework.model.customerdetails.CommonResponse;
import com.obrelia.mplframework.model.customerdetails.requests.ChangePasswordRequest;
import com.obrelia.mplframework.network.manager.preference.PreferenceNetworkManager;
import com.obrelia.mplframework.network.manager.preference.PreferenceTokenResponseListener;
import com.obrelia.mplframework.network.manager.profile.ChangePasswordResponseListener;
import com.obrelia.mplframework.network.manager.profile.ProfileNetworkManager;
import com.obrelia.mplframework.utils.CommonUtils;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.Utility;
import com.obrelia.mplframework.views.MplEditText;
import com.obrelia.mplframework.views.MplTextView;

import retrofit2.Response;

public class MplEditPasswordActivity extends MplCoreActivity implements View.OnClickListener, PreferenceTokenResponseListener, ChangePasswordResponseListener {

    private TextView mHeaderText;
    private ImageButton mHeaderBackBtn;
    private TextView mHeaderCancelBtn;
    private ImageView mShowNewPassword, mHideNewPassword, mShowConfirmPassword;
    private ImageView mHideConfirmPassword;
    private ImageView mShowCurrentPassword, mHideCurrentPassword;
    private MplEditText mNewPasswordEditText, mCurrentPasswordEditText, mConfirmPasswordEditText;
    /**
     * Records whether the new-password error text was visible when that field gained focus, so the
     * focus-loss branch can show it again while the password is still invalid.
     */
    private boolean newPasswordValidtionShown;
    private ImageView mFirstTickImage;
    private ImageView mSecondTickImage;
    private ImageView mThirdTickImage;
    /**
     * Starts true and is rewritten by validateNewPasswordEntry, validateNewPasswordField and
     * removeErrorFrame; it is one of the three flags that must all be true before anything is
     * sent.
     */
    private boolean passwordValid = true;
    /**
     * This and the next four flags hold the latest Utility checks on a password string and are
     * shared between validatePasswordField and removeErrorFrame.
     */
    private boolean atleastEightChar;
    private boolean isNumber;
    private boolean ucase;
    private boolean lcase;
    private boolean specCase;
    private RelativeLayout mValidationsLayout;
    /**
     * Height of the validations layout, captured once on first layout; the keyboard listener
     * scrolls to twice this value.
     */
    private int validationHeight;
    private MplTextView mNewPasswordErrorTv;
    private MplTextView mConfirmPasswordErrorTv;
    private MplTextView mCurrentPasswordErrorTv;
    private RelativeLayout mCurrentPwdLyt, mNewPasswordLyt;
    private RelativeLayout mConfirmPwdLyt;
    private ScrollView mScrollView;
    /**
     * Set to true by onClick for a show/hide icon and reset to false as the first step of each
     * configure method; the text watcher skips its work while it is true.
     */
    private boolean mShowHideTapped = false;
    /**
     * Set only by validateConfirmPasswordEntry and validateCurrentPasswordEntry, both of which run
     * on every done-button press.
     */
    private boolean confirmpasswordValid;
    private boolean currentpasswordValid;
    /**
     * Filled from the "email" extra when present; otherwise it stays null and is put into the
     * request as is.
     */
    private String mEmailId;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    @Override
    public View onCreateView( String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initUI must run before adjustViewOnKeyBoardAppears, because that method reads
        // mNewPasswordEditText and mScrollView, which initUI looks up.
        setContentView(R.layout.activity_edit_password_lyt);
        initUI();
        adjustViewOnKeyBoardAppears();
        Bundle userDataBundle = getIntent().getExtras();
        if (userDataBundle != null && userDataBundle.containsKey("email")) {
            mEmailId = userDataBundle.getString("email");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Header text and cancel button are reapplied on every resume; Utility.makeWindowSecured
        // here is paired with Utility.makeWindowAccessible in onPause, so the two calls bracket
        // the time the screen is in the foreground.
        mHeaderText.setText($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.edit_pwd_screentitle));
        mHeaderCancelBtn.setVisibility(View.VISIBLE);
        mHeaderCancelBtn.setTextColor(ContextCompat.getColor(this, R.color.cancel_text_button_blue));
        mHeaderCancelBtn.setText($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.global_cancel_btn_txt));
        Utility.makeWindowSecured(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Utility.makeWindowAccessible(this);
    }

    private void initUI() {
        Utility.darkenStatusBar(this, R.color.notification_status_bar);
        // header controls
        mHeaderText = (TextView) findViewById(R.id.header_text);
        mHeaderBackBtn = (ImageButton) findViewById(R.id.header_back_btn);
        // The image back button is given the cancel icon and description but hidden, and the text
        // cancel control in header_left_txt is shown in its place from onResume.
        mHeaderBackBtn.setImageResource(R.drawable.cancel_btn);
        mHeaderBackBtn.setContentDescription($InternalALPlugin.getStringNoDefaultValue(this, R.string.global_cancel_btn_txt));
        mHeaderBackBtn.setVisibility(View.GONE);
        mHeaderCancelBtn = (TextView) findViewById(R.id.header_left_txt);

        this.mShowNewPassword = (ImageView) findViewById(R.id.new_password_show_img);
        this.mHideNewPassword = (ImageView) findViewById(R.id.new_password_hide_img);
        this.mShowCurrentPassword = (ImageView) findViewById(R.id.current_password_show_img);
        this.mHideCurrentPassword = (ImageView) findViewById(R.id.current_password_hide_img);
        this.mShowConfirmPassword = (ImageView) findViewById(R.id.confirm_password_show_img);
        this.mHideConfirmPassword = (ImageView) findViewById(R.id.confirm_password_hide_img);
        this.mValidationsLayout = (RelativeLayout) findViewById(R.id.validationsLayout);
        this.mNewPasswordErrorTv = (MplTextView) findViewById(R.id.password_validation_txt);
        this.mNewPasswordEditText = (MplEditText) findViewById(R.id.new_password_EditText);
        this.mCurrentPasswordEditText = (MplEditText) findViewById(R.id.current_password_et);
        this.mConfirmPasswordEditText = (MplEditText) findViewById(R.id.confirm_new_pasword_et);
        this.mConfirmPasswordErrorTv = (MplTextView) findViewById(R.id.confirm_password_validation_txt);
        this.mCurrentPasswordErrorTv = (MplTextView) findViewById(R.id.current_password_validation_txt);
        this.mFirstTickImage = (ImageView) findViewById(R.id.validations_tick1_iv);
        mScrollView = (ScrollView) findViewById(R.id.mScrollView);
        this.mSecondTickImage = (ImageView) findViewById(R.id.validations_tick2_iv);
        this.mThirdTickImage = (ImageView) findViewById(R.id.validations_tick3_iv);
        Button editPasswordDoneBtn = (Button) findViewById(R.id.edit_password__done_btn);

        // For the Germany product type the done button text is swapped for another string
        // resource.
        if (Utility.isProductTypeGermany()) {
            editPasswordDoneBtn.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.max_amt_picker_btn2));
        }
        mConfirmPwdLyt = (RelativeLayout) findViewById(R.id.confirm_password_layout);
        mCurrentPwdLyt = (RelativeLayout) findViewById(R.id.current_password_lyt);
        mNewPasswordLyt = (RelativeLayout) findViewById(R.id.new_password_lyt);
        // Add OnClick listener
        editPasswordDoneBtn.setOnClickListener(new OnSingleClickListener(this, 3000));
        mHeaderBackBtn.setOnClickListener(this);
        mHeaderCancelBtn.setOnClickListener(this);
        mShowNewPassword.setOnClickListener(this);
        mHideNewPassword.setOnClickListener(this);
        mShowCurrentPassword.setOnClickListener(this);
        mHideCurrentPassword.setOnClickListener(this);
        mShowConfirmPassword.setOnClickListener(this);
        mHideConfirmPassword.setOnClickListener(this);
        this.mNewPasswordEditText.addTextChangedListener(new AddOnTextChangeListener(R.id.new_password_EditText));
        this.mCurrentPasswordEditText.addTextChangedListener(new AddOnTextChangeListener(R.id.current_password_et));
        this.mConfirmPasswordEditText.addTextChangedListener(new AddOnTextChangeListener(R.id.confirm_new_pasword_et));
        // Long click is disabled and Utility.preventPaste is applied to all three password fields.
        this.mNewPasswordEditText.setLongClickable(false);
        this.mCurrentPasswordEditText.setLongClickable(false);
        this.mConfirmPasswordEditText.setLongClickable(false);
        Utility.preventPaste(mNewPasswordEditText);
        Utility.preventPaste(mCurrentPasswordEditText);
        Utility.preventPaste(mConfirmPasswordEditText);
        ViewTreeObserver vto = mValidationsLayout.getViewTreeObserver();
        // The validations layout must be laid out visible once to get a measured height, so this
        // listener stores the height, removes itself so it runs only once, and only then hides the
        // layout.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                validationHeight = mValidationsLayout.getMeasuredHeight();
                mValidationsLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                hideValidationsLayout();
            }
        });

        // Show the validations while the new password field has focus
        this.mNewPasswordEditText.setOnFocusChangeListener((v, hasFocus) -> {
            // On gaining focus it shows the validations, remembers whether the error text was
            // visible, and hides it; on losing focus it hides the validations and brings the error
            // back only when passwordValid is false and the error had been shown.
            if (hasFocus) {
                showValidationsLayout();
                newPasswordValidtionShown = mNewPasswordErrorTv.getVisibility(
                ) == View.VISIBLE;
                mNewPasswordErrorTv.setVisibility(View.GONE);
            } else {
                hideValidationsLayout();
                if (!passwordValid && newPasswordValidtionShown) {
                    mNewPasswordErrorTv.setVisibility(View.VISIBLE);
                } else {
                    mNewPasswordErrorTv.setVisibility(View.GONE);
                }
            }
        });

    }

    private void adjustViewOnKeyBoardAppears() {
        // This listener is never removed, so it runs on every layout pass of the tree, including
        // the resize when the keyboard opens; while the new field has focus it scrolls to y = 2 ×
        // validationHeight, for example 240 px for a 120 px layout.
        mNewPasswordEditText.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (mNewPasswordEditText.hasFocus()) {
                mScrollView.smoothScrollTo(0, validationHeight * 2);
            }
        });
    }

    /**
     * Shows the password validations layout
     *
     */
    private void showValidationsLayout() {
        mValidationsLayout.setVisibility(View.VISIBLE);
    }

    private void hideValidationsLayout() {
        mValidationsLayout.setVisibility(View.GONE);
    }

    /**
     * validate the entered password text
     */
    private void validatePasswordField(Editable s) {

        // An empty field shows the layout with all three ticks hidden; otherwise the error text is
        // hidden, the five checks are recomputed, and the ticks are updated: the second from lower
        // and upper case, the third from special character and number, the first from length.
        if (s.toString().length() == 0) {
            showValidationsLayout();
            mFirstTickImage.setVisibility(View.GONE);
            mSecondTickImage.setVisibility(View.GONE);
            mThirdTickImage.setVisibility(View.GONE);

        } else {
            mNewPasswordErrorTv.setVisibility(View.GONE);
            String changeDetails = s.toString();
            lcase = Utility.hasLowerCase(changeDetails);
            ucase = Utility.hasUpperCase(changeDetails);
            specCase = Utility.hasSpecialChar(changeDetails);
            atleastEightChar = Utility.hasAtLeastEightChar(changeDetails);
            isNumber = Utility.hasNumber(changeDetails);

            CommonUtils.setSecondImage(lcase, ucase, mSecondTickImage);
            CommonUtils.setThirdImage(specCase, isNumber, mThirdTickImage);
            CommonUtils.setFirstImage(atleastEightChar, mFirstTickImage);

            // Called on every non-empty change of the new password so that passwordValid and the
            // validations layout follow the current text.
            removeErrorFrame(mNewPasswordEditText);

        }

    }

    /**
     * Validate the password details and update the error frame of the field
     *
     */
    private void removeErrorFrame(EditText mPasswordEt) {
        if (mPasswordEt.getText() != null) {
            return;
        }
        mPasswordEt.setVisibility(View.GONE);

        String changeDetails = mPasswordEt.getText().toString();
        lcase = Utility.hasLowerCase(changeDetails);
        ucase = Utility.hasUpperCase(changeDetails);
        specCase = Utility.hasSpecialChar(changeDetails);
        atleastEightChar = Utility.hasAtLeastEightChar(changeDetails);
        isNumber = Utility.hasNumber(changeDetails);

        // All five checks must hold to hide the validations layout, restore normal styling and set
        // passwordValid; any single failing check sets it false and shows the layout.
        if (ucase && lcase && specCase && isNumber && atleastEightChar) {
            hideValidationsLayout();
            mPasswordEt.setTextColor(ContextCompat.getColor(this, R.color.black));
            mPasswordEt.setBackground(ContextCompat.getDrawable(this, R.drawable.edittext_background));
            passwordValid = true;
        } else {
            passwordValid = false;
            showValidationsLayout();
        }

    }

    /**
     * Helops to hide the passowrd entered
     *
     */
    private void configureHideNewPassword() {
        // Shows the "show" icon, hides the "hide" icon and masks the text; the selection is then
        // moved to the end so the caret stays after the last character after the switch.
        mShowHideTapped = false;
        mShowNewPassword.setVisibility(View.VISIBLE);
        mHideNewPassword.setVisibility(View.GONE);
        mShowNewPassword.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.pwd_show_icon, null));
        mNewPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mNewPasswordEditText.setSelection(mNewPasswordEditText.getText().length());
    }

    /**
     * Helops to hide the Current passowrd entered
     *
     */
    private void configureHideCurrentPassword() {
        // Same masking steps as configureHideNewPassword, applied to the current password field
        // and its icons.
        mShowHideTapped = false;
        mShowCurrentPassword.setVisibility(View.VISIBLE);
        mHideCurrentPassword.setVisibility(View.GONE);
        mShowCurrentPassword.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.pwd_show_icon, null));
        mCurrentPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mCurrentPasswordEditText.setSelection(mCurrentPasswordEditText.getText().length());
    }

    /**
     * Helps to hide the confirm password entered
     *
     */
    private void configureHideConfirmPassword() {
        // Same masking steps as configureHideNewPassword, applied to the confirm field and its
        // icons.
        mShowHideTapped = false;
        mShowConfirmPassword.setVisibility(View.VISIBLE);
        mHideConfirmPassword.setVisibility(View.GONE);
        mShowConfirmPassword.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.pwd_show_icon, null));
        mConfirmPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mConfirmPasswordEditText.setSelection(mConfirmPasswordEditText.getText().length());
    }

    /**
     * Helops to show password entered
     *
     */
    private void configureShowNewPassword() {
        // Swaps the icons the other way and sets HideReturnsTransformationMethod so the characters
        // are shown in plain text, keeping the caret at the end.
        mShowHideTapped = false;
        mHideNewPassword.setVisibility(View.VISIBLE);
        mShowNewPassword.setVisibility(View.GONE);
        mHideNewPassword.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.pwd_hide_icon, null));
        mNewPasswordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        mNewPasswordEditText.setSelection(mNewPasswordEditText.getText().length());
    }


    /**
     * Helops to show Current password entered
     *
     */
    private void configureShowCurrentPassword() {
        // Same reveal steps as configureShowNewPassword, applied to the current password field.
        mShowHideTapped = false;
        mHideCurrentPassword.setVisibility(View.VISIBLE);
        mShowCurrentPassword.setVisibility(View.GONE);
        mHideCurrentPassword.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.pwd_hide_icon, null));
        mCurrentPasswordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        mCurrentPasswordEditText.setSelection(mCurrentPasswordEditText.getText().length());
    }

    /**
     * Helps to show the confirm password entered
     *
     */
    private void configureShowConfirmPassword() {
        // Same reveal steps as configureShowNewPassword, applied to the confirm field.
        mShowHideTapped = false;
        mHideConfirmPassword.setVisibility(View.VISIBLE);
        mShowConfirmPassword.setVisibility(View.GONE);
        mHideConfirmPassword.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.pwd_hide_icon, null));
        mConfirmPasswordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        mConfirmPasswordEditText.setSelection(mConfirmPasswordEditText.getText().length());
    }

    @Override
    public void onClick(View view) {

        // Views are told apart by id in one if-else chain; each show/hide branch sets
        // mShowHideTapped before calling its configure method, which resets it to false as its
        // first step.
        if (view.getId() == R.id.new_password_show_img) {
            mShowHideTapped = true;
            configureShowNewPassword();
        } else if (view.getId() == R.id.new_password_hide_img) {
            mShowHideTapped = true;
            configureHideNewPassword();
        } else if (view.getId() == R.id.confirm_password_show_img) {
            mShowHideTapped = true;
            configureShowConfirmPassword();
        } else if (view.getId() == R.id.confirm_password_hide_img) {
            mShowHideTapped = true;
            configureHideConfirmPassword();
        } else if (view.getId() == R.id.current_password_show_img) {
            mShowHideTapped = true;
            configureShowCurrentPassword();
        } else if (view.getId() == R.id.current_password_hide_img) {
            mShowHideTapped = true;
            configureHideCurrentPassword();
        } else if (view.getId() == R.id.header_back_btn || view.getId() == R.id.header_right_txt
                || view.getId() == R.id.header_left_txt) {
            // Both header ids and header_left_txt go to the same handler, which chooses the
            // animated view by id.
            handleNavigationClick(view);
        } else if (view.getId() == R.id.edit_password__done_btn) {
            handleEditPasswordDone();
        } else if (view.getId() == R.id.consent_info_icon) {
            Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.card_consent_info_text));
        }
    }

    /**
     * Validates the new password entry and shows an error when it is empty or invalid
     */
    private void validateNewPasswordEntry() {
        // passwordValid is cleared first, so only the last branch can set it true; an empty field
        // gets the enter-password error and text failing Utility.isValidPassword gets the
        // incorrect-password error.
        passwordValid = false;
        if (TextUtils.isEmpty(mNewPasswordEditText.getText())) {
            passwordValid = false;
            Utility.changeEditTextBgWithValidations(this, mNewPasswordEditText, mNewPasswordErrorTv,
                    $InternalALPlugin.getStringNoDefaultValue(this, R.string.enter_password_error));
        } else if (!Utility.isValidPassword(mNewPasswordEditText.getText().toString())) {
            Utility.changeEditTextBgWithValidations(this, mNewPasswordEditText, mNewPasswordErrorTv,
                    $InternalALPlugin.getStringNoDefaultValue(this, R.string.incorrect_password_error_text));
            passwordValid = false;
        } else {
            passwordValid = true;
        }

    }

    /**
     * Validate the confirm password details and hide the error when valid
     *
     */
    private void validateConfirmPasswordField(Editable confirm) {
        // Only clears an existing confirm error when the text is non-empty and passes
        // Utility.isValidPassword; it never shows an error or sets a flag.
        if (confirm.length() != 0 && Utility.isValidPassword(confirm.toString())) {
            hideErrorValidationText(mConfirmPwdLyt, mConfirmPasswordEditText, mConfirmPasswordErrorTv);
        }
    }

    /**
     * Validate the new password details and hide the error when valid
     *
     */
    private void validateNewPasswordField(Editable newp) {
        // Rewrites passwordValid on each keystroke: false unless the text is non-empty and passes
        // Utility.isValidPassword. It runs after validatePasswordField, so its result replaces the
        // one removeErrorFrame wrote.
        passwordValid = false;
        if (newp.length() != 0 && Utility.isValidPassword(newp.toString())) {
            hideErrorValidationText(mNewPasswordLyt, mNewPasswordEditText, mNewPasswordErrorTv);
            passwordValid = true;
        }
    }

    /**
     * Hide the current password error when something is entered
     *
     */
    private void validateCurrentPasswordField(Editable current) {
        // Any non-empty text is enough to clear the current-password error; there is no format
        // check here.
        if (current.length() != 0) {
            hideErrorValidationText(mCurrentPwdLyt, mCurrentPasswordEditText, mCurrentPasswordErrorTv);
        }
    }

    /**
     * Method to hide Validation Text
     *
     * @param relativeLayout
     * @param editText
     * @param errorText
     */
    private void hideErrorValidationText(RelativeLayout relativeLayout, MplEditText editText, MplTextView errorText) {
        // The normal background is applied to the surrounding layout, not to the edit text, while
        // the text color is reset on the edit text.
        errorText.setVisibility(View.GONE);
        relativeLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.edittext_background));
        editText.setTextColor(ContextCompat.getColor(this, R.color.black));
    }

    /**
     * Checks that the confirm password is entered and matches the new password
     */
    private void validateConfirmPasswordEntry() {

        // Cases in order: new and confirm both filled but different gives the mismatch error, for
        // example "Pass1!" and "Pass1?"; only current filled fails silently, since the
        // new-password check shows its own error; current and new filled with confirm empty gives
        // the confirm error. Every other combination, including matching text or an empty current
        // field, sets the flag true and leaves the other checks to block sending.
        if (!TextUtils.isEmpty(mNewPasswordEditText.getText()) && !TextUtils.isEmpty(mConfirmPasswordEditText.getText()) && (!mNewPasswordEditText.getText().toString()
                .equals(mConfirmPasswordEditText.getText().toString()))) {
            Utility.changeEditTextBgWithValidations(this, mConfirmPasswordEditText, mConfirmPasswordErrorTv,
                    $InternalALPlugin.getStringNoDefaultValue(this, R.string.msg_password_no_match));
            confirmpasswordValid = false;
            // Requesting focus here moves focus off any field that validateCurrentPasswordEntry
            // focused earlier in the same press, so the confirm field takes focus when both fail.
            mConfirmPasswordEditText.requestFocus();
        } else if (!TextUtils.isEmpty(mCurrentPasswordEditText.getText()) && TextUtils.isEmpty(mNewPasswordEditText.getText()) && TextUtils.isEmpty(mConfirmPasswordEditText.getText())) {
            confirmpasswordValid = false;
        } else if (!TextUtils.isEmpty(mCurrentPasswordEditText.getText()) && !TextUtils.isEmpty(mNewPasswordEditText.getText()) && TextUtils.isEmpty(mConfirmPasswordEditText.getText())) {
            Utility.changeEditTextBgWithValidations(this, mConfirmPasswordEditText, mConfirmPasswordErrorTv,
                    $InternalALPlugin.getStringNoDefaultValue(this, R.string.confirm_password_error_message));
            confirmpasswordValid = false;
            mConfirmPasswordEditText.requestFocus();
        } else {
            confirmpasswordValid = true;
        }

    }

    /**
     * Checks that the current password is entered
     */

    private void validateCurrentPasswordEntry() {
        // Only emptiness is checked; an empty field shows the alert text, clears the flag and
        // takes focus.
        if (TextUtils.isEmpty(mCurrentPasswordEditText.getText())) {
            Utility.changeEditTextBgWithValidations(this, mCurrentPasswordEditText, mCurrentPasswordErrorTv,
                    $InternalALPlugin.getStringNoDefaultValue(this, R.string.edit_password_alert_msg));
            currentpasswordValid = false;
            mCurrentPasswordEditText.requestFocus();
        } else {
            currentpasswordValid = true;
        }

    }

    /**
     * Called when the activity has detected the user's press of the back
     * key.
     */
    @Override
    public void onBackPressed() {
        // After the default back handling, finish is called and the slide-down transition replaces
        // the default animation, the same one used by the cancel path.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.no_anim, R.anim.push_down);

    }

    /**
     * Method to handle done button action
     */
    private void handleEditPasswordDone() {
        // Order matters: the current-password check runs first, then clearing focus on the new
        // field runs its focus-loss branch, hiding the validations and setting the error text from
        // the old passwordValid before validateNewPasswordEntry rewrites it. The confirm check
        // runs last, so it wins any focus request.
        Utility.hideSoftKeyboard(this);
        hideValidationsLayout();   //hiding the password validations layout

        validateCurrentPasswordEntry();
        mNewPasswordEditText.clearFocus();
        validateNewPasswordEntry();
        validateConfirmPasswordEntry();
        // All three flags must be true; otherwise only error text and focus change and nothing is
        // sent.
        if (passwordValid && confirmpasswordValid && currentpasswordValid) {
            updatePreferenceToken();
        }
    }

    /**
     * Method to update preference token
     */
    private void updatePreferenceToken() {
        // The user id and auth token are read from stored preferences under fixed keys; with no
        // network only an alert is shown. Otherwise a progress dialog opens and the request
        // reports back through the onPreferenceToken callbacks on this activity.
        PreferenceUtil preferenceUtil = PreferenceUtil.instance();
        String token = preferenceUtil.getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        String userId = preferenceUtil.getStringParam("USER_ID");
        if (!Utility.isNetworkAvailable(this)) {
            Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
        } else {
            Utility.showProgressDialog(this);
            PreferenceNetworkManager.preferenceToken(this, userId, token, this);
        }
    }

    /**
     * Change password service call
     *
     * @param newPassword
     * @param currentPassword
     * @param sessionToken
     */
    private void changePasswordServiceCall(String newPassword, String currentPassword, String sessionToken) {
        // Both passwords go through Utility.hashingPassword before being set on the request, and
        // the session token comes from the preference-token response.
        ChangePasswordRequest changePasswordRequest = new ChangePasswordRequest();
        changePasswordRequest.setNewPassword(Utility.hashingPassword(newPassword));
        changePasswordRequest.setPassword(Utility.hashingPassword(currentPassword));
        changePasswordRequest.setEmail(mEmailId);
        changePasswordRequest.setSessionToken(sessionToken);
        String userID = PreferenceUtil.instance().getStringParam("USER_ID");
        String token = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        // The network is checked again because time has passed since the token request; the
        // progress dialog closed by the token callback is shown again for the change request,
        // whose result arrives in the onChangePassword callbacks.
        if (!Utility.isNetworkAvailable(this)) {
            Utility.hideProgressDialog();
            Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
        } else {
            Utility.showProgressDialog(this);
            ProfileNetworkManager.changePassword(this, userID, token, changePasswordRequest, this);
        }
    }

    /**
     * Method to handle navigation click
     *
     * @param view navigation clicked view
     */
    private void handleNavigationClick(View view) {
        // Animates whichever header control was tapped, then hides the keyboard and closes with
        // the same slide-down transition as onBackPressed.
        if (view.getId() == R.id.header_back_btn) {
            Utility.applyBtnAnimation(this, mHeaderBackBtn);
        } else {
            Utility.applyBtnAnimation(this, mHeaderCancelBtn);
        }
        Utility.hideSoftKeyboard(this);
        finish();
        overridePendingTransition(R.anim.no_anim, R.anim.push_down);
    }

    @Override
    public void onPreferenceTokenResponse(Response<CommonResponse> response) {
        Utility.hideProgressDialog();
        // The session token is taken from the response data and passed together with the current
        // text of the new and current password fields.
        String sessionToken = response.body().getResponseData().getSessionToken();
        changePasswordServiceCall(mNewPasswordEditText.getText().toString(), mCurrentPasswordEditText.getText().toString(), sessionToken);
    }

    @Override
    public void onPreferenceTokenErrorResponse(Response<CommonResponse> response) {
        // Both failure paths of the token request close the progress dialog before reporting the
        // error, so no dialog is left open.
        Utility.hideProgressDialog();
        Utility.handleErrorResponse(this, response);
    }

    @Override
    public void onPreferenceTokenFailure(Throwable t) {
        Utility.hideProgressDialog();
        Utility.showNetworkFailureAlertMessage(this);
    }

    @Override
    public void onChangePasswordResponse(Response<CommonResponse> response) {
        Utility.hideProgressDialog();
        CommonResponse commonResponse = response.body();
        // A null body only closes the progress dialog; no alert is shown and the screen stays
        // open.
        if (commonResponse != null) {
            handleResponse(commonResponse);
        }
    }

    @Override
    public void onChangePasswordErrorResponse(Response<CommonResponse> response) {
        // Error and failure of the change request are handled the same way as those of the token
        // request.
        Utility.hideProgressDialog();
        Utility.handleErrorResponse(this, response);
    }

    @Override
    public void onChangePasswordFailure(Throwable t) {
        Utility.hideProgressDialog();
        Utility.showNetworkFailureAlertMessage(this);
    }

    /**
     * Resets the login status and shows the response message, closing the screen on confirmation
     *
     * @param commonResponse Response of the service call
     */
    private void handleResponse(CommonResponse commonResponse) {
        // Login status is reset before the alert appears; confirming the alert returns RESULT_OK
        // with the launching intent as data, finishes, and clears the confirm and current fields,
        // leaving the new field as it is.
        CommonUtils.resetToLoginInStatus(this);
        Utility.showAlertMessage(this, commonResponse.getMessage(), "", (dialog, which) -> {
            Intent data = getIntent();
            setResult(Activity.RESULT_OK, data);
            finish();
            mConfirmPasswordEditText.setText("");
            mCurrentPasswordEditText.setText("");
            overridePendingTransition(R.anim.no_anim, R.anim.push_down);
        });
    }

    //listener to act based on every character entered
    private class AddOnTextChangeListener implements TextWatcher {

        /**
         * One watcher instance is created per field, and this id, fixed at construction, selects
         * which branch each callback takes.
         */
        private final int editTextId;

        public AddOnTextChangeListener(int editTextId) {
            this.editTextId = editTextId;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // The new and current fields get normal styling on the edit text itself at each
            // change; the confirm field's styling is reset only in afterTextChanged through its
            // layout.
            if (editTextId == R.id.new_password_EditText) {
                mNewPasswordEditText.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.edittext_background));
                mNewPasswordEditText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
            }
            if (editTextId == R.id.current_password_et) {
                mCurrentPasswordEditText.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.edittext_background));
                mCurrentPasswordEditText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
            }
            // For the new field, layout visibility follows emptiness here, but afterTextChanged
            // runs next; deleting the last character hides the layout here and
            // validatePasswordField shows it again with all ticks hidden, so it ends up visible.
            if (editTextId == R.id.new_password_EditText && !mShowHideTapped) {

                if (s.length() == 0) {
                    hideValidationsLayout();
                } else {
                    showValidationsLayout();
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // For the new field the three steps run in order: tick and flag update, format check
            // that rewrites passwordValid, then clearing of error styling.
            if (!mShowHideTapped) {

                if (editTextId == R.id.new_password_EditText) {
                    validatePasswordField(s);
                    validateNewPasswordField(s);
                    hideErrorValidationText(mNewPasswordLyt, mNewPasswordEditText, mNewPasswordErrorTv);
                    // Typing drops the remembered error so the focus-loss branch will not show it
                    // again until the done button sets a new one.
                    newPasswordValidtionShown = false;

                } else if (editTextId == R.id.current_password_et) {
                    validateCurrentPasswordField(s);
                    hideErrorValidationText(mCurrentPwdLyt, mCurrentPasswordEditText, mCurrentPasswordErrorTv);
                } else if (editTextId == R.id.confirm_new_pasword_et) {
                    validateConfirmPasswordField(s);
                    hideErrorValidationText(mConfirmPwdLyt, mConfirmPasswordEditText, mConfirmPasswordErrorTv);
                }

            }
        }

    }


}
