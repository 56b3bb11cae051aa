/*
 * Builds and sends the authorisation-service calls for fuel payments: GiroPay provisioning, member
 * and guest payment authorisation, the 3-D Secure resume status update, card deletion and
 * account-details lookup. The request builders take few arguments and read shared state instead:
 * the selected pump and pump list from FirstFuelApplication, the payment type, card, token and
 * loyalty from PetroWebSocketDataHolder, and device identifiers and the pre-auth amount from
 * PreferenceUtil. That state must be populated before a builder runs. In paymentAuthorisation,
 * guestUserPaymentAuthorisation and paymentStatusUpdate, the request is built, serialised with
 * Gson, logged in 1000-character chunks, then built again and handed to
 * MplAuthorizationApiService. A loyalty object created during a build is stored on
 * PetroWebSocketDataHolder and reused by every later build.
 */
package com.obrelia.mplframework.authorization.data.repository

import android.content.Context
import android.text.TextUtils
import com.sydalio.android.`$InternalALPlugin`
import com.obrelia.framework.logger.AppLog
import com.obrelia.mplframework.FirstFuelApplication
import com.obrelia.mplframework.R
import com.obrelia.mplframework.authorization.data.api.MplAuthorizationApiService
import com.obrelia.mplframework.authorization.model.AdditionalInfo
import com.obrelia.mplframework.authorization.model.DataCapture
import com.obrelia.mplframework.authorization.model.DataDynamic
import com.obrelia.mplframework.authorization.model.DeviceDetails
import com.obrelia.mplframework.authorization.model.FuelPurchaseInfo
import com.obrelia.mplframework.authorization.model.GuestUserPaymentAuthorisationRequest
import com.obrelia.mplframework.authorization.model.Items
import com.obrelia.mplframework.authorization.model.Loyalty
import com.obrelia.mplframework.authorization.model.LoyaltySource
import com.obrelia.mplframework.authorization.model.Payment
import com.obrelia.mplframework.authorization.model.PaymentAuthorisationRequest
import com.obrelia.mplframework.authorization.model.PaymentAuthorisationResponse
import com.obrelia.mplframework.authorization.model.PaymentSource
import com.obrelia.mplframework.authorization.model.PaymentStatusRequest
import com.obrelia.mplframework.authorization.model.SiteInfo
import com.obrelia.mplframework.authorization.model.ThreeDSecureInfo
import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.BaseResponse
import com.obrelia.mplframework.model.customerdetails.accounts.AccountDetails
import com.obrelia.mplframework.model.giroPay.provisionRequest.AddProvisionRequest
import com.obrelia.mplframework.model.giroPay.provisionRequest.DeviceInfo
import com.obrelia.mplframework.model.giroPay.provisionRequest.GiroPayReturnUrl
import com.obrelia.mplframework.features.pinauth.model.GiroPayCommonResponse
import com.obrelia.mplframework.model.pump.Item
import com.obrelia.mplframework.utils.AppConstants
import com.obrelia.mplframework.utils.AppFlagHolder
import com.obrelia.mplframework.utils.PetroWebSocketDataHolder
import com.obrelia.mplframework.utils.PreferenceUtil
import com.obrelia.mplframework.utils.UrlUtility
import com.obrelia.mplframework.utils.Utility
import com.google.gson.Gson
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * Holds no fields of its own. Each public suspend method asks UrlUtility for an
 * MplAuthorizationApiService configured with headers, either the session header for a signed-in
 * customer or the common headers for a guest, and returns the Retrofit Response unchanged for the
 * caller to inspect.
 */
class MplAuthorizationHelper {

    /**
     * create the add provision request
     *
     * @param context
     * @return AddProvisionRequest
     */
    private fun addProvisionRequest(context: Context?): AddProvisionRequest {
        // Three app deep links, one each for the success, cancel and error outcomes of the GiroPay
        // onboarding flow.
        val giroPayReturnUrl = GiroPayReturnUrl(
            "exampleapp://opengiropaysuccess",
            "exampleapp://opengiropaycancel",
            "exampleapp://opengiropayerror"
        )
        // A null context is passed straight through to Utility.getDeviceId, because this builder
        // accepts Context? while its only caller passes a non-null Context.
        val deviceInfo = DeviceInfo(Utility.getDeviceId(context))
        // The provisioning type is fixed to GIROPAY; no other account type is provisioned here.
        return AddProvisionRequest(giroPayReturnUrl, deviceInfo, "GIROPAY")
    }

    /**
     * Provisions GiroPay for a customer. The target URL is derived from customerId, and the
     * session token is turned into the request header.
     */
    suspend fun addProvisionApi(
        context: Context,
        customerId: String,
        sessionToken: String
    ): Response<GiroPayCommonResponse> {
        // The service instance carries the session header built from sessionToken, so this call
        // runs as the signed-in customer.
        val authorizationApiService: MplAuthorizationApiService =
            UrlUtility.getAuthorizationServiceInstance(AppConstants.getSessionHeader(sessionToken))
        // The URL may come back null; it is passed to the service as is.
        val addProvisionSuccessUrl: String? =
            UrlUtility.getOnBoardGiroPayUrl(customerId)
        // The request body is built at call time, so it uses the device id current at that moment.
        return authorizationApiService.addProvisionApiCall(
            addProvisionSuccessUrl,
            addProvisionRequest(context)
        )
    }

    /**
     * Builds the payment authorisation request
     *
     * @param merchantReference
     * @param paymentType
     * @param additionalInfo
     * @param transactionId
     * @return
     */
    private fun authorisationRequest(
        context: Context,
        merchantReference: String?,
        paymentType: String?,
        additionalInfo: ArrayList<AdditionalInfo?>?,
        transactionId: String?
    ): PaymentAuthorisationRequest {
        // Always ends up holding exactly one DeviceDetails entry, added further down.
        val deviceDetailsList = ArrayList<DeviceDetails>()
        var capture: DataCapture
        var deviceInfo: com.obrelia.mplframework.authorization.model.DeviceInfo
        // Uses US locale so digits and separators stay ASCII whatever the device language. With
        // the GMT zone set on the next line, the output carries seconds precision and no offset
        // suffix.
        val formatter =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US) //converting in to UTC format
        // Without this the formatter would use the device's default zone, and the timestamp would
        // not be UTC.
        formatter.timeZone = TimeZone.getTimeZone("GMT")
        val currentTimeStamp = formatter.format(Date())
        // Inside this initializer, paymentType still refers to the method parameter, because a
        // Kotlin local is only in scope after its own declaration. The else branch therefore
        // passes the caller's value through. Branches are tested top to bottom: IDEAL and
        // BANCONTACT match paymentType against localized strings, ignoring case, and win over any
        // account type.
        val paymentType = when {
            PetroWebSocketDataHolder.instance().paymentType != null && PetroWebSocketDataHolder.instance().paymentType.equals(
                `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.ct_ideal),
                ignoreCase = true
            ) -> {
                "IDEAL"
            }
            PetroWebSocketDataHolder.instance().paymentType != null && PetroWebSocketDataHolder.instance().paymentType.equals(
                `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.ct_bancontact),
                ignoreCase = true
            ) -> {
                "BANCONTACT"
            }
            // Reached only if paymentType matched neither IDEAL nor BANCONTACT. Encoding to UTF-8
            // bytes and decoding back gives the raw PayPal data text as the capture type.
            PetroWebSocketDataHolder.instance().payCardInfo.accountType.equals("PAYPAL") -> {
                PetroWebSocketDataHolder.instance().paypalRawData.toByteArray(Charsets.UTF_8)
                    .toString(Charsets.UTF_8)
            }
            // G_PAY is compared case-insensitively, so "g_pay" also maps to GOOGLE_PAY. A PAYPAL
            // account type has already taken precedence at this point.
            PetroWebSocketDataHolder.instance().paymentType != null && PetroWebSocketDataHolder.instance().paymentType.equals(
                "G_PAY",
                ignoreCase = true
            ) -> {
                "GOOGLE_PAY"
            }
            // GIROPAY is decided by the saved card's account type, not by paymentType, and uses an
            // exact, case-sensitive match.
            PetroWebSocketDataHolder.instance().payCardInfo.accountType.equals("GIROPAY") -> {
                "GIROPAY"
            }
            else -> {
                // Plain card payments keep whatever paymentType the caller supplied, including
                // null.
                paymentType
            }
        }
        // Same branch order as the type selection above. Every special method gets a fresh random
        // UUID as its capture reference. Only the final card branch uses the caller's
        // transactionId. Example: paymentType null and accountType PAYPAL reaches the third branch
        // and gets a UUID.
        capture = if (PetroWebSocketDataHolder.instance().paymentType != null && PetroWebSocketDataHolder.instance().paymentType.equals(
                `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.ct_ideal),
                ignoreCase = true
            )
        ) {
            DataCapture(
                paymentType,
                currentTimeStamp,
                UUID.randomUUID().toString()
            )
        } else if (PetroWebSocketDataHolder.instance().paymentType != null && PetroWebSocketDataHolder.instance().paymentType.equals(
                `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.ct_bancontact),
                ignoreCase = true
            )
        ) {
            DataCapture(paymentType, currentTimeStamp, UUID.randomUUID().toString())
        } else if (PetroWebSocketDataHolder.instance().payCardInfo.accountType.equals("PAYPAL")) {
            DataCapture(
                paymentType,
                currentTimeStamp,
                UUID.randomUUID().toString()
            )
        }
        else if (PetroWebSocketDataHolder.instance().paymentType != null && PetroWebSocketDataHolder.instance().paymentType.equals(
                "G_PAY",
                ignoreCase = true
            )
        ) {
            DataCapture(
                paymentType,
                currentTimeStamp,
                UUID.randomUUID().toString()
            )
        }
        else  if (PetroWebSocketDataHolder.instance().payCardInfo.accountType.equals("GIROPAY")) {
            DataCapture(
                paymentType,
                currentTimeStamp,
                UUID.randomUUID().toString()
            )
        } else {
            // The only path where transactionId reaches the request body.
            DataCapture(paymentType, currentTimeStamp, transactionId)
        }
        // Reuses the timestamp taken once above, so the capture and dynamic data in one request
        // always carry the same instant.
        val dataDynamic = DataDynamic(currentTimeStamp)
        // This chain checks GIROPAY against payCardInfo.accountType, like the chains above.
        val paymentType1 =
            if (PetroWebSocketDataHolder.instance().paymentType != null && PetroWebSocketDataHolder.instance().paymentType.equals(
                    `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.ct_ideal),
                    ignoreCase = true
                )
            ) {
                "IDEAL"
            } else if (PetroWebSocketDataHolder.instance().paymentType != null && PetroWebSocketDataHolder.instance().paymentType.equals(
                    `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.ct_bancontact),
                    ignoreCase = true
                )
            ) {
                "BANCONTACT"
            } else if (PetroWebSocketDataHolder.instance().payCardInfo.accountType.equals("PAYPAL")) {
                "PAYPAL"
            } else if (PetroWebSocketDataHolder.instance().paymentType != null && PetroWebSocketDataHolder.instance().paymentType.equals(
                    "G_PAY",
                    ignoreCase = true
                )
            ) {
                "GOOGLE_PAY"
            }
            else if (PetroWebSocketDataHolder.instance().payCardInfo.accountType.equals("GIROPAY")) {
                "GIROPAY"
            }
            else {
                "QUAVAVIO"
            }
        // paymentType1 names the method in the device details, while capture carries the possibly
        // different type string from the when block. For PayPal, that type is the raw PayPal data,
        // not the literal PAYPAL.
        val deviceDetails = DeviceDetails(paymentType1, capture, dataDynamic)
        deviceDetailsList.add(deviceDetails)
        val deviceId: String
        // Source order: the device id from Utility when AUTHORIZE_GCO_WEBSOCKET is set, otherwise
        // the stored device_per_id, and device_tk only when device_per_id is absent. Each !!
        // throws NullPointerException if the chosen source yields null.
        deviceId = if (PreferenceUtil.instance().getBooleanParam("AUTHORIZE_GCO_WEBSOCKET")) {
            Utility.getDeviceId(context)!!
        } else {
            if (PreferenceUtil.instance().getStringParam("device_per_id") != null) {
                PreferenceUtil.instance().getStringParam("device_per_id")!!
            } else {
                // device_tk has no null check of its own, so one of the two stored ids must exist
                // when the websocket flag is off.
                PreferenceUtil.instance().getStringParam("device_tk")!!
            }
        }
        // Decides whether additionalInfo is attached. It is dropped for IDEAL, BANCONTACT, G_PAY,
        // a paymentType of GIROPAY (case-insensitive) or a PAYPAL account. Because every test sits
        // inside the null check, a null paymentType always includes additionalInfo, even when the
        // account type is PAYPAL.
        deviceInfo = if (PetroWebSocketDataHolder.instance().paymentType != null) {
            if (PetroWebSocketDataHolder.instance().paymentType.equals(
                    `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.ct_ideal),
                    ignoreCase = true
                ) || PetroWebSocketDataHolder.instance().paymentType.equals(
                    `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.ct_bancontact),
                    ignoreCase = true
                ) ||
                PetroWebSocketDataHolder.instance().paymentType.equals(
                    "G_PAY",
                    ignoreCase = true
                ) || PetroWebSocketDataHolder.instance().paymentType.equals(
                    "GIROPAY",
                    ignoreCase = true
                ) || PetroWebSocketDataHolder.instance().payCardInfo.accountType.equals("PAYPAL")

            ) {
                // Uses the overload without additionalInfo, so the caller's extra info is not sent
                // for these payment methods.
                com.obrelia.mplframework.authorization.model.DeviceInfo(
                    deviceId,
                    PreferenceUtil.instance().getStringParam("FCM_TOKEN"),
                    `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.reg_form_mobile),
                    deviceDetailsList
                )
            } else {
                // A card payment with a non-null paymentType carries the caller's additionalInfo.
                com.obrelia.mplframework.authorization.model.DeviceInfo(
                    deviceId,
                    PreferenceUtil.instance().getStringParam("FCM_TOKEN"),
                    `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.reg_form_mobile),
                    deviceDetailsList,
                    additionalInfo
                )
            }
        } else {
            // Same shape as the branch above; a missing paymentType is treated like a card payment
            // here.
            com.obrelia.mplframework.authorization.model.DeviceInfo(
                deviceId,
                PreferenceUtil.instance().getStringParam("FCM_TOKEN"),
                `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.reg_form_mobile),
                deviceDetailsList,
                additionalInfo
            )
        }


        //SiteInfo
        val pump = FirstFuelApplication.getPumpInfo()
        // Assumes the stored pump info and its address are present; both are dereferenced without
        // checks.
        val address = pump.address
        val siteAddress = com.obrelia.mplframework.authorization.model.Address(
            address.addressLine1,
            address.cityOrTown,
            address.countryName,
            address.postalOrZipCode
        )
        // Text form of the pump the user picked; it is compared below with each pump's number
        // rendered as text.
        val selectedPumpNumber = FirstFuelApplication.getInstance().mSelectedPumpNum
        var itemsList: List<Item> = ArrayList()
        // With no response data or an empty pump list, itemsList stays empty and the request
        // carries no products.
        if (FirstFuelApplication.mResponseData?.pumpList != null && FirstFuelApplication.mResponseData.pumpList.size > 0) {
            for (pumpInfo in FirstFuelApplication.mResponseData.pumpList) {
                // Matches the first pump whose number, as text, equals the selection ignoring
                // case. Example: selection "3" and pumpNumber 3 give "3" == "3", a match. A null
                // or empty selection never matches, and duplicate numbers resolve to the first one
                // in the list.
                if (pumpInfo.pumpNumber != null && selectedPumpNumber != null && !TextUtils.isEmpty(
                        selectedPumpNumber
                    ) &&
                    selectedPumpNumber.equals(pumpInfo.pumpNumber.toString(), ignoreCase = true)
                ) {
                    // A matched pump with no item list still yields an empty list, never null. The
                    // break keeps later pumps from overriding the first match.
                    itemsList = pumpInfo.itemList?.item ?: ArrayList()
                    break
                }
            }
        }
        // Converts each pump item into the request's Items model, in the same order as the pump
        // list.
        val productList = ArrayList<Items>()
        for (i in itemsList.indices) {
            // The Bene product type sends price, description, POS code modifier and product code.
            // Every other product type sends item id, price and description.
            val items: Items = if (Utility.isProductTypeBene()) {
                Items(
                    itemsList[i].itemPrice.toDouble(),
                    itemsList[i].itemDescription,
                    itemsList[i].posCodeModifier,
                    itemsList[i].productCode
                )
            } else {

                Items(
                    itemsList[i].id,
                    itemsList[i].itemPrice.toDouble(),
                    itemsList[i].itemDescription
                )
            }
            productList.add(items)
        }
        // The selected pump number is sent even when no pump matched, in which case the product
        // list is empty.
        val fuel = FuelPurchaseInfo(selectedPumpNumber, productList)
        // Argument order is longitude, location id, fuel info, address, site name, latitude, as
        // this constructor expects it.
        val siteInfo = SiteInfo(
            pump.longitude,
            pump.locationId,
            fuel,
            siteAddress,
            pump.siteName,
            pump.latitude

        )

        /*
         *Payment
         */
        val storeLocation =
            if (AppFlagHolder.getInstance().isPayInsideEnabled) "INSIDE_STORE" else "OUTSIDE_STORE"
        // Read once and shared by every payment branch below.
        val cards = PetroWebSocketDataHolder.instance().payCardInfo
        // Branch order here is IDEAL, BANCONTACT, G_PAY, then the account types PAYPAL and
        // GIROPAY, with CREDIT as the fallback. The first match wins, so a G_PAY paymentType
        // yields a Google Pay payment whatever the account type.
        val payment: Payment =
            if (PetroWebSocketDataHolder.instance().paymentType != null && PetroWebSocketDataHolder.instance().paymentType.equals(
                    `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.ct_ideal),
                    ignoreCase = true
                )
            ) {
                // IDEAL and BANCONTACT payments carry the card id, the method name and the STAC_ID
                // held by AppFlagHolder, not the default flag.
                Payment(
                    cards.cardId,
                    "IDEAL",
                    AppFlagHolder.getInstance().getSTAC_ID()
                )
            } else if (PetroWebSocketDataHolder.instance().paymentType != null && PetroWebSocketDataHolder.instance().paymentType.equals(
                    `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.ct_bancontact),
                    ignoreCase = true
                )
            ) {
                Payment(
                    cards.cardId,
                    "BANCONTACT",
                    AppFlagHolder.getInstance().getSTAC_ID()
                )
            } else if (PetroWebSocketDataHolder.instance().paymentType != null && PetroWebSocketDataHolder.instance().paymentType.equals(
                    "G_PAY",
                    ignoreCase = true
                )
            ) {
                // The argument order differs from the other branches: the method name comes first,
                // then the Google Pay payload kept on the application, then the card id.
                Payment(
                    "GOOGLE_PAY",
                    FirstFuelApplication.getInstance().googlePayPayLoad,
                    cards.cardId
                )
            } else if (PetroWebSocketDataHolder.instance().payCardInfo.accountType.equals("PAYPAL")){
                // PayPal, GiroPay and card payments share one shape: card id, whether it is the
                // default card, and the method name.
                Payment(
                    cards.cardId,
                    cards.isDefault(),
                    "PAYPAL")
            }
            else   if (PetroWebSocketDataHolder.instance().payCardInfo.accountType.equals("GIROPAY")){
                Payment(
                    cards.cardId,
                    cards.isDefault(),
                    "GIROPAY")
            }
            else {
                // Any account that matched nothing above is sent as CREDIT.
                Payment(cards.cardId, cards.isDefault(), "CREDIT")
            }
        val paymentSources = ArrayList<PaymentSource>()
        // The stored PREAUTH is read first without a default. If it is anything other than the
        // literal text "null" (a missing value also passes this test), it is read again with the
        // default_pre_auth_amount fallback. The amount captured during fueling is used when that
        // read is empty, or when the stored text is "null".
        var preAuthAmount =
            if (("null" != PreferenceUtil.instance().getStringParam("PREAUTH"))) {
                if (TextUtils.isEmpty(
                        PreferenceUtil.instance().getStringParam(
                            "PREAUTH",
                            `$InternalALPlugin`.getStringNoDefaultValue(
                                context,
                                R.string.default_pre_auth_amount
                            )
                        )
                    )
                )
                    // Fallback when the stored or default pre-auth text is empty.
                    FirstFuelApplication.getInstance().getmPreAuthAmountDuringFueling()
                else
                    PreferenceUtil.instance().getStringParam(
                        "PREAUTH",
                        `$InternalALPlugin`.getStringNoDefaultValue(
                            context,
                            R.string.default_pre_auth_amount
                        )
                    )
            } else {
                // Used when PREAUTH holds the literal string "null".
                FirstFuelApplication.getInstance().getmPreAuthAmountDuringFueling()
            }

        // if currency symbol is there in the amount, remove the currency symbol
        if (!TextUtils.isEmpty(preAuthAmount) && preAuthAmount.startsWith(
                `$InternalALPlugin`.getStringNoDefaultValue(
                    context,
                    R.string.currency_code
                )
            ) && preAuthAmount.length > 1
        ) {
            // String.replace removes every occurrence of the currency_code text, not only the
            // leading one. The length > 1 guard leaves a one-character amount untouched.
            preAuthAmount = preAuthAmount.replace(
                `$InternalALPlugin`.getStringNoDefaultValue(
                    context,
                    R.string.currency_code
                ), `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.empty_string)
            )
        } else if (!TextUtils.isEmpty(preAuthAmount) && preAuthAmount.startsWith(
                `$InternalALPlugin`.getStringNoDefaultValue(
                    context,
                    R.string.euro_symbol
                )
            ) && preAuthAmount.length > 1
        ) {
            // Only tried when the amount did not start with currency_code, so at most one of the
            // two symbols is stripped.
            preAuthAmount = preAuthAmount.replace(
                `$InternalALPlugin`.getStringNoDefaultValue(
                    context,
                    R.string.euro_symbol
                ), `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.empty_string)
            )
        }
        // The authorisation always carries exactly one payment source: the cleaned amount paired
        // with the chosen payment.
        val paymentSource = PaymentSource(preAuthAmount, payment)
        paymentSources.add(paymentSource)
        // Loyalty
        val loyaltySources = ArrayList<LoyaltySource>()
        // Loyalty is attached only for UK with a Nectar card added, or for Germany or Bene with a
        // loyalty card added. Otherwise loyaltySources is sent empty.
        if ((Utility.isProductTypeUk() && FirstFuelApplication.getInstance().isNectarCardAdded)||
            (Utility.isProductTypeGermany() && FirstFuelApplication.getInstance().isLoyaltyCardAdded)||
            (Utility.isProductTypeBene() && FirstFuelApplication.getInstance().isLoyaltyCardAdded) ) {
                // Builds the loyalty object only once and caches it on the shared holder. Later
                // builds, including the second build inside paymentAuthorisation, reuse it until
                // something replaces it on the holder.
                if (PetroWebSocketDataHolder.instance().loyalty==null) {
                val loyaltyCardInfo1 =
                    PetroWebSocketDataHolder.instance().loyaltyCardInfo;
                // Requires loyaltyCardInfo to be set whenever the card-added flag is true; it is
                // dereferenced without a check.
                PetroWebSocketDataHolder.instance().loyalty =  Loyalty(
                    null,
                    loyaltyCardInfo1.cardId,
                    loyaltyCardInfo1.isDefault(),
                    true);
                }
                // Whatever loyalty the holder now has is wrapped as the single loyalty source.
                val loyaltySource = LoyaltySource(PetroWebSocketDataHolder.instance().loyalty)
                loyaltySources.add(loyaltySource)
          }
        // merchantReference passes through unchanged. The remaining pieces are the device, site,
        // payment and loyalty parts assembled above.
        val paymentAuthorisationRequest = PaymentAuthorisationRequest(
            deviceInfo,
            siteInfo,
            merchantReference,
            true,
            paymentSources,
            storeLocation,
            loyaltySources
        )
        return paymentAuthorisationRequest
    }

    /**
     * Authorises a signed-in customer's payment. It builds the request once to log it, then builds
     * it again for the actual call.
     */
    suspend fun paymentAuthorisation(
        context: Context,
        merchantReference: String?,
        sessionToken: String,
        paymentType: String?,
        additionalInfo: ArrayList<AdditionalInfo?>?,
        transactionId: String?
    ): Response<PaymentAuthorisationResponse> {
        // The session token becomes the request header, so the authorisation runs as the signed-in
        // customer.
        val authorizationApiService: MplAuthorizationApiService =
            UrlUtility.getAuthorizationServiceInstance(AppConstants.getSessionHeader(sessionToken))
        // This build is used only for logging; the body actually sent is built again below.
        val jsonInString = Gson().toJson(
            authorisationRequest(
                context,
                merchantReference,
                paymentType,
                additionalInfo,
                transactionId
            )
        )
        val paymentAuthorisationRequestJson = jsonInString
        // The range is inclusive, so chunk count is length/1000 + 1. Example: 2500 characters
        // gives i = 0, 1, 2 and the slices [0,1000), [1000,2000) and [2000,2500). Exactly 2000
        // characters also gives three passes, the last one an empty slice.
        for (i in 0..paymentAuthorisationRequestJson.length / 1000) {
            val start = i * 1000
            var end = (i + 1) * 1000
            // Clamping end keeps substring from throwing StringIndexOutOfBoundsException on the
            // final, shorter chunk.
            if (end > paymentAuthorisationRequestJson.length) {
                end = paymentAuthorisationRequestJson.length
            }
            AppLog.printLog(
                "paymentAuthorisationRequest",
                AppLog.getClassName(),
                AppLog.getMethodName(),
                AppLog.getLineNumber(),
                paymentAuthorisationRequestJson.substring(start, end)
            )
        }
        // Each build reads the current shared state and takes its own timestamp and, on the UUID
        // branches, a fresh UUID. Those fields in the sent body come from this second build.
        return authorizationApiService.paymentAuthorisation(
            UrlUtility.paymentAuthorisationUrl(),
            authorisationRequest(
                context,
                merchantReference,
                paymentType,
                additionalInfo,
                transactionId
            )
        )
    }


    /**
     * Guest user payment authorisation request
     *
     * @param context
     * @param paymentType
     * @param additionalInfo
     * @param transactionId
     * @return guestUserPaymentAuthorisationRequest
     */
    private fun guestUserAuthorisationRequest(
        context: Context,
        paymentType: String?,
        additionalInfo: ArrayList<AdditionalInfo?>?,
        transactionId: String?
    ): GuestUserPaymentAuthorisationRequest {
        // Same single-entry device details list as the member flow.
        val deviceDetailsList = ArrayList<DeviceDetails>()
        val formatter =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US) //converting in to UTC format
        formatter.timeZone = TimeZone.getTimeZone("GMT")
        val currentTimeStamp = formatter.format(Date())
        // Unlike the member flow, the guest capture always uses the caller's paymentType and
        // transactionId; no UUID is generated.
        val capture = DataCapture(paymentType, currentTimeStamp, transactionId)
        val dataDynamic = DataDynamic(currentTimeStamp)
        val deviceDetails =
            DeviceDetails("QUAVAVIO", capture, dataDynamic)
        deviceDetailsList.add(deviceDetails)
        val deviceId: String
        // Same device id source order and !! null behaviour as in authorisationRequest.
        deviceId =
            if (PreferenceUtil.instance().getBooleanParam("AUTHORIZE_GCO_WEBSOCKET")) {
                Utility.getDeviceId(context)!!
            } else {
                if (PreferenceUtil.instance().getStringParam("device_per_id") != null) {
                    PreferenceUtil.instance().getStringParam("device_per_id")!!
                } else {
                    PreferenceUtil.instance().getStringParam("device_tk")!!
                }
            }
        // Guest requests always include the caller's additionalInfo, whatever the payment type.
        val deviceInfo = com.obrelia.mplframework.authorization.model.DeviceInfo(
            deviceId,
            PreferenceUtil.instance().getStringParam("FCM_TOKEN"),
            `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.reg_form_mobile),
            deviceDetailsList,
            additionalInfo
        )
        //SiteInfo
        val pump = FirstFuelApplication.getPumpInfo()
        val address = pump.address
        val siteAddress = com.obrelia.mplframework.authorization.model.Address(
            address.addressLine1,
            address.cityOrTown,
            address.countryName,
            address.postalOrZipCode
        )
        // Pump matching and product conversion follow the same rules as authorisationRequest.
        val selectedPumpNumber = FirstFuelApplication.getInstance().mSelectedPumpNum
        var itemsList: List<Item> = ArrayList()
        // Without pump data, the guest request is sent with an empty product list.
        if (FirstFuelApplication.mResponseData?.pumpList != null && FirstFuelApplication.mResponseData.pumpList.size > 0) {
            for (pumpInfo in FirstFuelApplication.mResponseData.pumpList) {
                if (pumpInfo.pumpNumber != null && selectedPumpNumber != null && !TextUtils.isEmpty(
                        selectedPumpNumber
                    )
                    &&
                    selectedPumpNumber.equals(pumpInfo.pumpNumber.toString(), ignoreCase = true)
                ) {
                    itemsList = pumpInfo.itemList?.item ?: ArrayList()
                    break
                }
            }
        }
        val productList = ArrayList<Items>()
        for (i in itemsList.indices) {
            val items: Items = if (Utility.isProductTypeBene()) {
                Items(
                    itemsList[i].itemPrice.toDouble(),
                    itemsList[i].itemDescription,
                    itemsList[i].posCodeModifier,
                    itemsList[i].productCode
                )
            } else {

                Items(
                    itemsList[i].id,
                    itemsList[i].itemPrice.toDouble(),
                    itemsList[i].itemDescription
                )
            }
            productList.add(items)
        }
        val fuel = FuelPurchaseInfo(selectedPumpNumber, productList)
        // Same site description as the member request, including when no pump matched.
        val siteInfo = SiteInfo(
            pump.longitude,
            pump.locationId,
            fuel,
            siteAddress,
            pump.siteName,
            pump.latitude
        )

        //Payment
        val storeLocation =
            if (AppFlagHolder.getInstance().isPayInsideEnabled) "INSIDE_STORE" else "OUTSIDE_STORE"
        // Guest payments have no saved card. They carry the holder token and gcoType instead, and
        // the device details type is always "QUAVAVIO".
        val token = PetroWebSocketDataHolder.instance().token
        // The gcoType kept on the application picks the guest payment method; this builder maps no
        // payment type of its own.
        val gcoType = FirstFuelApplication.getInstance().gcoType
        // The guest payment carries only the holder token and gcoType, so no card id or default
        // flag is sent.
        val payment = Payment(token, gcoType)
        val paymentSources = ArrayList<PaymentSource>()
        // Same PREAUTH resolution as the member flow: the text "null" or an empty read falls back
        // to the amount captured during fueling.
        var preAuthAmount =
            if (("null" != PreferenceUtil.instance().getStringParam("PREAUTH"))) {
                if (TextUtils.isEmpty(
                        PreferenceUtil.instance().getStringParam(
                            "PREAUTH",
                            `$InternalALPlugin`.getStringNoDefaultValue(
                                context,
                                R.string.default_pre_auth_amount
                            )
                        )
                    )
                )
                    FirstFuelApplication.getInstance().getmPreAuthAmountDuringFueling()
                else
                    PreferenceUtil.instance().getStringParam(
                        "PREAUTH",
                        `$InternalALPlugin`.getStringNoDefaultValue(
                            context,
                            R.string.default_pre_auth_amount
                        )
                    )
            } else {
                FirstFuelApplication.getInstance().getmPreAuthAmountDuringFueling()
            }

        // if currency symbol is there in the amount, remove the currency symbol
        if (!TextUtils.isEmpty(preAuthAmount) && preAuthAmount.startsWith(
                `$InternalALPlugin`.getStringNoDefaultValue(
                    context,
                    R.string.currency_code
                )
            ) && preAuthAmount.length > 1
        ) {
            preAuthAmount = preAuthAmount.replace(
                `$InternalALPlugin`.getStringNoDefaultValue(
                    context,
                    R.string.currency_code
                ), `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.empty_string)
            )
        } else if (!TextUtils.isEmpty(preAuthAmount) && preAuthAmount.startsWith(
                `$InternalALPlugin`.getStringNoDefaultValue(
                    context,
                    R.string.euro_symbol
                )
            ) && preAuthAmount.length > 1
        ) {
            preAuthAmount = preAuthAmount.replace(
                `$InternalALPlugin`.getStringNoDefaultValue(
                    context,
                    R.string.euro_symbol
                ), `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.empty_string)
            )
        }
        // One payment source, exactly as in the member request.
        val paymentSource = PaymentSource(preAuthAmount, payment)
        paymentSources.add(paymentSource)

        // Loyalty
        val loyaltySources = ArrayList<LoyaltySource>()

        // Same product-type and card-added conditions as the member flow, and it shares the same
        // cached loyalty on the holder.
        if ((Utility.isProductTypeUk() && FirstFuelApplication.getInstance().isNectarCardAdded)||
            (Utility.isProductTypeGermany() && FirstFuelApplication.getInstance().isLoyaltyCardAdded)||
            (Utility.isProductTypeBene() && FirstFuelApplication.getInstance().isLoyaltyCardAdded) ) {
                // The loyalty is created only if none is cached, so a loyalty set during an
                // earlier member build would be reused here.
                if (PetroWebSocketDataHolder.instance().loyalty == null) {
                    val loyaltyCardInfo1 =
                        PetroWebSocketDataHolder.instance().loyaltyCardInfo;
                    PetroWebSocketDataHolder.instance().loyalty =  Loyalty(
                        null,
                        loyaltyCardInfo1.cardId,
                        loyaltyCardInfo1.isDefault(),
                        true
                    );
                }
                val loyaltySource = LoyaltySource(PetroWebSocketDataHolder.instance().loyalty)
                loyaltySources.add(loyaltySource)
        }
        // The guest request has no merchant reference parameter at all.
        return GuestUserPaymentAuthorisationRequest(
            deviceInfo,
            siteInfo,
            true,
            paymentSources,
            storeLocation,
            loyaltySources
        )
    }

    /**
     * Guest User Payment Authorisation API call
     *
     * @param context
     * @param paymentType
     * @param additionalInfo
     * @param transactionId
     * @return payment authorisation response for guest user
     */
    suspend fun guestUserPaymentAuthorisation(
        context: Context,
        paymentType: String?,
        additionalInfo: ArrayList<AdditionalInfo?>?,
        transactionId: String?
    ): Response<PaymentAuthorisationResponse> {
        // Uses the common headers instead of a session header, since a guest has no session token.
        val authorizationApiService: MplAuthorizationApiService =
            UrlUtility.getAuthorizationServiceInstance(AppConstants.getCommonRequestHeaders())
        // Built only to be logged; the call below builds its own copy.
        val jsonInString = Gson().toJson(
            guestUserAuthorisationRequest(
                context,
                paymentType,
                additionalInfo,
                transactionId
            )
        )
        val paymentAuthorisationRequestJson = jsonInString
        // Same inclusive 1000-character chunking as in paymentAuthorisation: length/1000 + 1 log
        // lines.
        for (i in 0..paymentAuthorisationRequestJson.length / 1000) {
            val start = i * 1000
            var end = (i + 1) * 1000
            if (end > paymentAuthorisationRequestJson.length) {
                end = paymentAuthorisationRequestJson.length
            }
            AppLog.printLog(
                "paymentAuthorisationRequest",
                AppLog.getClassName(),
                AppLog.getMethodName(),
                AppLog.getLineNumber(),
                paymentAuthorisationRequestJson.substring(start, end)
            )
        }
        // Guests post to the same URL as members, through the guest-specific service method.
        return authorizationApiService.guestUserPaymentAuthorisation(
            UrlUtility.paymentAuthorisationUrl(),
            guestUserAuthorisationRequest(
                context,
                paymentType,
                additionalInfo,
                transactionId
            )
        )
    }


    /**
     * Builds the payment status request that resumes the transaction
     *
     * @return
     */
    private fun paymentStatusRequest(
        merchantReference: String?,
        transactionId: String?,
        threeDSecureInfo: ThreeDSecureInfo
    ): PaymentStatusRequest {
        //SiteInfo
        val pump = FirstFuelApplication.getPumpInfo()
        // The site info is rebuilt from current pump state. It matches the authorisation only if
        // the pump selection and pump list are unchanged.
        val address = pump.address
        val siteAddress = com.obrelia.mplframework.authorization.model.Address(
            address.addressLine1,
            address.cityOrTown,
            address.countryName,
            address.postalOrZipCode
        )
        // An empty or null selection yields an empty product list, as in the other builders.
        val selectedPumpNumber = FirstFuelApplication.getInstance().mSelectedPumpNum
        // Pump matching and item conversion repeat the rules used for authorisation.
        var itemsList: List<Item> = ArrayList()
        if (FirstFuelApplication.mResponseData?.pumpList != null && FirstFuelApplication.mResponseData.pumpList.size > 0) {
            for (pumpInfo in FirstFuelApplication.mResponseData.pumpList) {
                if (pumpInfo.pumpNumber != null && selectedPumpNumber != null && !TextUtils.isEmpty(
                        selectedPumpNumber
                    )
                    &&
                    selectedPumpNumber.equals(pumpInfo.pumpNumber.toString(), ignoreCase = true)
                ) {
                    itemsList = pumpInfo.itemList?.item ?: ArrayList()
                    break
                }
            }
        }
        // Bene items carry the POS code modifier and product code; other product types carry the
        // item id.
        val productList = ArrayList<Items>()
        for (i in itemsList.indices) {
            val items: Items = if (Utility.isProductTypeBene()) {
                Items(
                    itemsList[i].itemPrice.toDouble(),
                    itemsList[i].itemDescription,
                    itemsList[i].posCodeModifier,
                    itemsList[i].productCode
                )
            } else {

                Items(
                    itemsList[i].id,
                    itemsList[i].itemPrice.toDouble(),
                    itemsList[i].itemDescription
                )
            }
            productList.add(items)
        }
        // The selected pump number is included even when no pump in the list matched it.
        val fuel = FuelPurchaseInfo(selectedPumpNumber, productList)
        val siteInfo = SiteInfo(
            pump.longitude,
            pump.locationId,
            fuel,
            siteAddress,
            pump.siteName,
            pump.latitude
        )
        // Pairs the transaction and merchant reference with the 3-D Secure result and the
        // RESUME_TRANSACTION action. No device, payment or loyalty data is sent.
        return PaymentStatusRequest(
            transactionId,
            merchantReference,
            siteInfo,
            threeDSecureInfo,
            "RESUME_TRANSACTION"
        )
    }


    /**
     * Sends the 3-D Secure outcome to resume a pending authorisation, using the customer's session
     * header.
     */
    suspend fun paymentStatusUpdate(
        merchantReference: String?,
        sessionToken: String,
        threeDSecureInfo: ThreeDSecureInfo,
        transactionId: String?
    ): Response<PaymentAuthorisationResponse> {
        // Same session-header service as the member authorisation.
        val authorizationApiService: MplAuthorizationApiService =
            UrlUtility.getAuthorizationServiceInstance(AppConstants.getSessionHeader(sessionToken))
        // This builder uses no timestamp or UUID, so the logged body and the sent body agree while
        // the shared pump state stays unchanged.
        val jsonInString = Gson().toJson(
            paymentStatusRequest(
                merchantReference,
                transactionId,
                threeDSecureInfo
            )
        )
        val paymentAuthorisationUrlJson = jsonInString
        // Logged under the same paymentAuthorisationRequest tag as authorisation, in the same
        // inclusive 1000-character chunks.
        for (i in 0..paymentAuthorisationUrlJson.length / 1000) {
            val start = i * 1000
            var end = (i + 1) * 1000
            if (end > paymentAuthorisationUrlJson.length) {
                end = paymentAuthorisationUrlJson.length
            }
            AppLog.printLog(
                "paymentAuthorisationRequest",
                AppLog.getClassName(),
                AppLog.getMethodName(),
                AppLog.getLineNumber(),
                paymentAuthorisationUrlJson.substring(start, end)
            )
        }
        // Posts to the authorisation URL through the separate status method of the service.
        return authorizationApiService.paymentStatusCall(
            UrlUtility.paymentAuthorisationUrl(),
            paymentStatusRequest(merchantReference, transactionId, threeDSecureInfo)
        )
    }



    /**
     * Card Delete
     * @param customerId
     * @param sessionToken
     * @param cardId
     * @return
     */
    suspend fun deletePaymentCardCall(
        customerId: String,
        sessionToken: String,
        cardId: String
    ): Response<BaseResponse> {
        // Card deletion runs with the customer's session header.
        val authorizationApiService: MplAuthorizationApiService =
            UrlUtility.getAuthorizationServiceInstance(AppConstants.getSessionHeader(sessionToken))
        // The card and customer ids are both embedded in the URL; no request body is sent.
        val cardDeleteUrl: String = UrlUtility.getCardDeleteUrl(customerId, cardId)
        return authorizationApiService.deletePaymentCardCall(
            cardDeleteUrl
        )
    }


    /**
     * get customer account details
     * @param customerId
     * @param sessionToken
     * @return
     */
    suspend fun getConsumerDetails(customerId: String, sessionToken: String): Response<AccountDetails> {
        // Uses the session header, so the returned details belong to the signed-in customer.
        val authorizationApiService: MplAuthorizationApiService =
            UrlUtility.getAuthorizationServiceInstance(AppConstants.getSessionHeader(sessionToken))
        // The customer id is placed in the URL built by UrlUtility.getCounsumerUrl.
        val consumerDetailsUrl: String =
            UrlUtility.getCounsumerUrl(customerId)
        return authorizationApiService.getConsumerDetails(
            consumerDetailsUrl
        )
    }

}
