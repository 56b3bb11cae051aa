/*
 * Gathers the device-side data for a 3-D Secure 2 authentication through the imported threedsv2
 * SDK. getQuavavioRawData works on the IO dispatcher: it styles the challenge UI, initializes a
 * ThreeDSecurev2Service, creates a transaction and reads its authentication request parameters.
 * getQuavavioAdditionalInfo turns those parameters into key/value entries. The result or error
 * reaches the QuavavioDataCallback on the main thread.
 */
package com.obrelia.mplframework.authorization.utils

import android.content.Context
import com.sydalio.android.`$InternalALPlugin`
import com.obrelia.framework.logger.AppLog
import com.obrelia.mplframework.FirstFuelApplication
import com.obrelia.mplframework.R
import com.obrelia.mplframework.authorization.model.AdditionalInfo
import com.obrelia.mplframework.utils.ConfigUtils
import com.quavavio.threedsv2.core.AuthenticationRequestParameters
import com.quavavio.threedsv2.core.ButtonCustomization
import com.quavavio.threedsv2.core.ConfigParameters
import com.quavavio.threedsv2.core.LabelCustomization
import com.quavavio.threedsv2.core.ThreeDS2Service
import com.quavavio.threedsv2.core.ThreeDSecurev2Service
import com.quavavio.threedsv2.core.ToolbarCustomization
import com.quavavio.threedsv2.core.UiCustomization
import com.nimbusds.jose.jwk.ECKey
import com.nimbusds.jose.jwk.JWK
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.ParseException
import java.util.ArrayList
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * Keeps only the Context. Each call to getQuavavioRawData creates its own service and transaction.
 */
class Quavavio3DSecureService(private val context: Context) {

    /**
     * Builds nine entries in a fixed order. The ephemeral key comes as a JWK string, and its kty,
     * crv, x and y fields are read from the parsed key's JSON form as separate entries. A non-EC
     * key makes ECKey.parse throw ParseException, and a missing field makes getString throw
     * JSONException.
     */
    @Throws(ParseException::class, JSONException::class)
    private fun getQuavavioAdditionalInfo(authenticationRequestParameters:AuthenticationRequestParameters):ArrayList<AdditionalInfo> {
        val additionalInfo=ArrayList<AdditionalInfo>()
        val sdkAppId= authenticationRequestParameters.sdkAppID
        val sdkReferenceNumber =authenticationRequestParameters.sdkReferenceNumber

        // Retrieve the SDKEphemPubKey from authentication request parameters
        val sdkEphemPubKey: JWK = ECKey.parse(authenticationRequestParameters.sdkEphemeralPublicKey)
        val sdkEphemPubKeyJson: String = sdkEphemPubKey.toJSONString()
        val getSdkEphemPubKeyJson = JSONObject(sdkEphemPubKeyJson)
        // The timeout and both deviceRenderOptions entries are the same fixed strings on every
        // call; the rest come from the SDK parameters.
        additionalInfo.add(AdditionalInfo("3ds.sdk.timeout", "5"))
        additionalInfo.add(AdditionalInfo("3ds.sdk.ephemPubKey.kty", getSdkEphemPubKeyJson.getString("kty")))
        additionalInfo.add(AdditionalInfo("3ds.sdk.ephemPubKey.crv", getSdkEphemPubKeyJson.getString("crv")))
        additionalInfo.add(AdditionalInfo("3ds.sdk.ephemPubKey.x", getSdkEphemPubKeyJson.getString("x")))
        additionalInfo.add(AdditionalInfo("3ds.sdk.ephemPubKey.y", getSdkEphemPubKeyJson.getString("y")))
        additionalInfo.add(AdditionalInfo("3ds.deviceRenderOptionsIF", "03"))
        additionalInfo.add(AdditionalInfo("3ds.deviceRenderOptionsUI", "01,02,03,04,05"))
        additionalInfo.add(AdditionalInfo("3ds.sdkReferenceNumber", sdkReferenceNumber))
        additionalInfo.add(AdditionalInfo("3ds.sdkAppId", sdkAppId))

        return additionalInfo
    }

    /**
     * Returns at once and calls back later on the main thread. Any Throwable raised inside the try
     * leads to onError, including one thrown by onSuccess itself, so onSuccess can be followed by
     * onError.
     */
    fun getQuavavioRawData(callback: QuavavioDataCallback) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val configParameters = ConfigParameters()
                /**
                 * specify configurations for custom brand colours,about,buttons,toolbar and UI interfaces
                 */
                val uiCustomization = UiCustomization()
                val colourDefaultButton = ButtonCustomization()
                val colourResendButton = ButtonCustomization()

                colourDefaultButton.setTextColor("#000000")

                val colourToolBarCustom = ToolbarCustomization()
                colourToolBarCustom.setBackgroundColor("#f5f5f5")
                val colourCustomLabel = LabelCustomization()
                colourCustomLabel.setTextColor("#000000")
                colourToolBarCustom.setHeaderText(`$InternalALPlugin`.getStringNoDefaultValue(context,R.string.quavavio_toolbar_Header))
                colourToolBarCustom.backgroundColor = "#f5f5f5"
                uiCustomization.setButtonCustomization(
                    colourDefaultButton,
                    UiCustomization.ButtonType.SUBMIT
                )
                uiCustomization.setButtonCustomization(
                    colourResendButton,
                    UiCustomization.ButtonType.RESEND
                )

                uiCustomization.setToolbarCustomization(colourToolBarCustom)
                // These calls restyle the buttons through getButtonCustomization, so the
                // setButtonCustomization calls for SUBMIT and RESEND must come first.
                uiCustomization.getButtonCustomization(UiCustomization.ButtonType.SUBMIT)
                    .setBackgroundColor("#303F9F")
                uiCustomization.getButtonCustomization(UiCustomization.ButtonType.SUBMIT)
                    .setTextColor("#FFFFFF")
                uiCustomization.getButtonCustomization(UiCustomization.ButtonType.SUBMIT).cornerRadius =20
                uiCustomization.getButtonCustomization(UiCustomization.ButtonType.RESEND)
                    .setBackgroundColor("#000000")
                uiCustomization.getButtonCustomization(UiCustomization.ButtonType.RESEND)
                    .setTextColor("#FFFFFF")
                uiCustomization.getButtonCustomization(UiCustomization.ButtonType.RESEND).cornerRadius =20

                uiCustomization.setLabelCustomization(colourCustomLabel)
                /**
                 * CreateTransaction for RawData
                 */
                val directoryServerId = FirstFuelApplication.getInstance().getmSelectedCardTypeForFueling()
                val threeDSecure2Service: ThreeDS2Service = ThreeDSecurev2Service(context)
                // initialize has to run before createTransaction. It takes the UI styling built
                // above and the locale as a string, such as "en_US".
                threeDSecure2Service.initialize(context, configParameters, Locale.getDefault().toString(), uiCustomization)
                val transaction = threeDSecure2Service.createTransaction(directoryServerId, ConfigUtils.getQuavavioMessageVersion())
                /**
                 * getAuthenticationRequestParameters
                 */
                val authenticationRequestParameters = transaction.authenticationRequestParameters
                val newDeviceData = authenticationRequestParameters.deviceData
                val additionalInfo= getQuavavioAdditionalInfo(authenticationRequestParameters)
                withContext(Dispatchers.Main){
                    callback.onSuccess(newDeviceData,additionalInfo,transaction,authenticationRequestParameters)
                }
            } catch (exception: Throwable) {
                // The error is delivered to onError on the main thread before it is logged.
                withContext(Dispatchers.Main){
                    callback.onError(exception)
                }
                AppLog.printLog("Exception",
                    AppLog.getClassName(),
                    AppLog.getMethodName(),
                    AppLog.getLineNumber(), exception)
            }
        }
    }

}
