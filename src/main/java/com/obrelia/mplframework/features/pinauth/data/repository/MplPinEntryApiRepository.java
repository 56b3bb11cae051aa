/*
 * Exposes the authentication endpoint calls to higher layers through one owned helper. Each method
 * forwards its arguments and continuation unchanged and returns whatever the helper returns. That
 * Object result is either the response or the coroutine-suspended marker, so the methods have to
 * be called as suspend functions and not read directly. Names differ slightly between layers; for
 * example, authorizeBiometricServiceCall maps to authorizeBioEnrollmentApiCall.
 */
package com.obrelia.mplframework.features.pinauth.data.repository;

import com.obrelia.mplframework.features.pinauth.model.AddPinEnrollmentResponse;
import com.obrelia.mplframework.features.pinauth.model.AuthorizeSessionResponse;
import com.obrelia.mplframework.features.pinauth.model.CommonResponse;
import com.obrelia.mplframework.features.pinauth.model.GetChallengeResponse;
import com.obrelia.mplframework.features.pinauth.model.GiroPayCommonResponse;
import com.obrelia.mplframework.features.pinauth.model.SessionTimeoutResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

public final class MplPinEntryApiRepository {
    /**
     * Created along with the repository and never replaced; the helper holds no state, so one
     * instance serves every call.
     */
    private final MplPinEntryApiHelper apiHelper = new MplPinEntryApiHelper();

    /**
     * Argument order is kept exactly; building the URL, header and body is left to the helper.
     */
    public final Object getChallengeServiceCall(String customerId, String sessionId, Continuation<? super Response<GetChallengeResponse>> continuation) { return apiHelper.getChallengeApiCall(customerId, sessionId, continuation); }
    public final Object verifyPinServiceCall(String customerId, String sessionId, String userPin, Continuation<? super Response<CommonResponse>> continuation) { return apiHelper.verifyPinApiCall(customerId, sessionId, userPin, continuation); }
    public final Object addBiometricEnrollmentServiceCall(String customerId, String sessionId, String codeVerifier, String code, Continuation<? super Response<AddPinEnrollmentResponse>> continuation) { return apiHelper.addBiometricEnrollmentApiCall(customerId, sessionId, codeVerifier, code, continuation); }
    /**
     * userPin and verifyPin keep their order, and that order decides which field of the enrollment
     * body each one fills.
     */
    public final Object addPinEnrollmentServiceCall(String customerId, String sessionId, String userPin, String verifyPin, Continuation<? super Response<AddPinEnrollmentResponse>> continuation) { return apiHelper.addPinEnrollmentApiCall(customerId, sessionId, userPin, verifyPin, continuation); }
    /**
     * Forwards to the helper's bio-enrollment authorize call, passing the five strings in the same
     * order.
     */
    public final Object authorizeBiometricServiceCall(String customerId, String sessionId, String challenge, String keyId, String assertion, Continuation<? super Response<AuthorizeSessionResponse>> continuation) {
        return apiHelper.authorizeBioEnrollmentApiCall(customerId, sessionId, challenge, keyId, assertion, continuation); }
    public final Object logOutServiceCall(String customerId, String sessionId, Continuation<? super Response<CommonResponse>> continuation) {
        return apiHelper.logOutApiCall(customerId, sessionId, continuation); }
    /**
     * The session id drives both the header and the validation body in the helper.
     */
    public final Object validateSessionCall(String customerId, String sessionId, Continuation<? super Response<SessionTimeoutResponse>> continuation) { return apiHelper.validateSessionApiCall(customerId, sessionId, continuation); }
    public final Object authorizeSessionServiceCall(String customerId, String sessionId, String userPin, String accessToken, Continuation<? super Response<AuthorizeSessionResponse>> continuation) { return apiHelper.authorizeSessionApiCall(customerId, sessionId, userPin, accessToken, continuation); }
    /**
     * Passes sessionToken where the other methods pass sessionId; the helper uses it for the
     * session header.
     */
    public final Object addProvisionServiceCall(String customerId, String sessionToken, String tokenRequestorId, Continuation<? super Response<GiroPayCommonResponse>> continuation) { return apiHelper.addProvisionApiCall(customerId, sessionToken, tokenRequestorId, continuation); }
}
