/*
 * Builds a cancel-transaction payment status request, logs its JSON and sends it; it also fetches
 * transaction status for polling. paymentStatusRequest takes the site details from
 * FirstFuelApplication.getPumpInfo() and the items from the pump in
 * FirstFuelApplication.mResponseData whose number matches mSelectedPumpNum. paymentStatusUpdate
 * serializes that request with Gson, logs it in 1000-character pieces, then builds the request
 * again and sends it through a service instance that carries the session header.
 * transactionStatusUpdate needs no request body, since the consumer and transaction ids go into
 * the polling URL.
 */
package com.obrelia.mplframework.fuelcounter.data.repository

import android.text.TextUtils
import com.obrelia.framework.logger.AppLog
import com.obrelia.mplframework.FirstFuelApplication
import com.obrelia.mplframework.authorization.model.FuelPurchaseInfo
import com.obrelia.mplframework.authorization.model.Items
import com.obrelia.mplframework.fuelcounter.model.PaymentStatusRequest
import com.obrelia.mplframework.fuelcounter.model.PaymentStatusResponse
import com.obrelia.mplframework.fuelcounter.model.SiteInfo
import com.obrelia.mplframework.model.pump.Address
import com.obrelia.mplframework.model.pump.Item
import com.obrelia.mplframework.model.pump.PumpList
import com.obrelia.mplframework.model.pump.PumpResponseData
import com.obrelia.mplframework.utils.AppConstants
import com.obrelia.mplframework.utils.UrlUtility
import com.obrelia.mplframework.utils.Utility
import com.google.gson.Gson
import com.google.gson.JsonElement
import retrofit2.Response

/**
 * Keeps no fields of its own, so every call reads the current FirstFuelApplication state and its
 * own arguments.
 */
class MplFuellingCounterApiHelper {

    /**
     * Builds the cancel-transaction payment status request from the current site
     * and the items of the selected pump.
     */
    private fun paymentStatusRequest(consumerId: String?, globalTransactionId: String?, cancellationType: String?): PaymentStatusRequest {

        // Site name, location id, coordinates and address come from getPumpInfo(), while the
        // pump's items come from mResponseData below; these are two separate sources.
        val pumpResponseData: PumpResponseData = FirstFuelApplication.getPumpInfo()
        val pumpAddress: Address = pumpResponseData.address
        val address = com.obrelia.mplframework.authorization.model.Address(
                pumpAddress.addressLine1, pumpAddress.cityOrTown, pumpAddress.countryName, pumpAddress.postalOrZipCode)

        // The selected number is compared, ignoring case, with each pumpNumber's string form, so
        // "3" matches pumpNumber 3; the first match wins and the loop stops.
        val selectedPumpNum: String? = FirstFuelApplication.getInstance().mSelectedPumpNum
        // Starts as an empty list, so with no match or no pump list the request carries no items.
        var itemArr: List<Item>? = ArrayList()
        val pumpsResponseData: PumpResponseData? = FirstFuelApplication.mResponseData
        val pumpList = pumpsResponseData?.pumpList

        pumpList?.let {
            if (pumpList.isNotEmpty()) {
                for (i in pumpList.indices) {
                    val pumpListData: PumpList = pumpList[i]
                    if (pumpListData.pumpNumber != null && selectedPumpNum != null && !TextUtils
                                    .isEmpty(selectedPumpNum) &&
                            selectedPumpNum.equals(
                                    pumpListData.pumpNumber.toString(),
                                    true
                            )
                    ) {
                        // A null itemList or item list also falls back to an empty list.
                        itemArr = pumpListData.itemList?.item ?: ArrayList()
                        break
                    }
                }
            }
        }

        val itemsList = ArrayList<Items>()

        // Items stay empty when no pump number matches or the matching pump has no item list.
        for (index in itemArr!!.indices) {

            // Bene products send price, description, posCodeModifier and productCode, while other
            // products send id, price and description.
            if (Utility.isProductTypeBene()) {

                itemsList.add(Items(
                        itemArr[index].itemPrice.toDouble(),
                        itemArr[index].itemDescription,
                        itemArr[index].posCodeModifier,
                        itemArr[index].productCode))
            } else {
                itemsList.add(Items(
                        itemArr[index].id,
                        itemArr[index].itemPrice.toDouble(),
                        itemArr[index].itemDescription))
            }
        }

        val fuelPurchase =
                FuelPurchaseInfo(selectedPumpNum, itemsList)

        val siteInfo = SiteInfo(
                pumpResponseData.longitude,
                pumpResponseData.locationId,
                fuelPurchase,
                address,
                pumpResponseData.siteName,
                pumpResponseData.latitude)

        // The action is always "CANCEL_TRANSACTION", whatever cancellationType is passed.
        return PaymentStatusRequest(siteInfo, consumerId, "CANCEL_TRANSACTION", globalTransactionId, cancellationType)
    }

    suspend fun paymentStatusUpdate(consumerId: String?, sessionId: String?, globalTransactionId: String?, cancellationType: String?): Response<PaymentStatusResponse> {

        // The session id is sent as a header on the service instance, not in the body.
        val fuellingCounterServiceInstance = UrlUtility.getFuellingCounterServiceInstance(AppConstants.getSessionHeader(sessionId))

        // This serialized copy is used only for logging.
        val message = Gson().toJson(paymentStatusRequest(consumerId, globalTransactionId, cancellationType))
        // Log the request in chunks of at most 1000 characters
        val maxLogSize = 1000
        // The loop runs length/1000 + 1 times, so 2500 characters log as 0–1000, 1000–2000 and
        // 2000–2500. A length that is an exact multiple of 1000 ends with an empty piece.
        for (i in 0..message.length / maxLogSize) {
            val start = i * maxLogSize
            val end = (i + 1) * maxLogSize
            val subString = message.substring(start, if (end > message.length) message.length else end)
            AppLog.printLog("paymentStatusRequest", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), subString)
        }

        // The request is built a second time here instead of reusing the logged object, so it
        // reflects the FirstFuelApplication state at this moment.
        return fuellingCounterServiceInstance.paymentStatusCall(UrlUtility.paymentAuthorisationUrl(),
                paymentStatusRequest(consumerId, globalTransactionId, cancellationType))
    }

    /**
     * The result stays a raw JsonElement, so callers must read the fields themselves.
     */
    suspend fun transactionStatusUpdate(consumerId: String?, sessionId: String?, globalTransactionId: String?): Response<JsonElement> {
        val fuellingCounterServiceInstance = UrlUtility.getFuellingCounterServiceInstance(AppConstants.getSessionHeader(sessionId))

        return fuellingCounterServiceInstance.transactionStatusCall(
                UrlUtility.getTransactionStatusPolling(consumerId, globalTransactionId))
    }

}
