/*
 * Runs a screen where the user types a new four-digit PIN into four single-character fields and
 * submits it to the server through MplPinEntryViewModel. Text-change callbacks move highlight and
 * focus forward from field to field, and onKeyDown moves them back on delete. Touch listeners
 * allow taps only on the field that should take input next. onContinue joins the fields and sends
 * the PIN only when it is exactly four characters long. The view model's LiveData observers then
 * close the progress dialog and either store the new PIN or show an error.
 */
package com.obrelia.mplframework.features.pinauth.view

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.sydalio.android.`$InternalALPlugin`
import com.obrelia.framework.logger.AppLog
import com.obrelia.mplframework.FirstFuelApplication
import com.obrelia.mplframework.R
import com.obrelia.mplframework.activity.MplCoreActivity
import com.obrelia.mplframework.features.pinauth.model.AddPinEnrollmentResponse
import com.obrelia.mplframework.features.pinauth.viewmodel.MplPinEntryViewModel
import com.obrelia.mplframework.listeners.OnSingleClickListener
import com.obrelia.mplframework.utils.PinEntryUtils
import com.obrelia.mplframework.utils.PreferenceUtil
import com.obrelia.mplframework.utils.Utility
import com.obrelia.mplframework.utils.pinAfterTextChanged
import com.obrelia.mplframework.utils.removeTextChanged
import retrofit2.Response

class MplEditPinActivity : MplCoreActivity(), PinEntryUtils.PinResultHandler, View.OnClickListener {

    private var mPinCode1: EditText ?= null
    private var mPinCode2: EditText ?= null
    private var mPinCode3: EditText ?= null
    private var mPinCode4: EditText ?= null
    private var mPinEntryErrorTv: TextView ?= null
    /**
     * Last PIN built by onContinue or delivered through pinSet, and the value saved to preferences
     * on success; null until one of those runs.
     */
    private var mPin: String ?= null
    private var mHeaderCancelBtn : TextView?= null

    private lateinit var viewModel: MplPinEntryViewModel

    /**
     * Rebuilds focus and touch state from the current field contents when the screen resumes. The
     * checks run in order, so the last filled field wins. For example, with fields 1 and 2 filled
     * and field 3 empty, the first block focuses field 2, then the second block moves focus to
     * field 3, leaves it touchable and blocks fields 1 and 4.
     */
    private fun checkValidation() {
        disableTouch(mPinCode1!!, false)
        mPinCode1!!.requestFocus()
        if (mPinCode1!!.text.toString().length == 1) {
            mPinCode2!!.requestFocus()
            disableTouch(mPinCode2!!, false)
            disableTouch(mPinCode3!!, true)
            disableTouch(mPinCode4!!, true)
        }
        if (mPinCode2!!.text.toString().length == 1) {
            mPinCode3!!.requestFocus()
            disableTouch(mPinCode3!!, false)
            disableTouch(mPinCode1!!, true)
            disableTouch(mPinCode4!!, true)
        }
        if (mPinCode3!!.text.toString().length == 1) {
            mPinCode4!!.requestFocus()
            disableTouch(mPinCode4!!, false)
            disableTouch(mPinCode3!!, true)
            disableTouch(mPinCode2!!, true)
        }
    }

    private fun disableTouch(text: EditText, b: Boolean) {
        // The listener returns b for every touch, so true consumes the event and the field cannot
        // be tapped, while false lets normal touch handling continue.
        text.setOnTouchListener { v, event -> b }
    }

    private fun handleEnrollmentResponse(response: AddPinEnrollmentResponse?) {
        // Only a "201" status counts as success. A null response makes the comparison false and
        // falls to the error branch, which then shows a null message.
        if ("201".equals(response?.statusCode, ignoreCase = true)) {
            Utility.hideProgressDialog()
            // The same PIN is stored under two preference keys and also pushed into the
            // application object, so any reader of either sees the new value.
            PreferenceUtil.instance().saveStringParam("user_pin", mPin)
            PreferenceUtil.instance().saveStringParam("user_esso_pin", mPin)
            FirstFuelApplication.getInstance().setmIsPinAdded(true)
            FirstFuelApplication.getInstance().setmPin(mPin)

            //Edit Pin Success Message:
            Utility.showAlertMessage(this, `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.esso_pin_update_message))

            // The fields are emptied so the screen is ready for another entry after the success
            // alert.
            mPinCode1!!.setText("")
            mPinCode2!!.setText("")
            mPinCode3!!.setText("")
            mPinCode4!!.setText("")
        } else {
            //Handle Pin Enrollment Errors
            Utility.hideProgressDialog()
            Utility.showAlertMessage(this, response?.message)
        }
    }

    private fun hideKeyboard() {
        val view = this.currentFocus
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    private fun initView() {
        val headerText = findViewById<TextView>(R.id.header_text)
        mPinEntryErrorTv = findViewById(R.id.pin_entry_attemp_validation_txt)
        val continueBtn = findViewById<Button>(R.id.security_pin_entry_continue_btn)
        mHeaderCancelBtn = findViewById(R.id.header_left_txt)

        mHeaderCancelBtn?.let {
            it.text = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.global_cancel_btn_txt)
            it.setTextColor(ContextCompat.getColor(this, R.color.cancel_text_button_blue))
            it.contentDescription = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.global_cancel_btn_txt)
            it.visibility = View.VISIBLE
        }

        headerText.text = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.edit_pin_txt)

        mPinCode1 = findViewById(R.id.security_pin_entry_code1)
        mPinCode2 = findViewById(R.id.security_pin_entry_code2)
        mPinCode3 = findViewById(R.id.security_pin_entry_code3)
        mPinCode4 = findViewById(R.id.security_pin_entry_code4)
        // At the start only the first field accepts touches, so entry always begins at field 1.
        disableTouch(mPinCode1!!, false)
        disableTouch(mPinCode2!!, true)
        disableTouch(mPinCode3!!, true)
        disableTouch(mPinCode4!!, true)

        mPinCode1?.pinAfterTextChanged { onEditTextChanged(it, mPinCode1!!) }
        mPinCode2?.pinAfterTextChanged { onEditTextChanged(it, mPinCode2!!) }
        mPinCode3?.pinAfterTextChanged { onEditTextChanged(it, mPinCode3!!) }
        mPinCode4?.pinAfterTextChanged { onEditTextChanged(it, mPinCode4!!) }
        // The keyboard's Go action on the last field submits in the same way as the continue
        // button. Returning true only for Go keeps the system from also handling that action.
        mPinCode4?.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_GO -> onContinue()
            }

            // Return true to prevent the system from performing the default action
            actionId == EditorInfo.IME_ACTION_GO
        }

        // The continue button is wrapped with this activity as its handler, and its id is
        // dispatched to onContinue in onClick.
        continueBtn.setOnClickListener(OnSingleClickListener(this, 3000))
        mHeaderCancelBtn?.setOnClickListener(this)
        mPinCode1?.setBackgroundResource(R.drawable.edittext_pincode_select_screen)
        mPinCode1?.setOnClickListener(this)
        mPinCode2?.setOnClickListener(this)
        mPinCode3?.setOnClickListener(this)
        mPinCode4?.setOnClickListener(this)
    }

    private fun observeApiCallResponse() {
        viewModel.run {
            // Connection failure, a successful response and an error response each close the
            // progress dialog opened in updatePinEnrollment, so the dialog does not stay on screen
            // whichever way the call ends.
            getApiConnectionFailureLiveData().observe(this@MplEditPinActivity, {
                Utility.hideProgressDialog()
                AppLog.printLog("API Failure", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), it)
                Utility.showNetworkFailureAlertMessage(this@MplEditPinActivity)
            })

            // response from the API call
            addPinEnrollmentResponse.observe(this@MplEditPinActivity, {
                // A response with a null body is ignored here, so no alert is shown for it.
                it?.body()?.let { response ->
                    handleEnrollmentResponse(response)
                }
            })

            addPinEnrollmentErrorResponse.observe(this@MplEditPinActivity, {
                Utility.hideProgressDialog()
                Utility.handleErrorForBaseResponseType(this@MplEditPinActivity, it)
            })
        }
    }

    private fun onContinue() {
        Utility.hideSoftKeyboard(this)
        // The four field texts are concatenated in order. For example, "1", "", "3", "" gives
        // "13", which has length 2 and reaches the incomplete-PIN message below instead of the
        // server call.
        val sb = StringBuilder()
        sb.append(mPinCode1!!.text)
        sb.append(mPinCode2!!.text)
        sb.append(mPinCode3!!.text)
        sb.append(mPinCode4!!.text)
        mPin = sb.toString()


        if (!TextUtils.isEmpty(mPin)) {
            if (mPin!!.length == 4) {
                // Update the pin enrollment
                updatePinEnrollment(mPin!!)
                return
            }
        }
        // All four fields are passed so the helper can restyle them together with the error text
        // view.
        val cv = ArrayList<EditText>()
        cv.add(mPinCode1!!)
        cv.add(mPinCode2!!)
        cv.add(mPinCode3!!)
        cv.add(mPinCode4!!)
        Utility.changePinEntryBgWithValidations(this, cv, mPinEntryErrorTv, `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.error_pin_incomplete))
    }

    /**
     * Typing into a field resets the earlier fields to the plain background, and a non-empty value
     * highlights and focuses the next field. Clearing a field un-highlights the next one. The last
     * field has no next field, so it keeps its own highlight, drops focus and hides any earlier
     * error text.
     */
    private fun onEditTextChanged(s: String, text: EditText) {
        if (text == mPinCode1) {
            mPinCode1?.setBackgroundResource(R.drawable.edittext_pincode_screen)
            if (s.isNotEmpty()) {
                mPinCode2?.setBackgroundResource(R.drawable.edittext_pincode_select_screen)
                mPinCode2?.requestFocus()

            }else{
                mPinCode2?.setBackgroundResource(R.drawable.edittext_pincode_screen)
            }
        } else if (text == mPinCode2) {
            mPinCode1?.setBackgroundResource(R.drawable.edittext_pincode_screen)
            mPinCode2?.setBackgroundResource(R.drawable.edittext_pincode_screen)
            if (s.isNotEmpty()) {
                mPinCode3?.setBackgroundResource(R.drawable.edittext_pincode_select_screen)
                mPinCode3?.requestFocus()
            }else{
                mPinCode3?.setBackgroundResource(R.drawable.edittext_pincode_screen)
            }
        } else if (text == mPinCode3) {
            mPinCode1?.setBackgroundResource(R.drawable.edittext_pincode_screen)
            mPinCode2?.setBackgroundResource(R.drawable.edittext_pincode_screen)
            mPinCode3?.setBackgroundResource(R.drawable.edittext_pincode_screen)
            if (s.isNotEmpty()) {
                mPinCode4?.setBackgroundResource(R.drawable.edittext_pincode_select_screen)
                mPinCode4?.requestFocus()
            }else{
                mPinCode4?.setBackgroundResource(R.drawable.edittext_pincode_screen)
            }
        } else if (text == mPinCode4) {
            mPinCode1?.setBackgroundResource(R.drawable.edittext_pincode_screen)
            mPinCode2?.setBackgroundResource(R.drawable.edittext_pincode_screen)
            mPinCode3?.setBackgroundResource(R.drawable.edittext_pincode_screen)
            if (s.isNotEmpty()) {
                mPinCode4?.setBackgroundResource(R.drawable.edittext_pincode_select_screen)
                mPinCode4?.clearFocus()
                mPinEntryErrorTv?.visibility = View.GONE
            }else{
                mPinCode4?.setBackgroundResource(R.drawable.edittext_pincode_screen)
            }
        }
    }

    private fun showKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is always requested against the first field, whichever PIN field was
        // clicked.
        imm.showSoftInput(mPinCode1, InputMethodManager.SHOW_FORCED)
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.security_pin_entry_continue_btn -> onContinue()
            // A tap on any PIN field only brings up the keyboard; focus changes come from text
            // changes and key handling.
            R.id.security_pin_entry_code1, R.id.security_pin_entry_code2, R.id.security_pin_entry_code3, R.id.security_pin_entry_code4 -> showKeyboard()
            R.id.header_left_txt -> {
                Utility.applyBtnAnimation(this, mHeaderCancelBtn)
                Utility.hideSoftKeyboard(this)
                finish()
            }
            else -> {
                //Do nothing
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mpl_edit_pin)

        // The view model must exist before observeApiCallResponse registers observers on its
        // LiveData, and initView runs first so the fields exist when responses arrive.
        viewModel = ViewModelProvider(this).get(MplPinEntryViewModel::class.java)

        if (viewModel.isProductTypeUkAndGermany) {
            Utility.darkenStatusBar(this, R.color.notification_status_bar)
        }

        initView()
        observeApiCallResponse()
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }

    override fun onDestroy() {
        // Text-change callbacks are detached before destruction so they no longer run against this
        // activity's fields.
        mPinCode1?.removeTextChanged()
        mPinCode2?.removeTextChanged()
        mPinCode3?.removeTextChanged()
        mPinCode4?.removeTextChanged()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Delete works backward through the fields. The focused field clears the one before it and
        // hands focus back. The checks run from field 2 to field 4, so after focus moves back, an
        // earlier check never runs again and one key press clears only one field.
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
            // If no PIN field has focus, delete clears the last field and focuses it.
            if (!mPinCode4!!.isFocused) {
                if (!mPinCode3!!.isFocused) {
                    if (!mPinCode2!!.isFocused) {
                        if (!mPinCode1!!.isFocused) {
                            mPinCode4!!.setText("")
                            mPinCode4!!.requestFocus()
                        }
                    }
                }
            }
        }
        // The event is always passed on, so the focused field also handles its own delete.
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        // The soft keyboard is closed whenever the screen leaves the foreground, and again on
        // resume before checkValidation sets focus.
        hideKeyboard()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        hideKeyboard()
        checkValidation()
    }

    override fun pinSet(pin: String) {
        // Result callback from PinEntryUtils; the PIN it delivers becomes the value stored if the
        // next enrollment response succeeds.
        this.mPin = pin
    }

    /**
     * Method to update the Pin Enrollment
     * @param pinCode - (Type: String) Pin Code to be sent
     *
     * */
    private fun updatePinEnrollment(pinCode : String) {
        // Both values come from preferences, and the !! below throws if either is missing when the
        // network is available. Without a network, no progress dialog is shown and only an alert
        // appears.
        val mUserId = PreferenceUtil.instance().getStringParam("USER_ID")
        val mSessionId = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN")

        if (Utility.isNetworkAvailable(this)) {
            Utility.showProgressDialog(this)
            viewModel.pinAuthEnrollment(mUserId!!, mSessionId!!, pinCode)
        } else {
            Utility.showAlertMessage(this, `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.network_error_prompt2))
        }

    }
}
