/*
 * Retrofit endpoints for consumer details, payment authorisation, guest authorisation,
 * provisioning, card deletion and payment status. Each method takes a full address through @Url,
 * so any Retrofit base URL is replaced per call. The trailing Continuation parameter with an
 * Object return is the Java form of a Kotlin suspend function: callers get either the result or a
 * suspension marker. Results arrive wrapped in Response, so an HTTP error status comes back as a
 * Response to inspect.
 */
package com.obrelia.mplframework.authorization.data.api;

import com.obrelia.mplframework.authorization.model.GuestUserPaymentAuthorisationRequest;
import com.obrelia.mplframework.authorization.model.PaymentAuthorisationRequest;
import com.obrelia.mplframework.authorization.model.PaymentAuthorisationResponse;
import com.obrelia.mplframework.authorization.model.PaymentStatusRequest;
import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.BaseResponse;
import com.obrelia.mplframework.model.customerdetails.accounts.AccountDetails;
import com.obrelia.mplframework.model.giroPay.provisionRequest.AddProvisionRequest;
import com.obrelia.mplframework.features.pinauth.model.GiroPayCommonResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface MplAuthorizationApiService {

    @GET
    Object getConsumerDetails(@Url String url,
                              Continuation<? super Response<AccountDetails>> continuation);

    @POST
    Object paymentAuthorisation(@Url String url,
                                @Body PaymentAuthorisationRequest body,
                                Continuation<? super Response<PaymentAuthorisationResponse>> continuation);

    @POST
    Object guestUserPaymentAuthorisation(@Url String url,
                                        @Body GuestUserPaymentAuthorisationRequest body,
                                        Continuation<? super Response<PaymentAuthorisationResponse>> continuation);

    @POST
    Object addProvisionApiCall(@Url String url,
                              @Body AddProvisionRequest body,
                              Continuation<? super Response<GiroPayCommonResponse>> continuation);

    /**
     * No body: the URL alone identifies the card to delete.
     */
    @DELETE
    Object deletePaymentCardCall(@Url String url,
                                 Continuation<? super Response<BaseResponse>> continuation);

    /**
     * PATCH with a status body; it returns the same response type as the two authorisation calls.
     */
    @PATCH
    Object paymentStatusCall(@Url String url,
                                            @Body PaymentStatusRequest body,
                                            Continuation<? super Response<PaymentAuthorisationResponse>> continuation);
}
