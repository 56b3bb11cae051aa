/*
 * Sends GiroPay onboarding and patch calls for a merchant. Each public suspend method turns the
 * psrn into a session header map and gets an MplGiroPayApiService built with it. It then builds
 * the merchant-specific URL and passes the request body and URL to the service. The Retrofit
 * Response comes back unwrapped, so callers must check success and body themselves.
 */
package com.obrelia.mplframework.giropay.data.repository

import com.obrelia.framework.network.ServiceGenerator
import com.obrelia.mpl.common.config.ConfigManager
import com.obrelia.mplframework.giropay.data.api.MplGiroPayApiService
import com.obrelia.mplframework.giropay.model.GiroPayPatchRequest
import com.obrelia.mplframework.giropay.model.GiroPayPatchResponse
import com.obrelia.mplframework.giropay.model.GiroPayRequest
import com.obrelia.mplframework.giropay.model.GiroPayResponse
import com.obrelia.mplframework.utils.AppConstants
import com.obrelia.mplframework.utils.UrlUtility
import retrofit2.Response

class MplGiroPayApiHelper {

    /**
     * Base URL and timeout are read from the network section of ConfigManager on each call, with
     * the integer timeout widened to Long; params carries the psrn-based headers.
     */
    private fun getGiroPayServiceInstance(
        mplGiroPayApiService: Class<MplGiroPayApiService>,
        params: Map<String, String>
    ): MplGiroPayApiService {
        return ServiceGenerator.createService(
            mplGiroPayApiService,
            ConfigManager.get("network", "appBaseUrl"),
            ConfigManager.getInteger("network", "timeout").toLong(),
            params
        )
    }

    /**
     * Follows the same steps as onboarding, but the URL also includes paymentId, so the patch
     * targets one existing payment.
     */
    suspend fun giroPatchCall(
        giroPayPatchRequest: GiroPayPatchRequest,
        merchantId: String,
        psrn: String,
        paymentId: String
    ): Response<GiroPayPatchResponse> {
        val headers = AppConstants.getSessionHeader(psrn)
        val giroPayService = getGiroPayServiceInstance(MplGiroPayApiService::class.java,headers)
        val url = UrlUtility.giroPayPatchUrl(merchantId, paymentId)
        return giroPayService.giroPatchCall(giroPayPatchRequest,url)
    }

    /**
     * Needs no paymentId, because the onboarding URL is built from merchantId alone.
     */
    suspend fun onboardGiroPayPayment(
        giroPayRequest: GiroPayRequest,
        merchantId: String,
        psrn: String,
    ): Response<GiroPayResponse> {
        val headers = AppConstants.getSessionHeader(psrn)
        val giroPayService = getGiroPayServiceInstance(MplGiroPayApiService::class.java,headers)
        val url = UrlUtility.getOnBoardGiroPayUrl(merchantId)
        return giroPayService.addGiropayPaymentMethod(giroPayRequest,url)
    }
}
