/*
 * Forwards add and patch requests for the payment method to one helper, together with the base URL
 * and product id. The helper's suspended Retrofit result goes back through the caller's
 * continuation.
 */
package com.obrelia.mplframework.giropay.data.repository;

import com.obrelia.mplframework.giropay.model.GiroPayPatchRequest;
import com.obrelia.mplframework.giropay.model.GiroPayPatchResponse;
import com.obrelia.mplframework.giropay.model.GiroPayRequest;
import com.obrelia.mplframework.giropay.model.GiroPayResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

public final class MplGiroPayApiRepository {

    private final MplGiroPayApiHelper apiHelper = new MplGiroPayApiHelper();

    /**
     * Calls the helper's onboarding method, handing the request object over as it was received.
     */
    public final Object addGiropayPaymentMethod(GiroPayRequest giroPayRequest, String baseUrl, String productId, Continuation<? super Response<GiroPayResponse>> continuation) {
        return apiHelper.onboardGiroPayPayment(giroPayRequest, baseUrl, productId, continuation);
    }

    /**
     * Needs the payment method details id on top of the arguments that the add call takes.
     */
    public final Object giropayPatchCall(GiroPayPatchRequest giroPayPatchRequest, String baseUrl, String productId, String paymentMethodDetailsId, Continuation<? super Response<GiroPayPatchResponse>> continuation) {
        return apiHelper.giroPatchCall(giroPayPatchRequest, baseUrl, productId, paymentMethodDetailsId, continuation);
    }

}
