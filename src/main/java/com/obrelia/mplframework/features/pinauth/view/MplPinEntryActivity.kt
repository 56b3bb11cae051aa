/*
 * Runs a four-digit PIN screen that either enrolls a new PIN, verifies an existing one, or
 * re-authenticates after a session timeout. Digits go into four single-character fields, and text
 * watchers, tap rules and Delete-key handling move focus between them. The Continue button, the
 * IME Go action or, in fuelling flows, the last digit itself builds mPin and routes it. Intent
 * extras read once in onCreate, plus app-wide flags, pick one of three paths: enrollment,
 * verification, or validate-session followed by a PIN or signed-challenge authorization. Every
 * network call goes through the view model, and replies return through LiveData observers that are
 * registered after the views are bound. Shared preferences hold the user id, the tokens and the
 * biometric flags that these steps read and write.
 */
package com.obrelia.mplframework.features.pinauth.view

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Base64
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.biometric.BiometricManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.sydalio.android.`$InternalALPlugin`
import com.obrelia.framework.logger.AppLog
import com.obrelia.mplframework.FirstFuelApplication
import com.obrelia.mplframework.R
import com.obrelia.mplframework.activity.MplAddLoyaltyCardActivity
import com.obrelia.mplframework.activity.MplAddPaymentCardActivity
import com.obrelia.mplframework.activity.MplAddPaymentMethodActivity
import com.obrelia.mplframework.activity.MplBaseActivity
import com.obrelia.mplframework.activity.MplEnterPasswordActivity
import com.obrelia.mplframework.activity.MplForgotPinActivity
import com.obrelia.mplframework.activity.MplPayInsideQRCodeActivity
import com.obrelia.mplframework.activity.MplPreTransactionSummaryActivity
import com.obrelia.mplframework.activity.MplPumpSelectionActivity
import com.obrelia.mplframework.activity.MplSecurityActivity
import com.obrelia.mplframework.activity.MplTimerActivity
import com.obrelia.mplframework.authorization.view.MplAuthorizationActivity
import com.obrelia.mplframework.features.pinauth.model.AddPinEnrollmentResponse
import com.obrelia.mplframework.features.pinauth.model.AuthorizeSessionResponse
import com.obrelia.mplframework.features.pinauth.model.CommonResponse
import com.obrelia.mplframework.features.pinauth.model.EnrollmentType
import com.obrelia.mplframework.features.pinauth.model.GetChallengeResponse
import com.obrelia.mplframework.features.pinauth.model.GiroPayCommonResponse
import com.obrelia.mplframework.features.pinauth.model.SessionTimeoutResponse
import com.obrelia.mplframework.features.pinauth.viewmodel.MplPinEntryViewModel
import com.obrelia.mplframework.fragments.MplAccountFragment
import com.obrelia.mplframework.fragments.MplDashboardFragment
import com.obrelia.mplframework.giropay.utils.GiroPayNotificationTimer
import com.obrelia.mplframework.giropay.view.MplOneStepAwayGiroPayPaymentActivity
import com.obrelia.mplframework.giropay.view.MplSetupGiroPayPaymentActivity
import com.obrelia.mplframework.listeners.IShowHideErrorView
import com.obrelia.mplframework.listeners.OnSingleClickListener
import com.obrelia.mplframework.utils.AppFlagHolder
import com.obrelia.mplframework.utils.DialogUtils
import com.obrelia.mplframework.utils.FingerPrintUtil
import com.obrelia.mplframework.utils.GsonUtil
import com.obrelia.mplframework.utils.PinEntryUtils
import com.obrelia.mplframework.utils.PreferenceUtil
import com.obrelia.mplframework.utils.Utility
import com.obrelia.mplframework.utils.pinAfterTextChanged
import com.obrelia.mplframework.utils.removeTextChanged
import com.obrelia.mplframework.views.MplTextView
import retrofit2.Response
import java.io.IOException

/**
 * Extends MplTimerActivity, whose countDownTimer is restarted or stopped here, and implements the
 * click, error-view, PIN-result and biometric callback interfaces so that PinEntryUtils,
 * FingerPrintUtil and the views can call back into the screen.
 */
class MplPinEntryActivity : MplTimerActivity(), View.OnClickListener, IShowHideErrorView,
    PinEntryUtils.PinResultHandler, FingerPrintUtil.BiometricCallback {

    /**
     * Guard for validatePinUsingApi. It is set before a verify call and cleared by the verify
     * success and error observers, by the connection-failure observer and by the offline branch,
     * so only one verify request is in flight at a time.
     */
    private var apiCalInProgress = false
    private var mFromAccountScreen = false
    private var fromWhatsNew = false
    /**
     * Holds the assembled PIN. It is set by pinSet or onContinue and read by enrollment,
     * verification and authorizeSessionApi; after a successful enrollment it is also written to
     * preferences and to the application object.
     */
    private var mPin: String? = null
    /**
     * Taken from the "source_screen" extra and compared case-insensitively against simple class
     * names, so it decides header text, back behaviour, auto-submit and which extras are
     * forwarded.
     */
    private var parentName: String? = null
    private var payType: String? = null
    private var preAuth: String? = null
    private var isFromGiroCard = false
    private var isContinueClicked = false
    /**
     * Chooses the branch in handleSessionTimeoutResponse, where true goes to the
     * challenge/signature route and false to PIN authorization. Only onFingerPrintSuccess sets it
     * to true.
     */
    private var isBiometricType: Boolean = false
    private var mFromDashboard = false
    private var isFromAddCard = false
    private var isFirstTime = false
    private var biometricCheckBox: CheckBox? = null
    private var doNotWantLogout: ConstraintLayout? = null
    private var fingerPrintLayout: ConstraintLayout? = null
    private var logout: MplTextView? = null
    private var mContinueBtn: Button? = null
    private var mHeaderCancelBtn: TextView? = null
    private var mHeaderText: TextView? = null
    private var mPinEntryErrorTv: TextView? = null
    private var mScreenMessage: TextView? = null
    private var mPinCode1: EditText? = null
    private var mPinCode2: EditText? = null
    private var mPinCode3: EditText? = null
    private var mPinCode4: EditText? = null
    /**
     * When true, the inactivity timer keeps running and is restarted on every digit and every tap
     * on a field. Otherwise onCreate and onResume stop it.
     */
    private var mFromFuelingFlow = false
    private var mFromProfileScreen = false
    /**
     * Passed to viewModel.handleLogoutResponse once a logout call returns. The logout link sets it
     * to true; the forgot-PIN alert sets it to the social-login state.
     */
    private var navigateNLID = false
    private var isFromGiroPaymentPage = false
    private var mUserEmail: String? = null
    private var isFromAddPaymentPage = false
    private var logPayID: String? = null
    private var isFromWhatsNewPage = false
    /**
     * Switches the whole screen into re-authentication mode: cancel moves to the right header
     * slot, forgot PIN shows an alert that logs out, the biometric checkbox is hidden, and
     * submission goes to invalidateSession instead of enroll/verify.
     */
    private var isSessionTimedOut: Boolean = false
    private var isAppTimedOut: Boolean = false
    /**
     * Overwritten from the TEMP_TOKEN preference before every use, so its starting value never
     * reaches an API call.
     */
    private var tempToken: String? = String()
    /**
     * Assigned in onCreate before initView, which already calls viewModel.getColor, so it must not
     * be moved below initView.
     */
    private lateinit var viewModel: MplPinEntryViewModel

    companion object {

        /**
         * Builds the launch intent for account or add-card entry. cardId becomes the source
         * screen, "addCard" and "from_account_screen" are always true, and only "whatsnew" varies.
         * For example, passing MplDashboardFragment's simple name hides the left cancel button,
         * and mFromAccountScreen then makes the Continue button visible and hides the biometric
         * checkbox.
         */
        fun getIntent(context: Context?, cardId: String?, isWhatsNewFlow: Boolean): Intent {
            val mContext = context
            val intent = Intent(mContext, MplPinEntryActivity::class.java)
            intent.putExtra("source_screen", cardId)
            intent.putExtra("addCard", true)
            intent.putExtra("from_account_screen", true)
            intent.putExtra("whatsnew", isWhatsNewFlow)
            return intent
        }
    }

    /**
     * The listener's return value tells Android whether the touch was consumed. Passing enable =
     * true therefore makes the field swallow taps so it cannot be focused by touch, while false
     * lets a tap reach the field normally.
     */
    private fun disableTouch(text: EditText?, enable: Boolean) {
        text!!.setOnTouchListener { _, _ -> enable }
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    // Screen name should be either set/enter PIN
    private fun setHeaderText(cardId: String) {
        // Because && binds tighter than ||, this reads as "parent is none of the three screens, or
        // a PIN already exists". Example: parent MplAccountFragment with no PIN fails the test and
        // shows the set-PIN texts. With a PIN but none of the inner cases matching, nothing
        // changes and the header keeps the set-PIN text written in initView.
        if (!cardId.equals(MplAddPaymentMethodActivity::class.java.simpleName, true) &&
            !cardId.equals(MplAccountFragment::class.java.simpleName, true) &&
            !cardId.equals(MplDashboardFragment::class.java.simpleName, true) ||
            FirstFuelApplication.getInstance().ismIsPinAdded()
        ) {
            // Fuelling is checked before timeout, and only the last branch depends on the parent
            // being MplBaseActivity.
            if (mFromFuelingFlow) {

                mHeaderText!!.text =
                    Utility.updateHeaderTextWithEllip(`$InternalALPlugin`.getStringNoDefaultValue(resources, R.string.enter_pin_text))
                mScreenMessage!!.text =
                    `$InternalALPlugin`.getStringNoDefaultValue(resources, R.string.security_pin_entry_title)
            } else if (isSessionTimedOut) {

                mHeaderText!!.text =
                    Utility.updateHeaderTextWithEllip(`$InternalALPlugin`.getStringNoDefaultValue(resources, R.string.enter_pin_text))
                mScreenMessage!!.text =
                    `$InternalALPlugin`.getStringNoDefaultValue(resources, R.string.setup_pin_description)
            } else if (cardId.equals(MplBaseActivity::class.java.simpleName, true) &&
                FirstFuelApplication.getInstance().ismIsPinAdded()
            ) {

                mHeaderText!!.text =
                    Utility.updateHeaderTextWithEllip(`$InternalALPlugin`.getStringNoDefaultValue(resources, R.string.enter_pin_text))
                // This exact text is compared in handlePinSuccessFlow to decide whether a verified
                // PIN opens the edit-PIN screen, so changing the string here changes navigation.
                mScreenMessage!!.text =
                    `$InternalALPlugin`.getStringNoDefaultValue(resources, R.string.security_pinentry_editflow_entry_text)
            }
        } else {
            setPinHeaderText()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 122 is the request code of the device credential screen
        if (resultCode == Activity.RESULT_OK && requestCode == 122) {
            // After a successful device-credential check outside a timeout, biometrics are
            // switched off everywhere (field, checkbox, preference) before the usual
            // enroll-or-verify routing. In timeout mode the preference is left as it was.
            if (!isSessionTimedOut) {
                isBiometricType = false
                biometricCheckBox?.isChecked = false
                PreferenceUtil.instance()
                    .saveBooleanParam("TOUCH_ID_ENABLED", false)
            }
            validateEnrollmentAPICalls()
        }
    }

    /**
     * From pump selection the screen slides back to the right. From add-payment-method it
     * relaunches that screen as a first-card entry and finishes, instead of popping back.
     */
    override fun onBackPressed() {
        if (parentName.equals(MplPumpSelectionActivity::class.java.simpleName, true)) {
            super.onBackPressed()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        } else {
            // This comparison is case-sensitive, unlike the parentName checks around it.
            if (parentName == MplAddPaymentMethodActivity::class.java.simpleName) {
                val addPaymentIntent = Intent(this, MplAddPaymentMethodActivity::class.java)
                addPaymentIntent.putExtra("First_card", true)
                addPaymentIntent.putExtra("source_screen", MplPinEntryActivity::class.java.simpleName)
                addPaymentIntent.putExtra("FROM_PROFILE_SCREEN", true)
                startActivity(addPaymentIntent)
                finish()
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * The parameter is the clicked View; each branch matches its id.
     */
    override fun onClick(cardId: View) {
        when {
            cardId.id == R.id.security_pin_entry_continue_btn -> onContinue()
            cardId.id == R.id.header_left_txt -> {
                AppLog.printLog(
                    "headerClick",
                    AppLog.getClassName(),
                    AppLog.getMethodName(),
                    AppLog.getLineNumber(),
                    fromWhatsNew.toString()
                )
                // In the what's-new flow cancel returns RESULT_OK and asks the dashboard to
                // refresh, rather than going through onBackPressed.
                if (fromWhatsNew) {
                    FirstFuelApplication.getInstance().setDashboardRefresh(true)
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    Utility.applyBtnAnimation(this, mHeaderCancelBtn)
                    Utility.hideSoftKeyboard(this)
                    onBackPressed()
                }
            }
            cardId.id == R.id.header_right_txt -> {
                Utility.hideSoftKeyboard(this)
                // header_right_txt holds the cancel button only in timeout mode (see initView).
                // Tapping it passes true to handleLogoutResponse directly, without calling the
                // logout API.
                viewModel.handleLogoutResponse(this, true)
            }
            cardId.id == R.id.security_pin_entry_code1 || cardId.id == R.id.security_pin_entry_code2 || cardId.id == R.id.security_pin_entry_code3 || cardId.id == R.id.security_pin_entry_code4 -> {

                // restart the timer in case of fuelling flow
                if (mFromFuelingFlow) {
                    // Any tap on a digit field counts as activity and pushes the fuelling timeout
                    // back.
                    countDownTimer.restartTimer(SESSION_TIMEOUT_MILLIS, this)
                }
                // Puts focus back on the correct digit even when the user tapped a different
                // field.
                checkValidation()
            }
            cardId.id == R.id.pin_entry_forgot_pin_txt -> {
                Utility.hideSoftKeyboard(this)
                handleForgotPinButtonClick()
            }
            cardId.id == R.id.security_pin_entry_logout_txt -> {
                // Set before logout() so that both logout observers pass true to
                // handleLogoutResponse.
                navigateNLID = true
                logout()
            }
        }
    }

    /**
     * navigate to either forgot pin  or enter password screen based on the login flow.
     */
    private fun handleForgotPinButtonClick() {
        // In timeout mode forgot PIN only offers a logout alert. Otherwise social-login or
        // Utility.isProductTypeBene users go to the forgot-PIN screen and everyone else goes to
        // password entry; both paths finish this screen.
        if (isSessionTimedOut) {
            showForgotPinAlert()
        } else {
            if (FirstFuelApplication.getInstance().ismLoginViaSocialFlow() ||
                PreferenceUtil.instance().getBooleanParam("IS_SOCIAL_LOGGED_IN") || Utility.isProductTypeBene()
            ) {
                navigateToForgotPin()
            } else {
                val enterPwdIntent = Intent(this, MplEnterPasswordActivity::class.java)
                enterPwdIntent.putExtra("from_pin_entry", true)
                enterPwdIntent.putExtra(
                    "skip_paypal_inter_screen",
                    mFromAccountScreen
                ) //setting [mFromAccountScreen] flag to skip paypal intermediate screen on back
                // FROM_FUELLING_FLOW is true only when the parent is pump selection or the
                // pre-transaction summary, so the password screen knows to return into fuelling.
                if (parentName.equals(MplPumpSelectionActivity::class.java.simpleName, true) || parentName.equals(
                    MplPreTransactionSummaryActivity::class.java.simpleName,
                    true
                )
                ) {
                    enterPwdIntent.putExtra("FROM_FUELLING_FLOW", true)
                    startActivity(enterPwdIntent)
                } else {
                    enterPwdIntent.putExtra("FROM_FUELLING_FLOW", false)
                    startActivity(enterPwdIntent)
                }
                finish()
            }
        }
    }

    /**
     * Clears a field's error styling once it has text. Fields 2 and 4 additionally require
     * Utility.hasNumber to accept the text. checkValidation then runs for every field, so focus
     * follows each edit.
     */
    override fun showHideErrorViewAfterTextChanged(editText: EditText, s: Editable, errorView: TextView) {
        when (editText.id) {
            R.id.security_pin_entry_code1 -> {
                if (s.isNotEmpty()) {
                    Utility.hidePinErrorValidationText(this, mPinCode1)
                }
            }
            R.id.security_pin_entry_code2 -> {
                if (s.isNotEmpty() && Utility.hasNumber(s.toString())) {
                    Utility.hidePinErrorValidationText(this, mPinCode2)
                }
            }
            R.id.security_pin_entry_code3 -> {
                if (s.isNotEmpty()) {
                    Utility.hidePinErrorValidationText(this, mPinCode3)
                }
            }
            R.id.security_pin_entry_code4 -> {
                if (s.isNotEmpty() && Utility.hasNumber(s.toString())) {
                    Utility.hidePinErrorValidationText(this, mPinCode4)
                }
            }
        }
        //After changing background we should set the focus
        checkValidation()
    }

    /**
     * Order matters here. Extras must be read before initView because view setup depends on the
     * flags, observers come after the views exist, and header text needs both the views and
     * parentName.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_security_pin_entry_lyt)
        viewModel = ViewModelProvider(this).get(MplPinEntryViewModel::class.java)
        if (viewModel.isProductTypeUkAndGermany) {
            // Darkening the status bar
            Utility.darkenStatusBar(this, R.color.service_facility_status_bar_color)
        }
        // Passes the launch intent through onNewIntent. This class does not override it, so any
        // handling belongs to the superclass.
        onNewIntent(getIntent())
        val intent = intent
        val extras: Bundle? = intent.extras
        // With no extras every flag stays false and parentName stays null, so the screen acts as
        // plain set-PIN.
        if (extras != null) {
            getIntentExtras(extras)
        }

        initView()
        observeApiCallResponse()

        // A null parentName skips setHeaderText and leaves the set-PIN header written in initView.
        parentName?.let {
            setHeaderText(it)
        }
        if (mFromAccountScreen) {
            // pinSet auto-submits only while this button is GONE, so showing it makes the account
            // flow submit only through Continue.
            mContinueBtn!!.visibility = View.VISIBLE
        }
        // Stop the timer when not in the fuelling flow
        if (!mFromFuelingFlow) {
            countDownTimer.stopTimer()
        }
    }

    override fun onCreateView(parent: String?, context: Context?, attrs: AttributeSet?): View? {
        `$InternalALPlugin`.onCreateView(parent, context, attrs)
        return super.onCreateView(parent, context, attrs)
    }

    /**
     * Clears session_expired and detaches the text watchers from all four fields before the
     * activity is torn down.
     */
    override fun onDestroy() {
        PreferenceUtil.instance().saveBooleanParam("session_expired", false)
        mPinCode1?.let {
            removeTextChanged(it)
        }

        mPinCode2?.let {
            removeTextChanged(it)
        }

        mPinCode3?.let {
            removeTextChanged(it)
        }

        mPinCode4?.let {
            removeTextChanged(it)
        }

        super.onDestroy()
    }

    /**
     * Any biometric error turns TOUCH_ID_ENABLED off. In timeout mode it also clears both timeout
     * flags and closes the screen, leaving re-authentication to whatever is underneath.
     */
    override fun onFingerPrintError() {
        PreferenceUtil.instance()
            .saveBooleanParam("TOUCH_ID_ENABLED", false)
        // In case of session timeout clear the timeout flags and close the screen.
        if (isSessionTimedOut) {
            PreferenceUtil.instance().saveBooleanParam("session_expired", false)
            PreferenceUtil.instance().saveBooleanParam("IS_APP_TIMEDOUT", false)
            finish()
        }
    }

    /**
     * Outside timeout, a failed match turns biometrics off, resets the prompt-shown flag and
     * unticks the checkbox. In timeout mode nothing changes, so the user can retry or type the
     * PIN.
     */
    override fun onFingerPrintFailed() {
        if (!isSessionTimedOut) {
            PreferenceUtil.instance()
                .saveBooleanParam("TOUCH_ID_ENABLED", false)
            FirstFuelApplication.getInstance().setmIsFingerprintPromptShown(false)
            biometricCheckBox?.isChecked = false
        }
    }

    /**
     * Marking the type as biometric makes a timeout re-auth take the challenge route. Outside
     * timeout the same call enrolls or verifies mPin.
     */
    override fun onFingerPrintSuccess() {
        PreferenceUtil.instance().saveBooleanParam("TOUCH_ID_ENABLED", true)
        isBiometricType = true
        validateEnrollmentAPICalls()
    }

    /**
     * Delete moves one field back and clears the previous digit. Example: focus on field 3 holding
     * "1","2" clears field 2 and focuses it. The checks run 2→3→4, and each move lands on an
     * earlier, already-checked field, so one key press only ever moves one step.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (mPinCode2!!.isFocused) {
                mPinCode1!!.setText("")
                mPinCode2!!.setBackgroundResource(R.drawable.edittext_pincode_screen)
                mPinCode1!!.requestFocus()
            }

            if (mPinCode3!!.isFocused) {
                mPinCode2!!.setText("")
                mPinCode3!!.setBackgroundResource(R.drawable.edittext_pincode_screen)
                mPinCode2!!.requestFocus()
            }

            if (mPinCode4!!.isFocused) {
                mPinCode3!!.setText("")
                mPinCode4!!.setBackgroundResource(R.drawable.edittext_pincode_screen)
                mPinCode3!!.requestFocus()
            }
            // After the fourth digit onEditTextChanged clears focus, so no field is focused.
            // Delete then clears field 4 and focuses it.
            if (!mPinCode4!!.isFocused && !mPinCode3!!.isFocused && !mPinCode2!!.isFocused && !mPinCode1!!.isFocused) {
                mPinCode4!!.setText("")
                mPinCode4!!.requestFocus()
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Device-credential fallback for the biometric prompt. Request code 122 is matched in
     * onActivityResult, which then continues the enroll/verify flow.
     */
    override fun onPasswordAuthentication() {

        //clear the values
        FirstFuelApplication.getInstance().setmIsFingerprintPromptShown(false)

        val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        val intent = keyguardManager.createConfirmDeviceCredentialIntent(null, null)
        FirstFuelApplication.getInstance().setIsshowAuthenticationScreenCalled(true)
        startActivityForResult(intent, 122)
    }

    override fun onPause() {
        super.onPause()
        // For the UK/Germany product the window is made accessible on pause and secured again in
        // onResume, so the two calls come as a pair.
        if (viewModel.isProductTypeUkAndGermany) {
            Utility.makeWindowAccessible(this)
        }
    }

    override fun onResume() {
        super.onResume()
        //In case of deleting the last digit get focus that deleted digit.
        checkValidation()

        // Stop the timer when not in the fuelling flow
        if (!mFromFuelingFlow) {
            countDownTimer.stopTimer()
        }
        if (viewModel.isProductTypeUkAndGermany) {
            Utility.makeWindowSecured(this@MplPinEntryActivity)
        }

        // Evaluated on every resume so that a change to biometric settings or enrollment made
        // elsewhere shows up when the user returns.
        fingerPrintLayoutValidation()
    }

    override fun onStop() {
        super.onStop()
        PreferenceUtil.instance().saveBooleanParam("session_expired", false)
    }

    /**
     * PinEntryUtils callback. It auto-submits only when Continue is hidden, the parent is pump
     * selection or the pre-transaction summary, and the PIN has exactly four characters. Example:
     * "1234" from pump selection verifies through the API, or in timeout mode starts
     * invalidateSession as a PIN (not biometric) login.
     */
    override fun pinSet(pin: String) {
        mPin = pin
        if (mContinueBtn!!.visibility == View.GONE &&
            (parentName.equals(MplPumpSelectionActivity::class.java.simpleName, true)
                    || parentName.equals(MplPreTransactionSummaryActivity::class.java.simpleName, true))
            && !TextUtils.isEmpty(mPin) && mPin!!.length == 4
        ) {
            if (isSessionTimedOut) {
                isBiometricType = false
                invalidateSession()
            } else {
                validatePinUsingApi(mPin)
            }

        }
        // A complete PIN hides a visible inline error but keeps its space in the layout
        // (INVISIBLE, not GONE).
        if (mPinEntryErrorTv!!.visibility == View.VISIBLE && !TextUtils.isEmpty(mPin) && mPin!!.length == 4) {
            mPinEntryErrorTv!!.visibility = View.INVISIBLE
        }
    }

    /**
     * validate the  required params are present or not
     */
    private fun validateEnrollmentAPICalls() {
        if (isSessionTimedOut) {
            invalidateSession()
        } else {
            if (!FirstFuelApplication.getInstance().ismIsPinAdded()) {
                addPinEnrollment(mPin!!)
            } else {
                //Do pin validation
                validatePinUsingApi(mPin)
            }
        }
    }

    /**
     * Builds the PIN from the four fields; if [ismIsPinAdded] is false the add pin enrollment api
     * is invoked, else the verify pin api.
     */
    private fun onContinue() {
        // Empty fields add nothing. Example: "1","2","","4" gives "124", which has length 3 and
        // takes the incomplete branch.
        mPin = "" + mPinCode1!!.text + mPinCode2!!.text + mPinCode3!!.text + mPinCode4!!.text
        Utility.hideSoftKeyboard(this)
        if (!TextUtils.isEmpty(mPin) && mPin!!.length == 4) {
            Utility.hideSoftKeyboard(this)
            if(biometricCheckBox!= null && biometricCheckBox!!.isChecked) {
                // With the checkbox ticked the biometric prompt runs first. Its success callback
                // continues through validateEnrollmentAPICalls, and its failure callback unticks
                // the box.
                FingerPrintUtil.getInstance().biometricAuthentication(this, true)
            } else {
                isBiometricType = false
                validateEnrollmentAPICalls()
            }
        } else {
            val pinList = ArrayList<EditText?>()
            pinList.add(mPinCode1)
            pinList.add(mPinCode2)
            pinList.add(mPinCode3)
            pinList.add(mPinCode4)
            // Marks every field and shows the incomplete-PIN message, then checkValidation puts
            // focus back on the first empty digit.
            Utility.changePinEntryBgWithValidations(
                this, pinList, mPinEntryErrorTv,
                `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.error_pin_incomplete)
            )
            checkValidation()
        }
    }

    /**
     * get the bundle params
     */
    private fun getIntentExtras(extras: Bundle) {
        if (extras.containsKey("source_screen")) {
            parentName = extras.getString("source_screen")
        }
        if (extras.containsKey("preAuthAmount")) preAuth =
            extras.getString("preAuthAmount")
        if (extras.containsKey("paytype")) payType =
            extras.getString("paytype")

        if (extras.containsKey("whatsnew")) fromWhatsNew =
            extras.getBoolean("whatsnew", false)

        if (extras.containsKey("from_account_screen")) mFromAccountScreen =
            extras.getBoolean("from_account_screen", false)
        if (extras.containsKey("FROM_DASHBOARD")) mFromDashboard =
            extras.getBoolean("FROM_DASHBOARD", false)
        if (extras.containsKey("addCard")) isFromAddCard =
            extras.getBoolean("addCard", false)
        if (extras.containsKey("girocard")) isFromGiroCard =
            extras.getBoolean("girocard", false)
        if (extras.containsKey("continue")) isContinueClicked =
            extras.getBoolean("continue", false)
        if (extras.containsKey("FROM_PROFILE_SCREEN")) mFromProfileScreen =
            extras.getBoolean("FROM_PROFILE_SCREEN", false)
        if (extras.containsKey("from_account_screen")) mFromAccountScreen =
            extras.getBoolean("from_account_screen", false)

        if (extras.containsKey("")) logPayID =
            extras.getString("", "")
        if (extras.containsKey("email")) mUserEmail =
            extras.getString("email")

        if (extras.containsKey("FROM_ADD_PAYMENT_PAGE")) isFromAddPaymentPage =
            extras.getBoolean("FROM_ADD_PAYMENT_PAGE", false)

        if (extras.containsKey("FROM_GIRO_PAYMENT_PAGE")) isFromGiroPaymentPage =
            extras.getBoolean("FROM_GIRO_PAYMENT_PAGE", false)

        if (extras.containsKey("whatsnew")) isFromWhatsNewPage =
            extras.getBoolean("whatsnew", false)
        if (extras.containsKey("First_card")) isFirstTime =
            extras.getBoolean("First_card", false)

        // The timeout flags decide the whole screen mode and are read only here. addPinEnrollment
        // checks the IS_APP_TIMEDOUT preference instead of this field.
        if (extras.containsKey("isSessionTimedOut")) isSessionTimedOut =
            extras.getBoolean("isSessionTimedOut", false)
        if (extras.containsKey("isAppTimedOut")) isAppTimedOut =
            extras.getBoolean("isAppTimedOut", false)

        if (extras.containsKey("FROM_FUELLING_FLOW")) mFromFuelingFlow =
            extras.getBoolean("FROM_FUELLING_FLOW", false)

    }

    /**
     * This method is used to enable proper header based on stack
     * isSessionTimedOut - to show header with cancel button and
     * android:contentDescription="@string/global_cancel_btn_txt"
     */
    private fun initView() {

        mHeaderText = findViewById(R.id.header_text)
        // The set-PIN header is the default. setHeaderText may replace it after initView returns.
        mHeaderText?.text = Utility.updateHeaderTextWithEllip(
            `$InternalALPlugin`.getStringNoDefaultValue(
                resources,
                R.string.security_set_pin_txt)
        )
        // The left cancel appears unless the session timed out or the parent is the dashboard
        // fragment. In that dashboard case mHeaderCancelBtn stays null and handleClickListener
        // attaches no cancel handler.
        if (!isSessionTimedOut && !parentName.equals(MplDashboardFragment::class.java.simpleName, ignoreCase = true)
        ) {
            mHeaderCancelBtn = findViewById(R.id.header_left_txt)
            mHeaderCancelBtn?.text =
                `$InternalALPlugin`.getStringNoDefaultValue(resources, R.string.global_cancel_btn_txt)
            mHeaderCancelBtn?.contentDescription =
                `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.global_cancel_btn_txt)
            mHeaderCancelBtn?.setTextColor(viewModel.getColor(R.color.cancel_text_button_blue))
            mHeaderCancelBtn?.visibility = View.VISIBLE
        }
        if (isSessionTimedOut) {
            // In timeout mode cancel sits in the right header slot, and onClick treats that slot
            // as "log out".
            mHeaderCancelBtn = findViewById(R.id.header_right_txt)
            mHeaderCancelBtn?.text =
                `$InternalALPlugin`.getStringNoDefaultValue(resources, R.string.global_cancel_btn_txt)
            mHeaderCancelBtn?.contentDescription =
                `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.global_cancel_btn_txt)
            mHeaderCancelBtn?.setTextColor(viewModel.getColor(R.color.cancel_text_button_blue))
            mHeaderCancelBtn?.visibility = View.VISIBLE
        }
        mPinEntryErrorTv = findViewById(R.id.pin_entry_attemp_validation_txt)
        mContinueBtn = findViewById(R.id.security_pin_entry_continue_btn)
        fingerPrintLayout = findViewById(R.id.security_pin_finger_container_lyt)
        mScreenMessage = findViewById(R.id.security_pin_entry_title)
        biometricCheckBox = findViewById(R.id.pin_entry_biometric_checkBox)
        doNotWantLogout = findViewById(R.id.logout_layout)
        logout = findViewById(R.id.security_pin_entry_logout_txt)
        mPinCode1 = findViewById(R.id.security_pin_entry_code1)
        mPinCode2 = findViewById(R.id.security_pin_entry_code2)
        mPinCode3 = findViewById(R.id.security_pin_entry_code3)
        mPinCode4 = findViewById(R.id.security_pin_entry_code4)
        // Only field 1 accepts taps at the start. checkValidation moves the tappable field forward
        // as digits are filled.
        disableTouch(text = mPinCode1, enable = false)
        disableTouch(text = mPinCode2, enable = true)
        disableTouch(text = mPinCode3, enable = true)
        disableTouch(text = mPinCode4, enable = true)
        // The checkbox offers biometrics only while enrolling a first PIN on a device with touch
        // ID enabled. The next block hides it again for timeout, fuelling and account flows.
        if (Utility.isTouchIdEnabled(this) && !FirstFuelApplication.getInstance()
                .ismIsPinAdded()
        ) {
            biometricCheckBox?.visibility = View.VISIBLE
        }
        if (isSessionTimedOut || mFromFuelingFlow || mFromAccountScreen) {
            biometricCheckBox?.visibility = View.GONE
        } else {
            // The logout option and its click handler exist only outside timeout, fuelling and
            // account flows.
            doNotWantLogout?.visibility = View.VISIBLE
            logout?.setOnClickListener(this)
        }

        /* Handle Pin entry data after text changed */
        handleTextWatcher()
        // Handle Click Listener of views
        handleClickListener()

    }

    /**
     * Finger print layout will be shown in case of session
     * Timeout, finger print enabled, finger print enrolled and user is logged in.
     */
    private fun fingerPrintLayoutValidation() {
        // USER_ID is compared with the text "null" because logout paths store that string (see the
        // 401 handler). The layout shows only in timeout mode, with touch ID on, a stored user,
        // and a strong biometric enrolled.
        val isLoggedIn = PreferenceUtil.instance().getStringParam("USER_ID")
        if (isSessionTimedOut && PreferenceUtil.instance()
                .getBooleanParam("TOUCH_ID_ENABLED") && !"null".equals(
                isLoggedIn,
                true
            ) && isFingerPrintEnrolled()
        ) {
            fingerPrintLayout?.visibility = View.VISIBLE
        } else {
            fingerPrintLayout?.visibility = View.GONE
        }
    }

    /**
     * Checking a strong biometric is enrolled or not
     *
     * @return boolean
     */
    private fun isFingerPrintEnrolled(): Boolean {
        // Any status other than BIOMETRIC_SUCCESS, such as no enrolled biometric or no hardware,
        // counts as not enrolled.
        val biometricManager = BiometricManager.from(this)
        return biometricManager.canAuthenticate(
            BiometricManager.Authenticators.BIOMETRIC_STRONG
        ) == BiometricManager.BIOMETRIC_SUCCESS
    }

    /*
    * api call for logging out
    */
    private fun logout() {
        // Needs USER_ID and the auth token in preferences. The logout observers receive the reply,
        // and both end in handleLogoutResponse.
        val userId = PreferenceUtil.instance().getStringParam("USER_ID")
        val token = PreferenceUtil.instance()
            .getStringParam("LOGGED_IN_USER_AUTH_TOKEN")
        if (Utility.isNetworkAvailable(this)) {
            viewModel.logOutApiCall(userId!!, token!!)
            Utility.showProgressDialog(this)
        } else {
            Utility.showAlertMessage(
                this,
                `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.network_error_prompt2)
            )
        }
    }

    /**
     * navigate Pin entry to forgot pin screen
     */
    private fun navigateToForgotPin() {
        // The email from the extras is forwarded, and "skip_paypal_inter_screen" mirrors
        // mFromAccountScreen.
        val forgotPinIntent = Intent(this, MplForgotPinActivity::class.java)
        forgotPinIntent.putExtra("from_pin_entry", true)
        forgotPinIntent.putExtra("skip_paypal_inter_screen", mFromAccountScreen)
        forgotPinIntent.putExtra("email", mUserEmail)
        startActivity(forgotPinIntent)
        finish()
    }

    /**
     * Get the api response
     */
    private fun observeApiCallResponse() {

        // Each API has a success and an error LiveData. Success observers act only on a non-null
        // body. Enrollment success leaves the progress dialog to handleEnrollmentResponse.
        viewModel.addPinEnrollmentResponse.observe(this, Observer { response ->
            if (response?.body() != null) {
                handleEnrollmentResponse(response.body() as AddPinEnrollmentResponse?)
            }
        })

        // A failed enrollment is treated as an expired session. The alert's OK clears preferences
        // and restarts at MplBaseActivity.
        viewModel.addPinEnrollmentErrorResponse.observe(this, Observer {
            Utility.hideProgressDialog()
            showSessionExpiredAlert()
        })

        // The challenge reply carries the encrypted value that handleChallengeResponse decrypts
        // and signs.
        viewModel.getChallengeResponse.observe(this, Observer { response ->
            if (response?.body() != null) {
                Utility.hideProgressDialog()
                handleChallengeResponse(response.body() as GetChallengeResponse?)
            }
        })

        viewModel.getchallengeErrorResponse.observe(this, Observer { response ->
            Utility.hideProgressDialog()
            Utility.handleErrorForBaseResponseType(this, response)
        })

        // Reply to the delayed validateSession call from invalidateSession. On "201" it carries
        // the temporary token used for authorization.
        viewModel.sessionTimeoutResponse.observe(this, Observer { response ->
            Utility.hideProgressDialog()
            if (response?.body() != null) {
                handleSessionTimeoutResponse(sessionTimeoutResponse = response.body() as SessionTimeoutResponse?)
            }
        })

        viewModel.sessionTimeoutErrorResponse.observe(this, Observer {
            Utility.hideProgressDialog()
            // The auth token is overwritten with the text "null" before the expiry alert, so later
            // checks see no usable token.
            PreferenceUtil.instance()
                .saveStringParam("LOGGED_IN_USER_AUTH_TOKEN", "null")
            showSessionExpiredAlert()
        })

        viewModel.authorizeSessionResponse.observe(
            this,
            Observer { response ->
                if (response?.body() != null) {
                    handleAuthorizeSessionResponse(response.body() as AuthorizeSessionResponse?)
                }
            })

        // A non-201 PIN authorization arrives here and is turned into inline errors, a
        // verify-error dialog or a session-expired alert.
        viewModel.authorizeSessionErrorResponse.observe(this, Observer { response ->
            handleWrongPinResponse(response!!)

        })

        // Biometric authorization shares the PIN authorization handler, so both save the same
        // session token and go to the dashboard.
        viewModel.authorizeBiometricResponse.observe(this, Observer { response ->
            if (response?.body() != null) {
                handleAuthorizeSessionResponse(response.body() as AuthorizeSessionResponse?)
            }
        })

        // No progress dialog is hidden here: authorizeBiometricApiCall shows none, and the
        // challenge observer already hid the earlier one.
        viewModel.authorizeBiometricErrorResponse.observe(this, Observer {
            PreferenceUtil.instance()
                .saveStringParam("LOGGED_IN_USER_AUTH_TOKEN", "null")
            showSessionExpiredAlert()
        })

        viewModel.addBioEnrollmentResponse.observe(this, Observer { response ->
            Utility.hideProgressDialog()
            if (response?.body() != null) {
                handleBiometricEnrollmentResponse(response.body() as AddPinEnrollmentResponse?)
            }
        })

        viewModel.addBioEnrollmentErrorResponse.observe(this, Observer {
            Utility.hideProgressDialog()
            showSessionExpiredAlert()
        })

        /**
         * Pin verify success response
         */
        viewModel.verifyPinResponse.observe(this,
            Observer { response ->
                apiCalInProgress = false
                Utility.hideProgressDialog()
                if (response.body() != null) {
                    handleValidatePinResponse(response.body() as CommonResponse)
                }
            })

        /**
         * Pin verify error response
         */
        viewModel.verifyPinErrorResponse.observe(this,
            Observer { response ->
                try {
                    apiCalInProgress = false

                    Utility.hideProgressDialog()

                    // The error body is parsed as a CommonResponse and sent through the same
                    // handler as a success, so status codes inside it (400, 401, …) drive the
                    // flow. An unparseable body shows a generic network error. An IOException
                    // while reading it is only logged.
                    response.errorBody()?.let { responseBody ->
                        val getVerifyApiErrorResponse: CommonResponse? =
                            GsonUtil.fromJson<CommonResponse>(
                                responseBody.string(),
                                CommonResponse::class.java
                            )
                        if (getVerifyApiErrorResponse != null) {
                            handleValidatePinResponse(getVerifyApiErrorResponse)
                        } else {
                            Utility.showAlertMessage(
                                this,
                                `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.network_error_prompt1)
                            )
                        }
                    }

                } catch (e: IOException) {
                    AppLog.printLog(
                        "Exception",
                        AppLog.getClassName(),
                        AppLog.getMethodName(),
                        AppLog.getLineNumber(),
                        e
                    )
                }
            })

        /* Add giropay provisionId and open deeplink */
        viewModel.addProvisionResponse.observe(this, Observer {
            Utility.hideProgressDialog()
            if (it.body() != null) {
                val deepLink = if ((it.body() as GiroPayCommonResponse?)?.responseData?.giropay?.deepLink != null) {
                    (it.body()!! as GiroPayCommonResponse).responseData.giropay.deepLink
                } else {
                    ""
                }
                try {
                    GiroPayNotificationTimer.getInstance()!!.initCountdownTimer(this, deepLink)
                    GiroPayNotificationTimer.getInstance()!!.startCountDownTimer()
                } catch (e: Exception) {
                    GiroPayNotificationTimer.getInstance()!!.onCountDownTimerStop()
                }

                PreferenceUtil.instance().saveStringParam("giropay_provision_id",
                    (it.body()!! as GiroPayCommonResponse).responseData.provisionId)
                val oneStepAwayIntent = Intent(this, MplOneStepAwayGiroPayPaymentActivity::class.java)
                oneStepAwayIntent.putExtra("giroPayDeeplink", deepLink)
                oneStepAwayIntent.putExtra("call_required", false)
                startActivity(oneStepAwayIntent)
            }
        })

        viewModel.addProvisionErrorResponse.observe(this, Observer {
            Utility.hideProgressDialog()
            Utility.handleErrorResponse(this, it)
        })

        // Success and failure of logout both end in handleLogoutResponse with the current
        // navigateNLID. The failure path does not hide the progress dialog here.
        viewModel.logOutResponse.observe(this, Observer {
            Utility.hideProgressDialog()
            if (it != null) {
                Utility.hideSoftKeyboard(this)
                viewModel.handleLogoutResponse(this, navigateNLID)
            }
        })
        viewModel.logOutErrorResponse.observe(this, Observer {
            Utility.hideSoftKeyboard(this)
            viewModel.handleLogoutResponse(this, navigateNLID)
        })

        // Shared failure channel for every call. It clears the verify guard, hides progress, logs
        // the error and shows the network alert.
        viewModel.getApiConnectionFailureLiveData().observe(this, Observer { error ->
            apiCalInProgress = false
            Utility.hideProgressDialog()
            AppLog.printLog(
                "API Failure",
                AppLog.getClassName(),
                AppLog.getMethodName(),
                AppLog.getLineNumber(),
                error
            )
            Utility.showNetworkFailureAlertMessage(this)
        })
    }

    /**
     * Add biometric enrollment with finger print key
     * @param publicKey
     */
    private fun addBiometricEnrollment(publicKey: String?) {
        val userId = PreferenceUtil.instance().getStringParam("USER_ID")
        val token = PreferenceUtil.instance()
            .getStringParam("LOGGED_IN_USER_AUTH_TOKEN")
        if (Utility.isNetworkAvailable(this)) {
            Utility.showProgressDialog(this)
            viewModel.biometricAuthEnrollment(userId!!, token!!, publicKey)
        } else {
            Utility.showAlertMessage(
                this,
                `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.network_error_prompt2)
            )
        }
    }

    /**
     * Add pin enrollment
     * @param pin
     */
    private fun addPinEnrollment(pin: String) {
        val userId = PreferenceUtil.instance().getStringParam("USER_ID")
        val token = PreferenceUtil.instance()
            .getStringParam("LOGGED_IN_USER_AUTH_TOKEN")
        val isAppTimedOut =
            PreferenceUtil.instance().getBooleanParam("IS_APP_TIMEDOUT")
        if (Utility.isNetworkAvailable(this)) {
            Utility.showProgressDialog(this)
            // IS_APP_TIMEDOUT is cleared first so that the next attempt after restarting can
            // enroll normally.
            if (isAppTimedOut) {
                //  clear app timeout, when current flow is used for session timeout
                PreferenceUtil.instance().saveBooleanParam("IS_APP_TIMEDOUT", false)
                // modal dialog appears for session timeout
                showSessionExpiredAlert()
            } else {
                viewModel.pinAuthEnrollment(userId!!, token!!, pin)
            }
        } else {
            Utility.showAlertMessage(
                this,
                `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.network_error_prompt2)
            )
        }
    }

    /**
     * handling add enroll response
     */
    private fun handleEnrollmentResponse(response: AddPinEnrollmentResponse?) {
        if ("201".equals(response?.statusCode, true)) {

            // Save the pin locally
            PreferenceUtil.instance().saveStringParam("user_pin", mPin)
            PreferenceUtil.instance().saveStringParam("user_esso_pin", mPin)

            FirstFuelApplication.getInstance().setmIsPinAdded(true)
            FirstFuelApplication.getInstance().setmPin(mPin)

            if(PreferenceUtil.instance().getBooleanParam("TOUCH_ID_ENABLED")){
                if(biometricCheckBox != null && biometricCheckBox!!.isChecked) {
                    val publicKey = PreferenceUtil.instance()
                        .getStringParam("fingerprint_public_key")
                    // Needs fingerprint_public_key to exist already; it is created by the
                    // biometric prompt that ran before this enrollment.
                    addBiometricEnrollment(publicKey!!)
                } else {
                    viewModel.showPinEnrollmentSuccessDialog(response?.message.toString(), this)
                }

            }else{
                viewModel.showPinEnrollmentSuccessDialog(response?.message.toString(), this)
            }

        } else {
            // Any other status hides progress and shows the server's message as is.
            Utility.hideProgressDialog()
            Utility.showAlertMessage(this, response?.message)
        }
    }

    /**
     * handling bio enrollment response
     */
    private fun handleBiometricEnrollmentResponse(response: AddPinEnrollmentResponse?) {
        if ("201".equals(response?.statusCode, true)) {
            val message: String = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.esso_pin_success_message)
            viewModel.showPinEnrollmentSuccessDialog(message, this)
        } else {
            Utility.showAlertMessage(this, response?.message)
        }
    }

    /**
     * handling session timeout response
     */
    private fun handleSessionTimeoutResponse(sessionTimeoutResponse: SessionTimeoutResponse?) {
        if ("201".equals(sessionTimeoutResponse?.statusCode, true)) {
            tempToken = sessionTimeoutResponse?.responseData?.tempToken.toString()
            PreferenceUtil.instance().saveStringParam("TEMP_TOKEN",
                sessionTimeoutResponse?.responseData?.tempToken.toString())
            if (isBiometricType) {
                getChallengeApi()
            } else {
                authorizeSessionApi(mPin)
            }
        } else {
            Utility.showAlertMessage(this, sessionTimeoutResponse?.message)
        }
    }

    /**
     * Get challenge api call
     */
    private fun getChallengeApi() {

        // get the user id from the share preference
        val userId = PreferenceUtil.instance().getStringParam("USER_ID")

        // get the temp token from the share preference
        tempToken = PreferenceUtil.instance().getStringParam("TEMP_TOKEN")
        if (Utility.isNetworkAvailable(this)) {
            Utility.showProgressDialog(this)
            viewModel.getChallenge(userId!!, tempToken!!)
        } else {
            Utility.showAlertMessage(
                this,
                `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.network_error_prompt2)
            )
        }
    }

    /**
     * handling get bio challenge response
     * Here we need to decrypt the pin received and
     * create a signature on the decrypted challenge
     */
    private fun handleChallengeResponse(response: GetChallengeResponse?) {

        if ("200".equals(response?.statusCode, true)) {
            // decrypt the challenge received
            val decryptedChallenge: String =
                viewModel.decryptChallenge(response?.responseData?.pin)
            // sign the decrypted challenge
            val signedData: ByteArray = viewModel.signChallenge(decryptedChallenge)
            // Convert the signature data to base 64 encoded string
            val sigBase64Str = Base64.encodeToString(signedData, Base64.NO_WRAP)
            // authorize the session with the signature
            authorizeBiometricApiCall(sigBase64Str)

        } else {
            Utility.showAlertMessage(this, response?.message)
        }
    }

    /** authorize session user pin  api */
    private fun authorizeSessionApi(pin: String?) {
        val userId = PreferenceUtil.instance().getStringParam("USER_ID")

        // get the temp token from the share preference
        tempToken = PreferenceUtil.instance().getStringParam("TEMP_TOKEN")

        if (Utility.isNetworkAvailable(this)) {
            Utility.showProgressDialog(this)
            viewModel.authorizeSession(userId!!, tempToken!!, pin)
        } else {
            Utility.showAlertMessage(
                this,
                `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.network_error_prompt2)
            )
        }
    }

    /** authorize biometric  api */
    private fun authorizeBiometricApiCall(biometricSignature: String) {
        val userId = PreferenceUtil.instance().getStringParam("USER_ID")

        // get the temp token from the share preference
        tempToken = PreferenceUtil.instance().getStringParam("TEMP_TOKEN")
        if (Utility.isNetworkAvailable(this)) {
            viewModel.authorizeBiometric(
                userId!!, tempToken!!, biometricSignature,
                "SHA512withRSA/PSS", EnrollmentType.BIOMETRIC.toString()
            )
        } else {
            Utility.showAlertMessage(
                this,
                `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.network_error_prompt2)
            )
        }
    }

    /**
     * Verifies an existing PIN with the long-lived auth token. The guard is set before the network
     * check and reset on the offline path, so going offline never blocks later attempts.
     */
    private fun validatePinUsingApi(pin: String?) {

        // Ignore repeated calls while a verification is in progress
        if (apiCalInProgress) return
        apiCalInProgress = true
        val userId = PreferenceUtil.instance().getStringParam("USER_ID")
        val token = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN")

        if (Utility.isNetworkAvailable(this)) {
            viewModel.verifyPinApiCall(userId!!, token!!, pin)
            Utility.showProgressDialog(this)
        } else {
            apiCalInProgress = false
            Utility.showAlertMessage(this, `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.network_error_prompt2))
        }

    }

    /**
     * handling authorize response
     */
    private fun handleAuthorizeSessionResponse(authorizeSessionResponse: AuthorizeSessionResponse?) {
        Utility.hideProgressDialog()
        if ("201".equals(authorizeSessionResponse?.statusCode, true)) {
            // store the user auth token
            PreferenceUtil.instance().saveStringParam(
                "LOGGED_IN_USER_AUTH_TOKEN",
                authorizeSessionResponse?.responseData?.sessionToken
            )

            // clear session timeout
            PreferenceUtil.instance().saveBooleanParam("session_expired", false)
            // clear app timeout
            PreferenceUtil.instance().saveBooleanParam("IS_APP_TIMEDOUT", false)

            callDashboardNavigation()
        } else {
            showSessionExpiredAlert()
        }
    }

    /**
     * Session expired alert
     */
    fun showSessionExpiredAlert() {

        val sessionExpiredClickListner = DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
            viewModel.clearPreferences()
            val clearTaskIntent = Intent(this, MplBaseActivity::class.java)
            clearTaskIntent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(clearTaskIntent)
            finish()
        }
        DialogUtils.showAlert(
            this,
            "",
            `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.session_expired_alert),
            `$InternalALPlugin`.getStringNoDefaultValue(
                this,
                R.string.global_ok_btn_txt
            ),
            sessionExpiredClickListner,
            null,
            null,
            R.style.alertDialogThemeCustom
        )
    }

    /**
     * Handles the error response of the authorize session api
     */
    private fun handleWrongPinResponse(response: Response<AuthorizeSessionResponse>) {
        //Clear all the input code and focus to the first one
        resetPinFields()
        val pinCodeList = ArrayList<EditText?>()
        pinCodeList.add(mPinCode1)
        pinCodeList.add(mPinCode2)
        pinCodeList.add(mPinCode3)
        pinCodeList.add(mPinCode4)
        response.errorBody()?.let { responseBody ->
            val commonResponse = GsonUtil.fromJson<CommonResponse>(
                responseBody.string(),
                CommonResponse::class.java
            )
            if (commonResponse?.status == "FAILURE" &&
                commonResponse.statusCode == "400"
            ) {
                //handle pin error responses
                Utility.hideProgressDialog()
                Utility.changePinEntryBgWithValidations(
                    this,
                    pinCodeList,
                    mPinEntryErrorTv,
                    commonResponse.responseData?.inlineError
                )
            } else if (commonResponse != null && commonResponse.statusCode.equals("861423")) {
                Utility.hideProgressDialog()
                viewModel.showPinVerifyErrorDialog(commonResponse.message, this)
            } else {
                Utility.hideProgressDialog()
                showSessionExpiredAlert()
            }
        }
        mPinCode1?.requestFocus()
    }

    /**
     * 200 continues the flow, 400 goes to the wrong-PIN handling, 401 shows the message with an OK
     * that logs the user out locally, and any other code just shows the message.
     */
    private fun handleValidatePinResponse(response: CommonResponse) {
        if ("200".equals(response.statusCode, true)) {
            handlePinSuccessFlow()
        } else if ("400".equals(
                response.statusCode,
                true
            )
        ) {
            handlePinErrorFlow(response)

        } else if ("401".equals(
                response.statusCode,
                true
            )
        ) {
            Utility.showAlertMessage(
                this,
                response.message,
                "",
                DialogInterface.OnClickListener { _, _ ->
                    val ishowToFuel =
                        PreferenceUtil.instance().getBooleanParam("how_to_fuel_shown")
                    PreferenceUtil.instance().clearPreference()

                    PreferenceUtil.instance().saveBooleanParam("how_to_fuel_shown", ishowToFuel)
                    PreferenceUtil.instance().saveBooleanParam("IS_FIRST_TIME", true)
                    PreferenceUtil.instance().saveStringParam("USER_ID", "null")
                    PreferenceUtil.instance().saveBooleanParam("IS_PRE_AUTH_SCREEN_SHOWN", false)
                    PreferenceUtil.instance().saveBooleanParam("LOG_OUT", true)
                    PreferenceUtil.instance().saveBooleanParam("LOGGED_IN_SESSION", false)
                    FirstFuelApplication.getInstance().setSessionValidationResponse(null)
                    FirstFuelApplication.getInstance().setmPin(null)
                    FirstFuelApplication.getInstance().setmIsPinAdded(false)
                    FirstFuelApplication.getInstance().setSessionExpired(true)
                    FirstFuelApplication.getInstance().setmLoyaltyCardAdded(false)
                    FirstFuelApplication.getInstance().setmIsCardAdded(false)
                    FirstFuelApplication.getInstance().setmOfferDetails(null)

                    val intent = Intent(this, MplBaseActivity::class.java)
                    startActivity(intent)
                    // finishAffinity closes every activity below this one in the task, so the new
                    // MplBaseActivity is all that stays.
                    finishAffinity()
                })
        } else {
            Utility.showAlertMessage(this, response.message)
        }
    }

    /**
     * In case of success response open the edit pin screen from the account flow,
     * else continue to the pay inside QR code or the authorization screen.
     */
    private fun handlePinSuccessFlow() {
        if (mFromAccountScreen) {
            if (mScreenMessage!!.text.toString().equals(`$InternalALPlugin`.getStringNoDefaultValue(this, R.string.security_pinentry_editflow_entry_text),true)) {
                val editPinIntent = Intent(this, MplEditPinActivity::class.java)
                editPinIntent.putExtra("skip_paypal_inter_screen", mFromAccountScreen)
                startActivity(editPinIntent)
                finish()
                return
            }
        }
        // With the intro already seen and pay-inside off, authorization opens with the pre-auth
        // amount and pay type, each only when non-empty.
        if (PreferenceUtil.instance().getBooleanParam("how_to_fuel_shown") && !AppFlagHolder.getInstance().isPayInsideEnabled()) {
            if (AppFlagHolder.getInstance().isPayInsideEnabled()) {
                val intent = Intent(this@MplPinEntryActivity, MplPayInsideQRCodeActivity::class.java)
                startActivity(intent)
                finish()
                overridePendingTransition(R.anim.fade_in_main, R.anim.fade_out_main)
            } else {
                // The fuel fingerprint mode is reset only when payment attributes exist.
                if (FirstFuelApplication.getInstance().getPaymentAwsAttributes() != null) {
                    FirstFuelApplication.getInstance().getPaymentAwsAttributes().setFingerPrintModeFuel(false)
                }
                val authIntent = Intent(this, MplAuthorizationActivity::class.java)
                if (preAuth?.isNotEmpty() == true) authIntent.putExtra(
                    "preAuthAmount", preAuth
                )
                if (payType?.isNotEmpty() == true) authIntent.putExtra("paytype", payType)
                startActivity(authIntent)
                finish()
                overridePendingTransition(R.anim.fade_in_main, R.anim.fade_out_main)
            }

        } else {
            if (AppFlagHolder.getInstance().isPayInsideEnabled()) {
                val intent = Intent(this@MplPinEntryActivity, MplPayInsideQRCodeActivity::class.java)
                startActivity(intent)
                finish()
                overridePendingTransition(R.anim.fade_in_main, R.anim.fade_out_main)
            } else {
                // Marks the intro as seen. Example: with pay-inside off, the first verify lands
                // here, and the next one takes the earlier branch that forwards preAuthAmount.
                PreferenceUtil.instance().saveBooleanParam("how_to_fuel_shown", true)
                if (FirstFuelApplication.getInstance().getPaymentAwsAttributes() != null) {
                    FirstFuelApplication.getInstance().getPaymentAwsAttributes().setFingerPrintModeFuel(false)
                }
                var i = Intent(this, MplAuthorizationActivity::class.java)
                i.putExtra("", logPayID)
                startActivity(i)
                finish()
                overridePendingTransition(R.anim.fade_in_main, R.anim.fade_out_main)
            }
        }
    }

    /**
     * If error response then take pin entry count from the server
     * and handle the pin error flow accordingly.
     */
    private fun handlePinErrorFlow(response: CommonResponse) {
        resetPinFields()
        val pinCodeList = ArrayList<EditText?>()
        pinCodeList.add(mPinCode1)
        pinCodeList.add(mPinCode2)
        pinCodeList.add(mPinCode3)
        pinCodeList.add(mPinCode4)

        if (response.responseData != null) {
            if ("3".equals(response.responseData.wrongPinCount, true)) {
                if (FirstFuelApplication.getInstance().ismLoginViaSocialFlow() ||
                    PreferenceUtil.instance().getBooleanParam("IS_SOCIAL_LOGGED_IN")
                    ||
                    Utility.isProductTypeBene()) {
                    val forgotIntent = Intent(this, MplForgotPinActivity::class.java)
                    forgotIntent.putExtra("from_pin_entry", true)
                    forgotIntent.putExtra(
                        "skip_paypal_inter_screen",
                        mFromAccountScreen
                    ) //setting [mFromAccountScreen] flag to skip paypal intermediate screen on back

                    forgotIntent.putExtra("email", mUserEmail)
                    startActivity(forgotIntent)
                    finish()
                } else {
                    val enterPwdIntent = Intent(this, MplEnterPasswordActivity::class.java)
                    enterPwdIntent.putExtra("from_pin_entry", true)
                    enterPwdIntent.putExtra(
                        "skip_paypal_inter_screen",
                        mFromAccountScreen
                    ) //setting [mFromAccountScreen] flag to skip paypal intermediate screen on back
                    startActivity(enterPwdIntent)
                    finish()
                }
                return
            } else {
                Utility.changePinEntryBgWithValidations(
                    this,
                    pinCodeList,
                    mPinEntryErrorTv,
                    response.responseData.inlineError
                )
            }
        } else if (!TextUtils.isEmpty(response.message)) {
            Utility.changePinEntryBgWithValidations(this, pinCodeList, mPinEntryErrorTv, response.message)
        }
        // Reached only when the screen stays open, so focus returns to the first, now empty,
        // field.
        mPinCode1!!.requestFocus()
    }

    /**
     * Walks fields 1 to 3, and each filled field moves focus on and reassigns which fields swallow
     * taps, with later steps overriding earlier ones. Example: "1","2","" ends with focus on field
     * 3, fields 2 and 3 tappable, fields 1 and 4 not. Field 4's own text is never checked.
     */
    private fun checkValidation() {
        disableTouch(text = mPinCode1, enable = false)
        if (mPinCode1!!.text.toString().length == 1) {
            mPinCode2!!.requestFocus()
            disableTouch(text = mPinCode2, enable = false)
            disableTouch(text = mPinCode3, enable = true)
            disableTouch(text = mPinCode4, enable = true)
        }

        if (mPinCode2!!.text.toString().length == 1) {
            mPinCode3!!.requestFocus()
            disableTouch(text = mPinCode3, enable = false)
            disableTouch(text = mPinCode1, enable = true)
            disableTouch(text = mPinCode4, enable = true)
        }

        if (mPinCode3!!.text.toString().length == 1) {
            mPinCode4!!.requestFocus()
            disableTouch(text = mPinCode4, enable = false)
            disableTouch(text = mPinCode3, enable = true)
            disableTouch(text = mPinCode2, enable = true)
        }
    }

    /**
     * Set-PIN texts, shown when no PIN exists or the parent is add-payment-method, account or
     * dashboard.
     */
    private fun setPinHeaderText() {
        mHeaderText!!.text = Utility.updateHeaderTextWithEllip(
            `$InternalALPlugin`.getStringNoDefaultValue(resources, R.string.security_set_pin_txt)
        )
        mScreenMessage!!.text =
            `$InternalALPlugin`.getStringNoDefaultValue(resources, R.string.security_set_pin_entry_title)
    }

    /**
     * In timeout mode forgot PIN means logging out. OK sets navigateNLID from the social-login
     * state and then calls the logout API.
     */
    private fun showForgotPinAlert() {
        val forgotPinClickListener = DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
            navigateNLID = FirstFuelApplication.getInstance().ismLoginViaSocialFlow() ||
                    PreferenceUtil.instance()
                        .getBooleanParam("IS_SOCIAL_LOGGED_IN")
            logout()
        }
        DialogUtils.showAlert(
            this,
            `$InternalALPlugin`.getStringNoDefaultValue(
                this,
                R.string.forgot_pin_alert_title
            ),
            `$InternalALPlugin`.getStringNoDefaultValue(
                this,
                R.string.forgot_pin_alert_message
            ),
            `$InternalALPlugin`.getStringNoDefaultValue(
                this,
                R.string.global_ok_btn_txt
            ),
            forgotPinClickListener,
            null,
            null,
            R.style.alertDialogThemeCustom
        )
    }


    /**
     * Empties all four fields and re-runs checkValidation. With every field empty that only makes
     * field 1 tappable and leaves the other flags unchanged.
     */
    private fun resetPinFields() {
        mPinCode1!!.setText("")
        mPinCode2!!.setText("")
        mPinCode3!!.setText("")
        mPinCode4!!.setText("")
        checkValidation()
    }

    /* Handle Pin entry data after text changed */
    private fun handleTextWatcher() {
        mPinCode1?.pinAfterTextChanged {
            onEditTextChanged(it, mPinCode1!!)
        }
        mPinCode2?.pinAfterTextChanged {
            onEditTextChanged(it, mPinCode2!!)
        }
        mPinCode3?.pinAfterTextChanged {
            onEditTextChanged(it, mPinCode3!!)
        }
        mPinCode4?.pinAfterTextChanged {
            var s = it
            onEditTextChanged(s, mPinCode4!!)
        }
        mPinCode4?.setOnEditorActionListener { _/*v*/, actionId, _/*event*/ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                onContinue()
                true
            } else {
                false
            }
        }
    }

    // Handle Click Listener of views
    private fun handleClickListener() {
        mHeaderCancelBtn?.setOnClickListener(this)
        mPinCode1?.setBackgroundResource(R.drawable.edittext_pincode_select_screen)
        mPinCode1?.setOnClickListener(this)
        mPinCode2?.setOnClickListener(this)
        mPinCode3?.setOnClickListener(this)
        mPinCode4?.setOnClickListener(this)
        if (FirstFuelApplication.getInstance().ismIsPinAdded()) {
            val forgotPinText = findViewById<TextView>(R.id.pin_entry_forgot_pin_txt)
            forgotPinText.visibility = View.VISIBLE
            forgotPinText.setOnClickListener(this)
            if (isSessionTimedOut) {
                forgotPinText.text = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.session_forgot_pin)
            }
        }
        mContinueBtn?.setOnClickListener(OnSingleClickListener(this, 3000))
        fingerPrintLayout?.setOnClickListener {
            // Enroll when no private key is stored yet
            val privateKey: CharSequence? =
                PreferenceUtil.instance().getStringParam("fingerprint_private_key", null)
            // The second argument is true when no private key is stored yet, which by the comment
            // above means the prompt also enrolls.
            FingerPrintUtil.getInstance().biometricAuthentication(this, privateKey.isNullOrEmpty())
        }
    }

    /**
     * To do necessary UI tasks, while user changes pin.
     * @param s
     * @param id
     */
    private fun onEditTextChanged(s: String, id: EditText) {
        if (mFromFuelingFlow) {
            countDownTimer.restartTimer(SESSION_TIMEOUT_MILLIS, this)
        }
        if (id.equals(mPinCode1)) {
            mPinCode1?.setBackgroundResource(R.drawable.edittext_pincode_screen)
            if (s.isNotEmpty()) {
                mPinCode2?.setBackgroundResource(R.drawable.edittext_pincode_select_screen)
                mPinCode2?.requestFocus()
            } else {
                mPinCode2?.setBackgroundResource(R.drawable.edittext_pincode_screen)
            }
        } else if (id.equals(mPinCode2)) {
            mPinCode1?.setBackgroundResource(R.drawable.edittext_pincode_screen)
            mPinCode2?.setBackgroundResource(R.drawable.edittext_pincode_screen)
            if (s.isNotEmpty()) {
                mPinCode3?.setBackgroundResource(R.drawable.edittext_pincode_select_screen)
                mPinCode3?.requestFocus()
            } else {
                mPinCode3?.setBackgroundResource(R.drawable.edittext_pincode_screen)
            }
        } else if (id.equals(mPinCode3)) {
            mPinCode1?.setBackgroundResource(R.drawable.edittext_pincode_screen)
            mPinCode2?.setBackgroundResource(R.drawable.edittext_pincode_screen)
            mPinCode3?.setBackgroundResource(R.drawable.edittext_pincode_screen)
            if (s.isNotEmpty()) {
                mPinCode4?.setBackgroundResource(R.drawable.edittext_pincode_select_screen)
                mPinCode4?.requestFocus()
            } else {
                mPinCode4?.setBackgroundResource(R.drawable.edittext_pincode_screen)
            }
        } else if (id.equals(mPinCode4)) {
            mPinCode1?.setBackgroundResource(R.drawable.edittext_pincode_screen)
            mPinCode2?.setBackgroundResource(R.drawable.edittext_pincode_screen)
            mPinCode3?.setBackgroundResource(R.drawable.edittext_pincode_screen)
            if (s.isNotEmpty()) {
                mPinCode4?.setBackgroundResource(R.drawable.edittext_pincode_select_screen)
                mPinCode4?.clearFocus()
                mPinEntryErrorTv?.visibility = View.GONE
            } else {
                mPinCode4?.setBackgroundResource(R.drawable.edittext_pincode_screen)
            }
        }
    }
    // [Navigate to Dashboard on successful Login post session timeout]
    private fun callDashboardNavigation() {
        FirstFuelApplication.getInstance().setDashboardRefresh(true)
        var clearTaskIntent = Intent(this, MplBaseActivity::class.java)
        clearTaskIntent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(clearTaskIntent)
        finish()
    }

    /**
     * Adds the giropay provision using api
     */
    private fun callAddProvisionApi() {
        val userId = PreferenceUtil.instance().getStringParam("USER_ID")
        val token = PreferenceUtil.instance()
            .getStringParam("LOGGED_IN_USER_AUTH_TOKEN")
        if (!Utility.isNetworkAvailable(this)) {
            Utility.showAlertMessage(
                this,
                `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.network_error_prompt2)
            )
        } else {
            Utility.showProgressDialog(this)
            val deviceId = Utility.getDeviceId(this)
            viewModel.addProvisionApiCall(
                userId!!,
                token!!,
                deviceId
            )
        }
    }

    /**
     * The user id and token are read at once, but validateSession runs 1000 ms later on the main
     * looper while the progress dialog is already showing. The sessionTimeout observers receive
     * the result.
     */
    private fun invalidateSession() {

        // get the user id from the shared preference
        val userId = PreferenceUtil.instance().getStringParam("USER_ID")

        // get the auth token from the shared preference
        val token = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN")

        if (Utility.isNetworkAvailable(this)) {
            Utility.showProgressDialog(this)

            // Delay the call by a second
            Handler(Looper.getMainLooper()).postDelayed({
                viewModel.validateSession(userId!!, token!!)
            }, 1000)
        } else {
            Utility.showAlertMessage(
                this,
                `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.network_error_prompt2)
            )
        }
    }

    /**
     * Any message containing either dashboard timeout text is replaced by the server-timeout
     * message. The OK handler checks the original text again, and a timeout there closes the whole
     * task with finishAffinity.
     */
    private fun showAlertMessage(errorMessage: String?) {
        var message = errorMessage
        message = (if (errorMessage!!.contains(`$InternalALPlugin`.getStringNoDefaultValue(this,R.string.time_out_in_dashBoard),
                false
            )
        ) {
            `$InternalALPlugin`.getStringNoDefaultValue(this,R.string.time_out_server_error)
        } else if (errorMessage.contains(`$InternalALPlugin`.getStringNoDefaultValue(this,R.string.time_out_in_dashBoard_caps),
                false
            )
        ) {
            `$InternalALPlugin`.getStringNoDefaultValue(this,R.string.time_out_server_error)
        } else {
            errorMessage
        })

        val errorClickListner = DialogInterface.OnClickListener { dialog, _ ->
            dialog.cancel()
            if (errorMessage == null) {
                dialog.dismiss()
            } else {
                if (errorMessage.contains(
                        `$InternalALPlugin`.getStringNoDefaultValue(
                            this, R.string.time_out_in_dashBoard
                        ), false
                    )
                    || errorMessage.contains(
                        `$InternalALPlugin`.getStringNoDefaultValue(
                            this, R.string.time_out_in_dashBoard_caps
                        ), false
                    )
                ) {
                    finishAffinity()
                } else {

                    // First group: any entry flag (account, profile, add-payment page, giro
                    // payment page, what's new) together with a parent of add-payment-method or
                    // the dashboard fragment. Without touch ID it continues to card setup; with
                    // touch ID it goes to the security screen first.
                    if (((mFromAccountScreen || mFromProfileScreen || isFromAddPaymentPage || isFromGiroPaymentPage || isFromWhatsNewPage
                                ) && (parentName.equals(
                            MplAddPaymentMethodActivity::class.java.simpleName, true
                        )
                                || parentName.equals(MplDashboardFragment::class.java.simpleName, true)
                            ))
                    ) {
                        if (!Utility.isTouchIdEnabled(this)) {
                            // With pay-inside on, an already added card just returns RESULT_OK
                            // with the original intent; otherwise add-payment-method opens as a
                            // first-card entry.
                            if (AppFlagHolder.getInstance().isPayInsideEnabled()) {
                                if (FirstFuelApplication.getInstance().ismIsCardAdded()) {
                                    setResult(Activity.RESULT_OK, intent)
                                    finish()
                                } else {
                                    val addPaymentIntent =
                                        Intent(this, MplAddPaymentMethodActivity::class.java)
                                    addPaymentIntent.putExtra("continue_btn", true)
                                    addPaymentIntent.putExtra("from_pin_entry", true)
                                    addPaymentIntent.putExtra("FROM_DASHBOARD", true)
                                    addPaymentIntent.putExtra("First_card", true)
                                    startActivity(addPaymentIntent)
                                    finish()
                                }
                            } else {
                                // For giro cards a non-empty logPayID starts provisioning through
                                // the API, and otherwise the giro setup screen opens.
                                if (isFromGiroCard) {
                                    if (logPayID != null && !TextUtils.isEmpty(logPayID)) {
                                        callAddProvisionApi()
                                    } else {
                                        startActivity(Intent(this, MplSetupGiroPayPaymentActivity::class.java))
                                        finish()
                                    }
                                } else {
                                    val addPaymentIntent =
                                        Intent(this, MplAddPaymentCardActivity::class.java)
                                    addPaymentIntent.putExtra("continue_btn", true)
                                    addPaymentIntent.putExtra(
                                        "FROM_DASHBOARD",
                                        mFromDashboard
                                    )
                                    addPaymentIntent.putExtra("First_card", true)
                                    addPaymentIntent.putExtra("from_pin_entry", true)
                                    addPaymentIntent.putExtra(
                                        "FROM_PROFILE_SCREEN",
                                        mFromProfileScreen
                                    )
                                    startActivity(addPaymentIntent)
                                    finish()
                                }
                            }

                        } else {
                            //  Do fingerprint
                            val securityIntent = Intent(this, MplSecurityActivity::class.java)
                            securityIntent.putExtra("from_pin_entry", true)
                            securityIntent.putExtra("girocard", isFromGiroCard)
                            securityIntent.putExtra("addCard", isFromAddCard)
                            securityIntent.putExtra("continue", isContinueClicked)
                            securityIntent.putExtra("First_card", isFirstTime)
                            securityIntent.putExtra("FROM_DASHBOARD", mFromDashboard)
                            securityIntent.putExtra(
                                "FROM_PROFILE_SCREEN",
                                mFromProfileScreen
                            )
                            securityIntent.putExtra(
                                "from_account_screen",
                                mFromAccountScreen
                            )
                            securityIntent.putExtra("", logPayID)

                            securityIntent.putExtra(
                                MplSecurityActivity.PARENT_NAME,
                                MplAddLoyaltyCardActivity::class.java.simpleName
                            )
                            startActivity(securityIntent)
                            this.finish()
                        }
                    } else if (mFromAccountScreen || parentName.equals(
                            MplAddPaymentMethodActivity::class.java.simpleName,
                            true
                        )
                    ) {
                        // Second group: account flow or add-payment-method parent. Add-card
                        // entries go to the security screen when touch ID is on and the card
                        // biometric preference is unset, otherwise straight to adding a payment
                        // card. Other entries return RESULT_OK.
                        if (isFromAddCard) {
                            if (Utility.isTouchIdEnabled(this) &&
                                !PreferenceUtil.instance().getBooleanParam("touch_id_user_pref_key_for_cards")
                            ) {
                                val securityIntent = Intent(this, MplSecurityActivity::class.java)
                                securityIntent.putExtra("from_pin_entry", true)
                                securityIntent.putExtra("girocard", isFromGiroCard)
                                securityIntent.putExtra("addCard", isFromAddCard)
                                securityIntent.putExtra(
                                    "from_account_screen",
                                    mFromAccountScreen
                                )
                                securityIntent.putExtra(
                                    "FROM_PROFILE_SCREEN",
                                    mFromProfileScreen
                                )
                                securityIntent.putExtra("First_card", isFirstTime)
                                // FLAG_ACTIVITY_FORWARD_RESULT hands this screen's pending result
                                // duty to the started activity, so its result reaches whoever
                                // launched the PIN screen.
                                securityIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                                securityIntent.putExtra("", logPayID)
                                startActivity(securityIntent)
                                finish()
                            } else {
                                val addPaymentIntent =
                                    Intent(this, MplAddPaymentCardActivity::class.java)
                                addPaymentIntent.putExtra("First_card", true)
                                addPaymentIntent.putExtra("from_pin_entry", true)
                                addPaymentIntent.putExtra(
                                    "skip_paypal_inter_screen",
                                    true
                                )//  When sourceScreen is Add payment method to ignore intermediate screen
                                if (mFromAccountScreen) {
                                    addPaymentIntent.putExtra(
                                        "from_account_screen",
                                        mFromAccountScreen
                                    )
                                    addPaymentIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                                    startActivity(addPaymentIntent)
                                } else
                                    startActivity(addPaymentIntent)
                                finish()
                            }

                        } else {
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    } else {
                        // From the dashboard the caller gets RESULT_OK. Any other caller gets a
                        // new MplBaseActivity, and this screen is not finished.
                        if (mFromDashboard) {
                            setResult(Activity.RESULT_OK)
                            finish()
                        } else {
                            startActivity(Intent(this, MplBaseActivity::class.java))
                        }
                    }
                    overridePendingTransition(R.anim.fade_in_main, R.anim.fade_out_main)
                }
            }
        }
        DialogUtils.showAlert(
            this,
            null,
            message,
            `$InternalALPlugin`.getStringNoDefaultValue(this,R.string.global_ok_btn_txt),
            errorClickListner,
            null,
            null,
            R.style.alertDialogThemeCustom
        )
    }
}
