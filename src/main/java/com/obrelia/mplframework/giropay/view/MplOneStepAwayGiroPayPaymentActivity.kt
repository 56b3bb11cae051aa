/*
 * Drives one payment-method step: the continue button opens a stored deep link in a custom tab,
 * and later resumes poll the result through MplGiroPayViewModel. On each resume, a URI host in the
 * intent picks success, error or cancel handling. Without a URI, the status call is made only if
 * continue set getStatusCallRequired and the stored provision id is not the literal "null". The
 * patch result routes to the response screen or the failure activity, setting a default payment
 * first when the flags require it. Several steps write "null" to the stored provision id to mark
 * it cleared, and the timeout and resume checks read that marker.
 */
package com.obrelia.mplframework.giropay.view

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.sydalio.android.`$InternalALPlugin`
import com.obrelia.framework.logger.AppLog
import com.obrelia.mplframework.FirstFuelApplication
import com.obrelia.mplframework.R
import com.obrelia.mplframework.activity.MplBaseActivity
import com.obrelia.mplframework.activity.MplCoreActivity
import com.obrelia.mplframework.databinding.ActivityMplOneStepAwayGiroPayPaymentBinding
import com.obrelia.mplframework.giropay.utils.GiroPayNotificationTimer
import com.obrelia.mplframework.giropay.viewmodel.MplGiroPayViewModel
import com.obrelia.mplframework.network.manager.payment.DefaultPaymentNetworkManager
import com.obrelia.mplframework.network.manager.payment.DefaultPaymentResponseListener
import com.obrelia.mplframework.utils.AppFlagHolder
import com.obrelia.mplframework.utils.DialogUtils
import com.obrelia.mplframework.utils.PreferenceUtil
import com.obrelia.mplframework.utils.Utility
import com.obrelia.mplframework.views.MplButton
import retrofit2.Response

class MplOneStepAwayGiroPayPaymentActivity : MplCoreActivity(), View.OnClickListener,
    DefaultPaymentResponseListener {

    /**
     * The view model is scoped to this activity, and its patchResponse and patchErrorResponseData
     * carry the outcome of the status call.
     */
    private var giroPayViewModel: MplGiroPayViewModel? = null
    /**
     * This stays empty unless the launching intent had giroPayDeeplink, and continue opens
     * whatever it holds.
     */
    private var deepLinkUrl = ""
    private lateinit var binding: ActivityMplOneStepAwayGiroPayPaymentBinding
    /**
     * This flag lets onResume poll the status only after a browser round trip. Continue sets it,
     * or the intent supplies it through call_required.
     */
    private var getStatusCallRequired = false

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMplOneStepAwayGiroPayPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        giroPayViewModel = ViewModelProvider(this)[MplGiroPayViewModel::class.java]
        getIntentDetails()
        Utility.darkenStatusBar(this, R.color.notification_status_bar)
        findViewById<MplButton>(R.id.continue_btn).setOnClickListener(this)
        binding.cancelFuellingTxt.setOnClickListener(this)
        // The timeout flag is reset here, so a new screen starts as not timed out until other code
        // sets the flag again.
        AppFlagHolder.getInstance().isGiroPaySessionTimeout = false
    }

    /**
     * The two extras are exclusive. When giroPayDeeplink is present, call_required is never read,
     * and getStatusCallRequired keeps false until continue is pressed.
     */
    private fun getIntentDetails() {

        if (intent.hasExtra("giroPayDeeplink")) {
            deepLinkUrl = intent.getStringExtra("giroPayDeeplink")!!
        } else {
            if (intent.hasExtra("call_required")) {
                getStatusCallRequired =
                    intent.getBooleanExtra("call_required", false)

            }
        }

    }

    /**
     * The result is true only if the package is found and its applicationInfo is both present and
     * enabled. A NameNotFoundException counts as false.
     */
    private fun isPackageInstalled(context: Context, packageName: String): Boolean {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            if (packageInfo.applicationInfo != null && packageInfo.applicationInfo?.enabled == true) {
                true
            } else false
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    override fun onCreateView(name: String?, context: Context?, attrs: AttributeSet?): View? {
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }

    override fun onClick(view: View) {
        val viewID: Int = view.id
        when (viewID) {
            R.id.continue_btn -> {

                // The countdown is stopped before branching, so neither outcome can be overtaken
                // by the timer later.
                GiroPayNotificationTimer.getInstance()?.onCountDownTimerStop()
                // If the session has not timed out, the flag is armed and the link is opened. If
                // it has, both flags are reset, the provision id is cleared, and the timeout
                // screen replaces this one.
                if (!AppFlagHolder.getInstance().isGiroPaySessionTimeout) {
                    getStatusCallRequired = true
                    openCustomTab(Uri.parse(deepLinkUrl))

                } else {
                    AppFlagHolder.getInstance().isGiroPaySessionTimeout = false
                    AppFlagHolder.getInstance().isGiroPayNotificationBackPressed = false
                    PreferenceUtil.instance()
                        .saveStringParam(
                            "giropay_provision_id",
                            "null"
                        )
                    val intent =
                        Intent(this@MplOneStepAwayGiroPayPaymentActivity, MplGiroPayTimeOutActivity::class.java)

                    startActivity(intent)
                    finish()
                }

            }
            // Cancel always clears the provision id first. With both flags false, it returns
            // RESULT_OK to the caller. With only isFromFuellingFlow set, it resets that flag and
            // goes to the dashboard. In every other case it reopens MplBaseActivity with CLEAR_TOP
            // and leaves this activity unfinished.
            R.id.cancel_fuelling_txt -> {

                PreferenceUtil.instance()
                    .saveStringParam(
                        "giropay_provision_id",
                        "null"
                    )
                if (!AppFlagHolder.getInstance().isGiroPayNotificationBackPressed && !AppFlagHolder.getInstance().isFromFuellingFlow) {

                    GiroPayNotificationTimer.getInstance()?.onCountDownTimerStop()
                    setResult(RESULT_OK)
                    finish()

                } else if (AppFlagHolder.getInstance().isFromFuellingFlow && !AppFlagHolder.getInstance().isGiroPayNotificationBackPressed) {

                    //In this case, User would have navigated straight from Fuelling flow to GiroPay Flow
                    AppFlagHolder.getInstance().isFromFuellingFlow = false
                    GiroPayNotificationTimer.getInstance()?.onCountDownTimerStop()
                    FirstFuelApplication.getInstance().navigateToDashBoardScreen()

                } else {

                    GiroPayNotificationTimer.getInstance()?.onCountDownTimerStop()
                    val intent =
                        Intent(this@MplOneStepAwayGiroPayPaymentActivity, MplBaseActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * When the network check passes, the progress dialog is shown before the stored credentials
     * are read. The update request is sent only when both the user id and the token differ from
     * the literal "null". Its outcome comes back through the three DefaultPaymentResponseListener
     * callbacks below.
     */
    private fun setDefaultPayment(
        cardId: String
    ) {
        if (Utility.isNetworkAvailable(this)) {
            Utility.showProgressDialog(this)
            val userId = PreferenceUtil.instance()
                .getStringParam("USER_ID")
            val firstUsAuthToken = PreferenceUtil.instance()
                .getStringParam("LOGGED_IN_USER_AUTH_TOKEN")

            if ("null" != userId && "null" != firstUsAuthToken) {


                DefaultPaymentNetworkManager.updateDefaultPaymentMethod(
                    this,
                    userId,
                    firstUsAuthToken,
                    cardId,
                    this
                )
            }
        } else {
            Utility.showAlertMessage(
                this,
                `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.network_error_prompt2)
            )
        }
    }

    /**
     * The error, success and failure callbacks are handled the same way. Each hides the dialog and
     * moves on to the response screen with success set, so a failed default-payment update does
     * not block the flow.
     */
    override fun onDefaultPaymentErrorResponse(response: Response<*>?) {
        Utility.hideProgressDialog()
        navigateToGiroPayResponseScreen()

    }

    override fun onDefaultPaymentResponse(response: Response<*>?) {
        Utility.hideProgressDialog()
        navigateToGiroPayResponseScreen()

    }

    override fun onDefaultPaymentFailure(t: Throwable?) {
        Utility.hideProgressDialog()
        navigateToGiroPayResponseScreen()

    }

    /**
     * This path always sends "success" as true. The error and cancel outcomes use their own extras
     * in onResume.
     */
    private fun navigateToGiroPayResponseScreen() {

        val intent = Intent(this, MplGiroPayResponseActivity::class.java)
        intent.putExtra("success", true)
        startActivity(intent)
        finish()

    }

    /**
     * The tab is pinned to the hard-coded browser package and gets the primary color for the dark
     * scheme only. If the package check fails, or any exception is thrown while building or
     * launching, the same "browser not available" alert is shown.
     */
    private fun openCustomTab(url: Uri?) {
        try {
            if (isPackageInstalled(this, "com.android.chrome")) {
                val colorSchemeParams =
                    CustomTabColorSchemeParams.Builder().setToolbarColor(
                        getColor(R.color.colorPrimary)
                    ).build()
                val customTabsIntent = CustomTabsIntent.Builder()
                    .setColorSchemeParams(CustomTabsIntent.COLOR_SCHEME_DARK, colorSchemeParams)
                    .setShowTitle(true).build()
                customTabsIntent.intent.setPackage("com.android.chrome")
                customTabsIntent.intent.flags =
                    Intent.FLAG_ACTIVITY_NO_HISTORY
                customTabsIntent.intent.flags =
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                customTabsIntent.launchUrl(this, url!!)
            } else {
                DialogUtils.showAlert(
                    this,
                    null,
                    `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.giropay_browser_not_available_alert),
                    `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.global_ok_btn_txt), null,
                    "",
                    null, R.style.alertDialogThemeCustom
                )
            }
        } catch (exception: Exception) {
            DialogUtils.showAlert(
                this,
                null,
                `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.giropay_browser_not_available_alert),
                `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.global_ok_btn_txt), null, "",
                null, R.style.alertDialogThemeCustom
            )
        }
    }


    override fun onResume() {
        super.onResume()
        // The host comparison ignores case, so a URI whose host is "OpenGiroPaySuccess" takes the
        // success branch. A host that matches none of the three branches does nothing.
        val uri = intent.data
        val userName: String? =
            PreferenceUtil.instance().getStringParam("USER_ID")
        val authToken: String? =
            PreferenceUtil.instance()
                .getStringParam("LOGGED_IN_USER_AUTH_TOKEN")
        if (uri != null) {
            when {
                // Success hides the layout and starts the status call. The error and cancel
                // branches clear the provision id and open MplGiroPayResponseActivity with the
                // "error" or "cancel" extra.
                uri.host.equals("opengiropaysuccess", ignoreCase = true) -> {
                    findViewById<ConstraintLayout>(R.id.parent_layout).visibility=View.GONE
                    Utility.showProgressDialog(this)
                    callGiroPayPatchAPI(userName!!, authToken!!)

                }
                uri.host.equals("opengiropayerror", ignoreCase = true) -> {

                    findViewById<ConstraintLayout>(R.id.parent_layout).visibility=View.GONE
                    PreferenceUtil.instance()
                        .saveStringParam(
                            "giropay_provision_id",
                            "null"
                        )
                    val intent = Intent(this, MplGiroPayResponseActivity::class.java)
                    intent.putExtra("error", true)
                    startActivity(intent)
                    finish()

                }
                uri.host.equals("opengiropaycancel", ignoreCase = true) -> {
                    findViewById<ConstraintLayout>(R.id.parent_layout).visibility=View.GONE
                    PreferenceUtil.instance()
                        .saveStringParam(
                            "giropay_provision_id",
                            "null"
                        )
                    val intent = Intent(this, MplGiroPayResponseActivity::class.java)
                    intent.putExtra("cancel", true)
                    startActivity(intent)
                    finish()
                }

            }
        } else {
            // The "null" comparison ignores case, so a stored "NULL" also counts as cleared. For
            // example, with the flag true and a stored id other than that marker, the layout is
            // hidden and the patch call runs.
            if (getStatusCallRequired && !PreferenceUtil.instance()
                    .getStringParam("giropay_provision_id")
                    .equals("null", true)
            ) {
                findViewById<ConstraintLayout>(R.id.parent_layout).visibility=View.GONE
                Utility.showProgressDialog(this)
                callGiroPayPatchAPI(userName!!, authToken!!)
            }
        }
    }


    /**
     * The request details come from the view model, and the provision id is read from preferences
     * just before patchStatus is called. After that, observers on both LiveData streams are
     * registered with this activity as lifecycle owner.
     */
    private fun callGiroPayPatchAPI(userName: String, authToken: String) {
        giroPayViewModel?.apply {

            val patchRequest = getGiroPayPatchRequestDetails()
            val provisionId = PreferenceUtil.instance().getStringParam("giropay_provision_id")

            patchStatus(
                patchRequest,
                userName,
                authToken,
                provisionId
            )
        }
        // Every emission hides the dialog and clears the provision id. A response with a null body
        // stops there and does not navigate.
        giroPayViewModel!!.patchResponse.observe(this@MplOneStepAwayGiroPayPaymentActivity) { response ->

            Utility.hideProgressDialog()
            PreferenceUtil.instance()
                .saveStringParam(
                    "giropay_provision_id",
                    "null"
                )

            if (response.body() != null) {

                // The status check ignores case. An ACTIVE card is set as the default payment only
                // when isFirstCard is false and either the picker list or the account list is
                // empty. For example, with isFirstCard true the flow goes straight to the response
                // screen. Any other status opens MplGiroPayFailureActivity.
                if (response.body()!!.responseData.card.status.equals(
                        "ACTIVE",
                        true
                    )
                ) {
                    // If status is ACTIVE

                    if (!AppFlagHolder.getInstance().isFirstCard && (AppFlagHolder.getInstance().paymentPickerList.isEmpty() || AppFlagHolder.getInstance().paymentAccountList.isEmpty())
                    ) {

                        // Set the new card as the default payment method
                        setDefaultPayment(
                            response.body()!!.responseData.card
                                .cardId
                        )

                    } else {

                        navigateToGiroPayResponseScreen()

                    }

                } else {
                    // If any other status is received
                    startActivity(
                        Intent(this, MplGiroPayFailureActivity::class.java)
                    )
                    finish()

                }
            }


        }

        // The error stream also clears the provision id. It logs and opens the failure activity
        // only when errorBody is non-null; otherwise the screen stays with its layout hidden.
        giroPayViewModel!!.patchErrorResponseData.observe(this@MplOneStepAwayGiroPayPaymentActivity)
        {

            Utility.hideProgressDialog()
            PreferenceUtil.instance()
                .saveStringParam(
                    "giropay_provision_id",
                    "null"
                )
            if (it.errorBody() != null) {
                //Directly lands to error screen
                AppLog.printLog(
                    "Giropay Patch API Error",
                    AppLog.getClassName(),
                    AppLog.getMethodName(),
                    AppLog.getLineNumber(),
                    it.errorBody()
                )
                startActivity(
                    Intent(
                        this,
                        MplGiroPayFailureActivity::class.java
                    )
                )
                finish()
            }

        }

    }

}
