/*
 * Declares the HTTP endpoints of the PIN and biometric authentication flow as a Retrofit
 * interface. Its methods are Kotlin suspend functions seen from Java: each takes a trailing
 * Continuation and returns either the result or the coroutine-suspended marker. Every endpoint
 * gets its complete address through an @Url parameter rather than a relative path in the
 * annotation. The caller builds that URL, and the service instance it calls supplies the headers.
 * Results come wrapped in Response, so a non-2xx status does not throw and the caller has to check
 * it.
 */
package com.obrelia.mplframework.features.pinauth.data.api;

import com.obrelia.mplframework.features.pinauth.model.AddBiometricEnrollmentRequest;
import com.obrelia.mplframework.features.pinauth.model.AddPinEnrollmentRequest;
import com.obrelia.mplframework.features.pinauth.model.AddPinEnrollmentResponse;
import com.obrelia.mplframework.features.pinauth.model.AddPinRequest;
import com.obrelia.mplframework.features.pinauth.model.AddPinResponse;
import com.obrelia.mplframework.features.pinauth.model.AddProvisionRequest;
import com.obrelia.mplframework.features.pinauth.model.AuthorizeBioEnrollmentRequest;
import com.obrelia.mplframework.features.pinauth.model.AuthorizeSessionRequest;
import com.obrelia.mplframework.features.pinauth.model.AuthorizeSessionResponse;
import com.obrelia.mplframework.features.pinauth.model.CommonResponse;
import com.obrelia.mplframework.features.pinauth.model.GetChallengeResponse;
import com.obrelia.mplframework.features.pinauth.model.GiroPayCommonResponse;
import com.obrelia.mplframework.features.pinauth.model.LogoutRequest;
import com.obrelia.mplframework.features.pinauth.model.SessionTimeoutResponse;
import com.obrelia.mplframework.features.pinauth.model.UpdatePinRequest;
import com.obrelia.mplframework.features.pinauth.model.ValidateSessionRequest;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Url;

public interface MplPinEntryApiService {

    /**
     * Sends the PIN as a PUT body; the annotation supplies only the verb, and the whole address
     * comes from addPinUrl.
     */
    @PUT
    Object validatePin(@Body AddPinRequest addPinRequest, @Url String addPinUrl,
            Continuation<? super Response<CommonResponse>> continuation);

    @POST
    Object addPin(@Body AddPinRequest addPinRequest, @Url String addPinUrl,
            Continuation<? super Response<AddPinResponse>> continuation);

    @PUT
    Object logoutServiceCall(@Body LogoutRequest logoutRequest, @Url String logoutUrl,
            Continuation<? super Response<CommonResponse>> continuation);

    @GET
    Object getChallengeCall(@Url String getChallengeUrl,
            Continuation<? super Response<GetChallengeResponse>> continuation);

    @POST
    Object authorizeSession(@Body AuthorizeSessionRequest authorizeSessionRequest, @Url String authorizeSessionUrl,
            Continuation<? super Response<AuthorizeSessionResponse>> continuation);

    @PUT
    Object updatePin(@Url String addPinToGiroPay, @Body UpdatePinRequest updatePinRequest,
            Continuation<? super Response<CommonResponse>> continuation);

    @POST
    Object validateSession(@Body ValidateSessionRequest validateSessionRequest, @Url String validateSessionUrl,
            Continuation<? super Response<SessionTimeoutResponse>> continuation);

    @POST
    Object addProvision(@Url String addPinToGiroPay, @Body AddProvisionRequest addProvisionRequest,
            Continuation<? super Response<GiroPayCommonResponse>> continuation);

    /**
     * A GET with no body, so apart from the headers on the service instance, the URL passed in is
     * the only input.
     */
    @GET
    Object fetchPreferenceToken(@Url String preferenceTokenUrl,
            Continuation<? super Response<CommonResponse>> continuation);

    @POST
    Object addPinEnrollment(@Body AddPinEnrollmentRequest addPinRequest, @Url String customerId,
            Continuation<? super Response<AddPinEnrollmentResponse>> continuation);

    /**
     * Same convention as addPinEnrollment: customerId must be the complete authorize address.
     */
    @POST
    Object authorizeBiometricSession(@Body AuthorizeBioEnrollmentRequest authorizeBioEnrollmentRequest,
            @Url String customerId, Continuation<? super Response<AuthorizeSessionResponse>> continuation);

    @POST
    Object addBiometricEnrollment(@Body AddBiometricEnrollmentRequest authorizeBioEnrollmentRequest,
            @Url String customerId, Continuation<? super Response<AddPinEnrollmentResponse>> continuation);

}
