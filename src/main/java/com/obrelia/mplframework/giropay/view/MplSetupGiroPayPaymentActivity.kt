/*
 * Collects a user's name, email, date of birth and address, validates them, and sends an
 * onboarding request for GiroPay as a payment method. onCreate inflates the binding and initView
 * wires everything: the view model, the clickable privacy text, the per-field input limits and
 * text watchers, and the button handlers. Text watchers report edits back through
 * showHideErrorViewAfterTextChanged, which clears stale field errors as the user types. Continue
 * registers the response observers once, runs every validator, checks the privacy box and then
 * calls onboardGiroPayPayment. A successful response saves the provision id, starts the
 * notification timer and moves to the next GiroPay screen.
 */
package com.obrelia.mplframework.giropay.view

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.sydalio.android.`$InternalALPlugin` as InternalALPlugin
import com.obrelia.mplframework.R
import com.obrelia.mplframework.activity.MplAddPaymentMethodActivity
import com.obrelia.mplframework.activity.MplCoreActivity
import com.obrelia.mplframework.databinding.ActivityMplSetupGiroPayPaymentBinding
import com.obrelia.mplframework.giropay.model.Acceptance
import com.obrelia.mplframework.giropay.model.Addresses
import com.obrelia.mplframework.giropay.model.DateOfBirth
import com.obrelia.mplframework.giropay.model.DeviceInfo
import com.obrelia.mplframework.giropay.model.GiroPay
import com.obrelia.mplframework.giropay.model.GiroPayResponse
import com.obrelia.mplframework.giropay.utils.GiroPayDateValidation
import com.obrelia.mplframework.giropay.utils.GiroPayNotificationTimer
import com.obrelia.mplframework.giropay.viewmodel.MplGiroPayViewModel
import com.obrelia.mplframework.listeners.AddTextChangeListener
import com.obrelia.mplframework.listeners.IShowHideErrorView
import com.obrelia.mplframework.utils.CommonUtils
import com.obrelia.mplframework.utils.CustomTypefaceSpan
import com.obrelia.mplframework.utils.DialogUtils
import com.obrelia.mplframework.utils.GsonUtil
import com.obrelia.mplframework.utils.PreferenceUtil
import com.obrelia.mplframework.utils.Utility
import com.obrelia.mplframework.views.MplEditText
import com.obrelia.mplframework.views.MplTextView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import retrofit2.Response

/**
 * Screen where the user enters personal and address details to onboard GiroPay
 *
 */
class MplSetupGiroPayPaymentActivity : MplCoreActivity(), IShowHideErrorView, TextView.OnEditorActionListener {
    /**
     * Assigned in onCreate before initView runs; every helper below reads views through it, so
     * none of them may be called earlier.
     */
    private lateinit var binding: ActivityMplSetupGiroPayPaymentBinding
    /**
     * Obtained in initView from an activity-scoped ViewModelProvider, so it survives configuration
     * changes; the continue handler observes its response streams and onboardGiroPayPayment sends
     * the request through it.
     */
    private var giroPayViewModel: MplGiroPayViewModel? = null

    /**
     * Add text change listeners to edit text view for validating user value
     *
     */
    private fun addTextChangeListeners() {
        // Length limits only cap how many characters can be typed; content rules live in the
        // validate methods, which run on continue.
        binding.firstNameEditText.filters = arrayOf(InputFilter.LengthFilter(32))
        binding.lastNameEditText.filters = arrayOf(InputFilter.LengthFilter(32))
        binding.emailEditText.filters = arrayOf(InputFilter.LengthFilter(50))
        binding.streetNameEditText.filters = arrayOf(InputFilter.LengthFilter(64))
        // The apartment and country fields get a limit but no text watcher and no validator, so
        // they may be submitted empty.
        binding.apartmentNameEditText.filters = arrayOf(InputFilter.LengthFilter(64))
        binding.postCodeEditText.filters = arrayOf(InputFilter.LengthFilter(5))
        binding.cityEditText.filters = arrayOf(InputFilter.LengthFilter(64))
        binding.countryEditText.filters = arrayOf(InputFilter.LengthFilter(7))
        // The activity is passed as the IShowHideErrorView, and the field pair tells it which
        // validation message belongs to which input.
        binding.firstNameEditText.addTextChangedListener(
            AddTextChangeListener(
                this,
                binding.firstNameEditText,
                binding.firstNameValidationText
            )
        )
        binding.lastNameEditText.addTextChangedListener(
            AddTextChangeListener(
                this,
                binding.lastNameEditText,
                binding.lastNameValidationText
            )
        )

        // Date of birth is only set through the picker, which validates it directly, so it gets a
        // click listener instead of a text watcher.
        binding.dobEditText.setOnClickListener { showDatePicker() }
        binding.emailEditText.addTextChangedListener(
            AddTextChangeListener(
                this,
                binding.emailEditText,
                binding.emailValidationText
            )
        )
        binding.streetNameEditText.addTextChangedListener(
            AddTextChangeListener(
                this,
                binding.streetNameEditText,
                binding.streetNameValidationText
            )
        )
        binding.postCodeEditText.addTextChangedListener(
            AddTextChangeListener(
                this,
                binding.postCodeEditText,
                binding.postCodeValidationText
            )
        )
        binding.cityEditText.addTextChangedListener(
            AddTextChangeListener(
                this,
                binding.cityEditText,
                binding.cityValidationText
            )
        )
        // Done on the last field is handled by onEditorAction, registered in
        // setViewClickListeners.
        binding.cityEditText.imeOptions = EditorInfo.IME_ACTION_DONE

    }

    /**
     * Collect the entered address fields into an Addresses object
     *
     */
    private fun getAddressesDetails(): Addresses {
        // Values are taken as typed, without trimming, unlike the names and email in
        // onboardGiroPayPayment.
        val streetName: String = binding.streetNameEditText.text.toString()
        val aptName: String = binding.apartmentNameEditText.text.toString()
        val postCode: String = binding.postCodeEditText.text.toString()
        val city: String = binding.cityEditText.text.toString()
        val country: String = binding.countryEditText.text.toString()
        // Argument order is street, apartment, city, country, post code, then the constant "DE",
        // which is sent whatever the country field holds.
        return Addresses(streetName, aptName, city, country, postCode, "DE")
    }

    /**
     * Split a dd/MM/yyyy date into year, month and day
     *
     */
    private fun getDayMonthYear(dobData: String): DateOfBirth {
        // Expects the dd/MM/yyyy text written by showDatePicker and checked by validateDob; for
        // "03/11/1990" the split gives [03, 11, 1990] and the object is built as year 1990, month
        // 11, day 03.
        val dateOfBirth = dobData.split("/")
        return DateOfBirth(
            dateOfBirth[2],
            dateOfBirth[1],
            dateOfBirth[0]
        )
    }

    /**
     * Hide error and change edit text to default background and text color
     *
     * @param editText edit text whose background and text color are reset
     * @param textView error text to be hidden
     */
    private fun hideErrorValidationText(editText: MplEditText, textView: MplTextView) {
        // Local counterpart of Utility.hideErrorValidationText, used only for the date of birth
        // field; it restores the default background and black text.
        textView.visibility = View.GONE
        editText.background = ContextCompat.getDrawable(this, R.drawable.edittext_background)
        editText.setTextColor(ContextCompat.getColor(this, R.color.black))
    }

    /**
     * Initialize the views and initialize listeners
     */
    private fun initView() {
        binding.headerLayout.headerText.text =
            InternalALPlugin.getStringNoDefaultValue(this, R.string.giro_header_title)
        binding.headerLayout.headerBackBtn.visibility = View.VISIBLE
        Utility.darkenStatusBar(this, R.color.notification_status_bar)
        // Must be set before setViewClickListeners, whose continue handler dereferences it with a
        // non-null assertion.
        giroPayViewModel = ViewModelProvider(this).get(MplGiroPayViewModel::class.java)
        spannableStyleAndActionString()
        addTextChangeListeners()
        setViewClickListeners()

    }

    /**
     * Construct and load giropay app after onboarding success
     *
     * @param response onboarding success response
     */
    private fun loadGiroPayApp(response: Response<GiroPayResponse>) {
        // Only called from the success observer after body() was checked non-null, which the
        // assertions here rely on.
        val preferenceUtil: PreferenceUtil = PreferenceUtil.instance()
        preferenceUtil.saveStringParam(
            "giropay_provision_id",
            response.body()!!.responseData.provisionId
        )
        // The provision id is stored before the timer starts, so the saved value is in place
        // whatever the timer later does.
        val responseData = response.body()!!.responseData
        try {
            // The same deep link is given to the timer and to the next screen; if the timer fails
            // to start it is stopped, and navigation still goes ahead.
            GiroPayNotificationTimer.getInstance()
                ?.initCountdownTimer(this, responseData.giropay.deepLink)
            GiroPayNotificationTimer.getInstance()?.startCountDownTimer()
        } catch (e: Exception) {
            GiroPayNotificationTimer.getInstance()?.onCountDownTimerStop()
        }
        val intent = Intent(this, MplOneStepAwayGiroPayPaymentActivity::class.java)
        intent.putExtra("giroPayDeeplink", responseData.giropay.deepLink)
        // The next screen is told no further call is needed, since onboarding has already
        // succeeded here.
        intent.putExtra("call_required", false)
        startActivity(intent)
        // Finishing removes this form from the back stack, so Back from the next screen does not
        // return to it.
        finish()
    }

    /**
     * Onboarding GiroPay request with entered user details
     *
     */
    private fun onboardGiroPayPayment() {

        // Without a network only an alert is shown; no progress dialog is opened, so nothing needs
        // hiding.
        if (!Utility.isNetworkAvailable(this))
            Utility.showAlertMessage(
                this,
                InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2)
            )
        else {
            // Credentials saved elsewhere in the app are read from preferences at send time, not
            // at screen start.
            val userId = PreferenceUtil.instance().getStringParam("USER_ID")
            val authToken = PreferenceUtil.instance().getStringParam(
                "LOGGED_IN_USER_AUTH_TOKEN"
            )
            // The dialog stays up until one of the observers registered in the continue handler
            // receives a result and hides it.
            Utility.showProgressDialog(this)
            // Names and email are trimmed here, while the date is split and the address fields go
            // in unchanged; the three return links, device id and acceptance entry are fixed
            // values.
            val giroPayRequest = giroPayViewModel?.getGiroPayRequestDetails(
                binding.firstNameEditText.text.toString()
                    .trim(),
                binding.lastNameEditText.text.toString()
                    .trim(),
                binding.emailEditText.text.toString()
                    .trim(),
                getDayMonthYear(binding.dobEditText.text.toString()),
                getAddressesDetails(),
                GiroPay(
                    "exampleapp://opengiropaysuccess",
                    "exampleapp://opengiropaycancel",
                    "exampleapp://opengiropayerror"
                ),
                DeviceInfo(Utility.getDeviceId(this)),
                Acceptance("GIROPAYPRIVACYPOLICY", "1.0")
            )
            // The result arrives asynchronously through onBoardGiroPayResponse or
            // onBoardGiroPayErrorResponse, not as a return value.
            giroPayViewModel?.addGiropayPaymentMethod(giroPayRequest!!, userId!!, authToken!!)

        }
    }

    /**
     * Set listeners to views
     */
    private fun setViewClickListeners() {
        // The activity itself handles the city field's editor actions.
        binding.cityEditText.setOnEditorActionListener(this)

        // Header back replaces this activity's intent with one for the add-payment screen, starts
        // it with a left-slide transition and finishes this screen.
        binding.headerLayout.headerBackBtn.setOnClickListener {
            val intent = Intent(this, MplAddPaymentMethodActivity::class.java)
            setIntent(intent)
            startActivity(getIntent())
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
            finish()
        }
        binding.continueButton.setOnClickListener {
            // Both observers are registered once, on the first tap and before any validation runs,
            // so that a response already held by the view model or produced by the request below
            // reaches this screen while it is started.
            if (!giroPayViewModel!!.onBoardGiroPayResponse.hasObservers())
            // Without braces, each hasObservers check guards only the observe call right after it.
            giroPayViewModel!!.onBoardGiroPayResponse.observe(this, Observer {
                Utility.hideProgressDialog()
                // A response with an empty body hides the progress dialog and then does nothing
                // further.
                if (it.body() != null) {
                    loadGiroPayApp(it)
                }
            })
            if (!giroPayViewModel!!.onBoardGiroPayErrorResponse.hasObservers())
            giroPayViewModel!!.onBoardGiroPayErrorResponse.observe(this, Observer {
                Utility.hideProgressDialog()

                // The error body is parsed as the same GiroPayResponse type, and its message is
                // shown in a dialog with only an OK button.
                if (it.errorBody() != null) {
                    val errorBody = it.errorBody()
                    // ResponseBody.string() reads the stream once, so the body is read a single
                    // time and kept in giroPayResponse.
                    val giroPayResponse =
                        errorBody?.string()?.let { it1 ->
                            GsonUtil.fromJson(
                                it1,
                                GiroPayResponse::class.java
                            )
                        }
                    // If the body is not JSON of that shape and parsing returns null, no dialog
                    // appears.
                    if (giroPayResponse != null) {
                        DialogUtils.showAlert(
                            this,
                            "",
                            giroPayResponse.message,
                            InternalALPlugin.getStringNoDefaultValue(this, R.string.global_ok_btn_txt),
                            null, "", null,
                            R.style.alertDialogThemeCustom
                        )
                    }
                }
            })
            // Field validation runs before the privacy check, so field errors show even when the
            // box is unchecked; the privacy alert appears only once every field passes.
            if (validateGiroPayDetails()) {
                if (!binding.giroPrivacyCheckBox.isChecked) {
                    val message = InternalALPlugin.getStringNoDefaultValue(
                        this, R.string.giro_pay_privacy_error
                    )
                    val title = InternalALPlugin.getStringNoDefaultValue(
                        this, R.string.giro_pay_privacy_error_title
                    )
                    showAlertMessage(message, title)
                } else
                    onboardGiroPayPayment()
            }
        }
    }

    /**
     * Show alert dialog message
     */
    private fun showAlertMessage(message: String, title: String) {
        // The dialog can only be closed with its OK button, because setCancelable(false) blocks
        // back and outside taps.
        val builder: AlertDialog.Builder? =
            AlertDialog.Builder(this, R.style.alertDialogThemeCustom)
        builder?.setTitle(title)
        builder?.setMessage(message)?.setCancelable(false)
        builder?.setPositiveButton(
            InternalALPlugin.getStringNoDefaultValue(this, R.string.global_ok_btn_txt)
        ) { dialog: DialogInterface, _: Int ->
            dialog.cancel()
        }
        builder?.show()
    }

    /**
     * Show date picker dialog on dob edit text click
     *
     */
    @SuppressLint("SimpleDateFormat")
    private fun showDatePicker() {
        // The keyboard is hidden first so it does not cover the dialog.
        Utility.hideSoftKeyboard(this)
        // The picker opens on today's date.
        val userTimeCalendar = Calendar.getInstance()
        val year = userTimeCalendar[Calendar.YEAR]
        val month = userTimeCalendar[Calendar.MONTH]
        val day = userTimeCalendar[Calendar.DAY_OF_MONTH]
        val datePickerDialog =
            DatePickerDialog(this, { _, year, monthOfYear, dayOfMonth ->
                val newDate = Calendar.getInstance()
                // The picker's month is zero-based and Calendar.set uses the same convention;
                // choosing 3 November 1990 gives monthOfYear 10, formatted as "03/11/1990".
                newDate.set(year, monthOfYear, dayOfMonth)
                val setToISO8601 = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                val stringText = setToISO8601.format(newDate.time)
                // It returns the date in required format
                binding.dobEditText.setText(stringText)
                // Setting the text by code does not pass through a text watcher on this field, so
                // the error is cleared here.
                validateDobField(
                    binding.dobEditText.editableText,
                    binding.dobEditText,
                    binding.dobValidationText
                )
            }, year, month, day)
        // Dates after now cannot be picked.
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        datePickerDialog.show()
    }

    /**
     * Hide error edittext on text change
     */
    private fun showHideErrorView(
        s: Editable,
        etEmail: MplEditText,
        tvValidationMsg: MplTextView
    ) {
        // For first and last names the error is cleared only when the new text is non-empty and
        // has no digit; typing "Anna2" leaves the message shown.
        if (s.isNotEmpty() && !Utility.hasNumber(etEmail.text.toString())) {
            Utility.hideErrorValidationText(this, etEmail, tvValidationMsg)
        }
    }

    /**
     * Initialize and add spannable strings for privacy linking
     */
    private fun spannableStyleAndActionString() {
        // The whole privacy sentence goes into one TextView and only the sub-text range is
        // clickable, coloured and bold.
        val termsClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(p0: View) {
                // A flag is saved before the browser opens; it is read elsewhere in the app.
                PreferenceUtil.instance().saveBooleanParam("FROM_GIROPAY_TERMS", true)
                CommonUtils.launchBrowser(
                    this@MplSetupGiroPayPaymentActivity,
                    InternalALPlugin.getStringNoDefaultValue(
                        this@MplSetupGiroPayPaymentActivity,
                        R.string.giropay_tnc_url
                    )
                )
            }

            // Draws the link without the default underline and in blue, overriding the span's
            // default link style.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color =
                    ContextCompat.getColor(this@MplSetupGiroPayPaymentActivity, R.color.blue)
                ds.isUnderlineText = false
            }
        }
        val stringText = InternalALPlugin.getStringNoDefaultValue(this, R.string.giro_privacy_text)
        // Both indices come from locating the sub-text inside the full privacy text; the three
        // spans below share that one range.
        val startIndexOf =
            Utility.findStartIndex(stringText, InternalALPlugin.getStringNoDefaultValue(this, R.string.giro_privacy_sub_text))

        val lastIndex =
            Utility.findLastIndex(InternalALPlugin.getStringNoDefaultValue(this, R.string.giro_privacy_text), InternalALPlugin.getStringNoDefaultValue(this, R.string.giro_privacy_sub_text))
        val spannableStringBuilder = SpannableStringBuilder(
            InternalALPlugin.getStringNoDefaultValue(this, R.string.giro_privacy_text)
        )
        spannableStringBuilder.setSpan(
            termsClickableSpan,
            startIndexOf,
            lastIndex,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        // The colour span is applied only when the sub-text was found, that is when the start
        // index is not -1.
        if (startIndexOf != -1)
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(this.getColor(R.color.btn_blue)),
                startIndexOf,
                lastIndex,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        val apiName = InternalALPlugin.getStringNoDefaultValue(this, R.string.giro_privacy_sub_text)
        // The bold font is loaded from app assets at the path kept in the FONT_BOLD string
        // resource.
        spannableStringBuilder.setSpan(
            CustomTypefaceSpan(
                apiName.trim { it <= ' ' },
                Typeface.createFromAsset(
                    this.assets,
                    /* path = */InternalALPlugin.getStringNoDefaultValue(this, R.string.FONT_BOLD)
                )
            ),
            startIndexOf,
            lastIndex,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.giroPayPrivacyText.text = spannableStringBuilder
        // LinkMovementMethod is needed for the ClickableSpan to receive taps; without it the text
        // shows but does not respond.
        binding.giroPayPrivacyText.movementMethod = LinkMovementMethod.getInstance()
        // Sets the colour of the pressed-link highlight.
        binding.giroPayPrivacyText.highlightColor = ContextCompat.getColor(this, R.color.blue)
    }

    /**
     * Validate user City name
     * @return true if valid else false
     */
    private fun validateCity(): Boolean {
        // trim { it <= ' ' } removes spaces and control characters, so input made only of spaces
        // counts as empty.
        return if (TextUtils.isEmpty(binding.cityEditText.text.toString().trim { it <= ' ' })) {
            Utility.changeEditTextBgWithValidations(
                this, binding.cityEditText, binding.cityValidationText,
                InternalALPlugin.getStringNoDefaultValue(this, R.string.giro_pay_city_error)
            )
            // Each failing validator requests focus, and validateGiroPayDetails calls them all in
            // order, so focus ends on the last invalid field.
            binding.cityEditText.requestFocus()
            false
        } else {
            true
        }
    }

    /**
     * Validate Date of Birth
     * @return true if valid else false
     */
    private fun validateDob(): Boolean {
        // First the field must be non-empty; then the raw text must pass
        // GiroPayDateValidation.isValid, with its own message for each case.
        return if (TextUtils.isEmpty(binding.dobEditText.text.toString().trim { it <= ' ' })) {
            Utility.changeEditTextBgWithValidations(
                this, binding.dobEditText, binding.dobValidationText,
                InternalALPlugin.getStringNoDefaultValue(this, R.string.giro_pay_dob_error)
            )
            binding.dobEditText.requestFocus()
            false
        } else if (!TextUtils.isEmpty(binding.dobEditText.text.toString().trim { it <= ' ' })) {
            if (!GiroPayDateValidation.isValid(binding.dobEditText.text.toString())) {
                Utility.changeEditTextBgWithValidations(
                    this, binding.dobEditText, binding.dobValidationText,
                    InternalALPlugin.getStringNoDefaultValue(this, R.string.giro_pay_incorrect_dob_error)
                )
                binding.dobEditText.requestFocus()
                false
            } else
                true
        } else {
            true
        }


    }

    /**
     * Validate date of Birth field
     * @param s editable text to validate
     * @param etDob edit text view
     * @param tvValidationMsg text validation message
     */
    private fun validateDobField(
        s: Editable,
        etDob: MplEditText,
        tvValidationMsg: MplTextView
    ) {
        // A picked date always contains digits, so this clears the error after any selection from
        // the picker.
        if (s.isNotEmpty() && Utility.hasNumber(etDob.text.toString())) {
            hideErrorValidationText(etDob, tvValidationMsg)
        }
    }

    /**
     * Validate Email id
     * @return true if valid else false
     */
    private fun validateEmail(): Boolean {
        // The empty check uses the untrimmed text, so input made only of spaces skips this branch
        // and is judged by the format check on the trimmed value.
        return if (TextUtils.isEmpty(binding.emailEditText.text)) {
            Utility.changeEditTextBgWithValidations(
                this, binding.emailEditText, binding.emailValidationText,
                InternalALPlugin.getStringNoDefaultValue(this, R.string.giro_pay_email_error)
            )
            binding.emailEditText.requestFocus()
            false
        } else if (!Utility.isValidEmail(binding.emailEditText.text.toString().trim { it <= ' ' })) {
            Utility.changeEditTextBgWithValidations(
                this, binding.emailEditText, binding.emailValidationText,
                InternalALPlugin.getStringNoDefaultValue(this, R.string.giro_pay_incorrect_email_error)
            )
            binding.emailEditText.requestFocus()
            false
        } else {
            true
        }

    }

    /**
     * Validate Field
     * @param s editable text to validate
     * @param editText edit text view
     * @param validationText text validation message
     */
    private fun validateField(
        s: Editable,
        editText: MplEditText,
        validationText: MplTextView
    ) {
        // Used for email, street, post code and city: any non-empty text clears the error, whether
        // or not it would pass the full validator.
        if (s.isNotEmpty()) {
            Utility.hideErrorValidationText(this, editText, validationText)
        }
    }

    /**
     * Validate user first name
     * @return true if valid else false
     */
    private fun validateFirstName(): Boolean {
        return when {
            // Empty is tested on trimmed text, while the character check below runs on the text as
            // typed.
            TextUtils.isEmpty(binding.firstNameEditText.text.toString().trim { it <= ' ' }) -> {
                Utility.changeEditTextBgWithValidations(
                    this, binding.firstNameEditText, binding.firstNameValidationText,
                    InternalALPlugin.getStringNoDefaultValue(this, R.string.giro_pay_firstname_error)
                )
                binding.firstNameEditText.requestFocus()
                false
            }
            !Utility.isAsciiPrintable(binding.firstNameEditText.text.toString()) -> {
                // A name that is not fully ASCII printable, for example one with accented letters,
                // gets the invalid-characters message.
                Utility.changeEditTextBgWithValidations(this, binding.firstNameEditText, binding.firstNameValidationText, InternalALPlugin.getStringNoDefaultValue(this, R.string.invalid_characters_txt));
                binding.firstNameEditText.requestFocus()
                false
            }
            else -> {
                true
            }
        }

    }

    /**
     * Validate entire user details for onboard GiroPay request
     * @return true if valid else false
     */
    private fun validateGiroPayDetails(): Boolean {

        // All seven validators are called before combining, with no short-circuit, so every
        // invalid field shows its error at once; with first name and city both empty, both
        // messages appear and focus ends on city.
        val firstNameVal: Boolean = validateFirstName()
        val lastNameVal: Boolean = validateLastName()
        val dobVal = validateDob()
        val emailVal = validateEmail()
        val streetName = validateStreetName()
        val postCode = validatePostCode()
        val cityVal = validateCity()

        return firstNameVal && lastNameVal && dobVal && emailVal && streetName && postCode && cityVal
    }

    /**
     * Validate user last name
     * @return true if valid else false
     */
    private fun validateLastName(): Boolean {
        // Same two-step rule as validateFirstName: non-empty after trimming, then ASCII-printable
        // as typed.
        return if (TextUtils.isEmpty(binding.lastNameEditText.text.toString().trim { it <= ' ' })) {
            Utility.changeEditTextBgWithValidations(
                this, binding.lastNameEditText, binding.lastNameValidationText,
                InternalALPlugin.getStringNoDefaultValue(this, R.string.giro_pay_lastname_error)
            )
            binding.lastNameEditText.requestFocus()
            false
        } else if (!Utility.isAsciiPrintable(binding.lastNameEditText.text.toString())) {
            Utility.changeEditTextBgWithValidations(this, binding.lastNameEditText, binding.lastNameValidationText, InternalALPlugin.getStringNoDefaultValue(this, R.string.invalid_characters_txt));
            binding.lastNameEditText.requestFocus()
            false
        } else {
            true
        }

    }

    /**
     * Validate user Post code
     * @return true if valid else false
     */
    private fun validatePostCode(): Boolean {
        // Only presence is checked; the length filter caps the code at five characters, and its
        // content is not checked.
        return if (TextUtils.isEmpty(binding.postCodeEditText.text.toString().trim { it <= ' ' })) {
            Utility.changeEditTextBgWithValidations(
                this, binding.postCodeEditText, binding.postCodeValidationText,
                InternalALPlugin.getStringNoDefaultValue(this, R.string.giro_pay_postcode_error)
            )
            binding.postCodeEditText.requestFocus()
            false
        } else {
            true
        }

    }

    /**
     * Validate user street name
     * @return true if valid else false
     */
    private fun validateStreetName(): Boolean {
        // Only presence is checked; the apartment line has no validator.
        return if (TextUtils.isEmpty(binding.streetNameEditText.text.toString().trim { it <= ' ' })) {
            Utility.changeEditTextBgWithValidations(
                this, binding.streetNameEditText, binding.streetNameValidationText,
                InternalALPlugin.getStringNoDefaultValue(this, R.string.giro_pay_street_error)
            )
            binding.streetNameEditText.requestFocus()
            false
        } else {
            true
        }
    }


    override fun attachBaseContext(newBase: Context) {
        // The base context is wrapped by the string plugin before the activity uses it; the
        // resource lookups throughout this class go through the same plugin.
        super.attachBaseContext(InternalALPlugin.wrap(newBase))
    }
    override fun onBackPressed() {
        // The default back handling finishes this activity first, then the add-payment screen is
        // started with the same left-slide transition as the header back button.
        super.onBackPressed()
        val intent = Intent(this, MplAddPaymentMethodActivity::class.java)
        setIntent(intent)
        startActivity(getIntent())
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation and setContentView must happen before initView, which reads views through the
        // binding.
        binding = ActivityMplSetupGiroPayPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // Each view name is passed to the plugin hook, and inflation then continues through the
        // default path.
        InternalALPlugin.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }

    /**
     * Handling edit text view actions
     * @param v text view v
     * @param actionId action id the id of action
     * @param event the corresponding event
     * @return boolean
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Fires for a hardware Enter key or the Done action set on the city field; other actions
        // are ignored.
        if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || (actionId == EditorInfo.IME_ACTION_DONE)) {
            binding.cityEditText.clearFocus()
        }
        // Returning false leaves the event unconsumed, so the system still applies its default
        // Done handling.
        return false
    }

    /**
     * Show or hide the validation error of the edited field
     * @param view edited text field
     * @param s text after the change
     * @param tvValidationMsg validation message view
     */
    override fun showHideErrorViewAfterTextChanged(
        view: EditText,
        s: Editable,
        tvValidationMsg: TextView?
    ) {

        // Chooses the clearing rule by view id and uses this activity's own message views; the
        // tvValidationMsg argument is not read.
        when (view.id) {
            binding.firstNameEditText.id -> {
                showHideErrorView(
                    s,
                    binding.firstNameEditText,
                    binding.firstNameValidationText
                )
            }
            binding.lastNameEditText.id -> {
                showHideErrorView(
                    s,
                    binding.lastNameEditText,
                    binding.lastNameValidationText
                )
            }

            // This branch uses the digit-based date check, the same one the picker callback uses.
            binding.dobEditText.id -> {
                validateDobField(
                    s,
                    binding.dobEditText,
                    binding.dobValidationText
                )
            }

            // The remaining fields share validateField, where any non-empty text hides the error.
            binding.emailEditText.id -> {
                validateField(
                    s,
                    binding.emailEditText,
                    binding.emailValidationText
                )
            }

            binding.streetNameEditText.id -> {
                validateField(
                    s,
                    binding.streetNameEditText,
                    binding.streetNameValidationText
                )
            }

            binding.postCodeEditText.id -> {
                validateField(
                    s,
                    binding.postCodeEditText,
                    binding.postCodeValidationText
                )
            }

            binding.cityEditText.id -> {
                validateField(
                    s,
                    binding.cityEditText,
                    binding.cityValidationText
                )
            }
        }
    }

}
