/*
 * Backs the fuelling screen in three ways. It sets up a WebView as a non-interactive animation,
 * picking the day or night asset and scaling it to the screen width. It shows a timeout alert that
 * closes the activity. It polls transaction status through MplNowFuellingRepository. Poll results
 * reach the activity only through LiveData: a successful response with a body goes to
 * transactionStatusResponse, and any other response goes to transactionStatusErrorResponse.
 * Exceptions thrown inside the request are only logged.
 */
package com.obrelia.mplframework.nowfuel.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Point
import android.view.View
import android.view.WindowManager
import android.webkit.WebView

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.sydalio.android.`$InternalALPlugin`
import com.obrelia.framework.logger.AppLog
import com.obrelia.mplframework.nowfuel.data.repository.MplNowFuellingRepository
import com.obrelia.mplframework.nowfuel.view.MplNowFuelingActivity
import com.obrelia.mplframework.utils.DialogUtils
import com.google.gson.JsonElement

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Response

class MplNowFuelViewModel : ViewModel() {

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    fun loadWeView(view: WebView?, activity: MplNowFuelingActivity) {
        if (view != null) {
            with(view.settings) {
                javaScriptEnabled = true
            }

            view.setBackgroundColor(
                ContextCompat.getColor(
                    activity,
                    com.obrelia.mplframework.R.color.app_bkg_color
                )
            )
            view.setPadding(0, 0, 0, 0)

            // The scale comes from the current display width (see getScaleVal), so a 1080px-wide
            // screen gives 90.
            view.setInitialScale(getScaleVal(activity))

            view.isClickable = false
            view.isEnabled = false

            view.isVerticalScrollBarEnabled = false
            view.isHorizontalScrollBarEnabled = false
            view.isScrollContainer = false
            view.setOnTouchListener(activity)
            view.overScrollMode = View.OVER_SCROLL_NEVER

            view.setOnScrollChangeListener(activity)

            // A null resources or configuration makes the comparison false, so the day asset is
            // loaded.
            if (view.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                view.loadUrl("file:///android_asset/gif_speed_100_3_night.gif")

            } else {
                view.loadUrl("file:///android_asset/gif_speed_100_3_day.gif")
            }
            view.isScrollContainer = false
            view.isVerticalScrollBarEnabled = false
            view.isHorizontalScrollBarEnabled = false
            // Consume every touch so the animation cannot be interacted with
            view.setOnTouchListener { v, event -> true }
        }
    }

    /**
     * Pressing the localized OK button finishes the activity, whatever screen state led to the
     * timeout.
     */
    fun showTimeOutErrorMessageWithZeroAmount(
        msg: String, title: String, mplNowFuelingActivity: MplNowFuelingActivity,
    ) {

        val onPositiveClickListener = DialogInterface.OnClickListener { dialogInterface, i ->
            mplNowFuelingActivity.finish()
        }

        DialogUtils.showAlert(
            mplNowFuelingActivity,
            title, msg,
            `$InternalALPlugin`.getStringNoDefaultValue(
                mplNowFuelingActivity,
                com.obrelia.mplframework.R.string.global_ok_btn_txt
            ),
            onPositiveClickListener, null, null,
            com.obrelia.mplframework.R.style.alertDialogThemeCustom
        )
    }

    // Initial WebView scale (percent) that fits 1200px-wide content to the screen width
    private fun getScaleVal(activity: MplNowFuelingActivity): Int {
        val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        val defaultDisplay = windowManager.defaultDisplay
        val point = Point()
        defaultDisplay.getSize(point)
        val width = point.x

        // The fraction is truncated to an integer, so a 1440px width gives 120 and a 720px width
        // gives 60.
        return ((width / 1200.0) * 100).toInt()
    }

    private var _transactionStatusResponse = MutableLiveData<Response<JsonElement>>()
    private var _transactionStatusErrorResponse = MutableLiveData<Response<JsonElement>>()
    /**
     * The getters return the backing objects themselves, typed as mutable, so observers can also
     * write to them.
     */
    val transactionStatusResponse: MutableLiveData<Response<JsonElement>>
        get() = this._transactionStatusResponse

    val transactionStatusErrorResponse: MutableLiveData<Response<JsonElement>>
        get() = this._transactionStatusErrorResponse

    /**
     * Written only by exceptionHandler, with the throwable's localized message, which may be null.
     */
    internal var apiCallFailureResponse: MutableLiveData<String> = MutableLiveData()

    /**
     * Each call to transactionStatusCall overwrites this reference without cancelling the previous
     * job.
     */
    private var job: Job? = null
    private val apiRepository = MplNowFuellingRepository()
    /**
     * Only throwables that escape the try block in transactionStatusCall reach this handler,
     * because ordinary Exceptions are caught and logged there.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        apiCallFailureResponse.value = throwable.localizedMessage
    }

    fun transactionStatusCall(
        consumerId: String,
        authToken: String,
        globalTransactionId: String?
    ) {
        // Runs in a new standalone scope on the IO dispatcher instead of viewModelScope, so
        // clearing the ViewModel does not cancel the request.
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            try {
                val response = apiRepository.transactionStatusUpdateCall(
                    consumerId, authToken, globalTransactionId
                )
                withContext(Dispatchers.Main) {
                    // A response counts as success only when its HTTP code is 2xx and its body is
                    // non-null. Anything else, such as a 500 or an empty 200, goes whole to the
                    // error LiveData.
                    if (response.isSuccessful && response.body() != null) {
                        transactionStatusResponse.value = response
                    } else {
                        transactionStatusErrorResponse.postValue(response)
                    }
                }
            } catch (e: Exception) {
                // No LiveData is updated here, so observers see nothing for a poll that threw.
                AppLog.printLog(
                    "Exception in Transaction Polling",
                    AppLog.getClassName(),
                    AppLog.getMethodName(),
                    AppLog.getLineNumber(),
                    e
                )
            }
        }
    }
}
