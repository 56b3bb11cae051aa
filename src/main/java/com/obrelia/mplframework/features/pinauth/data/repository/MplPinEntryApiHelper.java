/*
 * Turns plain customer, session and credential values into calls on the endpoint interface, with
 * one public method per endpoint. Each public method gets a service instance from UrlUtility
 * carrying the session header from AppConstants. It then builds the absolute URL from the customer
 * id and the body with a private factory. The caller's continuation is passed straight through, so
 * the suspend call resumes the caller's coroutine. The class has no fields, so the calls share no
 * state here.
 */
package com.obrelia.mplframework.features.pinauth.data.repository;

import com.obrelia.mplframework.features.pinauth.model.AddBiometricEnrollmentRequest;
import com.obrelia.mplframework.features.pinauth.model.AddPinEnrollmentRequest;
import com.obrelia.mplframework.features.pinauth.model.AddPinEnrollmentResponse;
import com.obrelia.mplframework.features.pinauth.model.AddPinRequest;
import com.obrelia.mplframework.features.pinauth.model.AddProvisionRequest;
import com.obrelia.mplframework.features.pinauth.model.AuthorizeBioEnrollmentRequest;
import com.obrelia.mplframework.features.pinauth.model.AuthorizeSessionRequest;
import com.obrelia.mplframework.features.pinauth.model.AuthorizeSessionResponse;
import com.obrelia.mplframework.features.pinauth.model.CommonResponse;
import com.obrelia.mplframework.features.pinauth.model.DeviceInfo;
import com.obrelia.mplframework.features.pinauth.model.GetChallengeResponse;
import com.obrelia.mplframework.features.pinauth.model.GiroPayCommonResponse;
import com.obrelia.mplframework.features.pinauth.model.GiroPayReturnUrl;
import com.obrelia.mplframework.features.pinauth.model.LogoutRequest;
import com.obrelia.mplframework.features.pinauth.model.SessionTimeoutResponse;
import com.obrelia.mplframework.features.pinauth.model.UpdatePinRequest;
import com.obrelia.mplframework.features.pinauth.model.ValidateSessionRequest;
import com.obrelia.mplframework.utils.AppConstants;
import com.obrelia.mplframework.utils.UrlUtility;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

public final class MplPinEntryApiHelper {

    /**
     * The session id is used twice, once with the customer id to build the challenge URL and once
     * for the session header.
     */
    public final Object getChallengeApiCall(String customerId, String sessionId,
            Continuation<? super Response<GetChallengeResponse>> continuation) {
        String url = UrlUtility.getChallengeUrl(customerId, sessionId);

        return UrlUtility.getPinEntryServiceInstance(AppConstants.getSessionHeader(sessionId))
                .getChallengeCall(url, continuation);
    }


    /*URL-VALIDATEPIN*/
    public final Object verifyPinApiCall(String customerId, String sessionId, String userPin,
            Continuation<? super Response<CommonResponse>> continuation) {
        // Wraps the PIN alone in an AddPinRequest and PUTs it to the add-PIN address built from
        // the customer id.
        return UrlUtility.getPinEntryServiceInstance(AppConstants.getSessionHeader(sessionId))
                .validatePin(addPinRequest(userPin), UrlUtility.getAddPinUrl(customerId), continuation);
    }

    /**
     * Arguments map by position into addPinEnrollmentRequest: userPin fills the first constructor
     * argument and verifyPin the second, which that factory names codeVerifier and codeChallenge.
     * Swapping them changes the body that is sent.
     */
    public final Object addPinEnrollmentApiCall(String customerId, String sessionId, String userPin, String verifyPin,
            Continuation<? super Response<AddPinEnrollmentResponse>> continuation) {
        return UrlUtility.getPinEntryServiceInstance(AppConstants.getSessionHeader(sessionId))
                .addPinEnrollment(addPinEnrollmentRequest(userPin, verifyPin),
                        UrlUtility.getAddPinEnrollmentUrl(customerId), continuation);
    }

    /**
     * The body carries customerId, sessionId, challenge, keyId and assertion in that order, so
     * sessionId lands in the slot the factory names userName. It is posted to the same authorize
     * address that authorizeSessionApiCall uses, but through authorizeBiometricSession.
     */
    public final Object authorizeBioEnrollmentApiCall(String customerId,
                                                      String sessionId,
                                                      String challenge,
                                                      String keyId,
                                                      String assertion,
                                                      Continuation<? super Response<AuthorizeSessionResponse>> continuation) {
        return UrlUtility.getPinEntryServiceInstance(AppConstants.getSessionHeader(sessionId))
                .authorizeBiometricSession(
                        authorizeBioEnrollmentRequest(customerId, sessionId, challenge, keyId,
                                assertion), UrlUtility.getAuthorizeUrl(customerId), continuation);
    }

    /**
     * Posts the code verifier and code to the same enrollment address that addPinEnrollmentApiCall
     * uses; only the body type differs.
     */
    public final Object addBiometricEnrollmentApiCall(String customerId,
                                                      String sessionId,
                                                      String codeVerifier,
                                                      String code,
                                                      Continuation<? super Response<AddPinEnrollmentResponse>> continuation) {
        return UrlUtility.getPinEntryServiceInstance(AppConstants.getSessionHeader(sessionId))
                .addBiometricEnrollment(
                        addBiometricEnrollmentRequest(codeVerifier,
                                code), UrlUtility.getAddPinEnrollmentUrl(customerId), continuation);
    }


    /**
     * The address comes from getNameUpdateUrl(customerId), and the body holds the old PIN and the
     * new PIN in that order.
     */
    public final Object updatePinApiCall(String customerId, String sessionId, String oldPin, String newPin,
            Continuation<? super Response<CommonResponse>> continuation) {
        return UrlUtility.getPinEntryServiceInstance(AppConstants.getSessionHeader(sessionId))
                .updatePin(UrlUtility.getNameUpdateUrl(customerId), updatePinRequest(oldPin, newPin), continuation);
    }
    /**
     * customerId goes into both the logout URL and the LogoutRequest body.
     */
    public final Object logOutApiCall(String customerId, String sessionId,
            Continuation<? super Response<CommonResponse>> continuation) {
        return UrlUtility.getPinEntryServiceInstance(AppConstants.getSessionHeader(sessionId))
                .logoutServiceCall(logOutRequest(customerId), UrlUtility.logoutUrl(customerId), continuation);
    }

    /**
     * sessionId is sent both in the header and as the only body field, while the address is the
     * session-token URL for the customer.
     */
    public final Object validateSessionApiCall(String customerId, String sessionId,
            Continuation<? super Response<SessionTimeoutResponse>> continuation) {
        return UrlUtility.getPinEntryServiceInstance(AppConstants.getSessionHeader(sessionId))
            .validateSession(validateSessionRequest(sessionId), UrlUtility.getSessionTokenUrl(customerId), continuation);
    }

    /**
     * Body order is PIN, access token, session id, which follows the AuthorizeSessionRequest
     * constructor through the private factory.
     */
    public final Object authorizeSessionApiCall(String customerId, String sessionId, String userPin, String accessToken,
            Continuation<? super Response<AuthorizeSessionResponse>> continuation) {
        return UrlUtility.getPinEntryServiceInstance(AppConstants.getSessionHeader(sessionId))
                .authorizeSession(authorizeSessionRequest(userPin, accessToken, sessionId),
                        UrlUtility.getAuthorizeUrl(customerId), continuation);
    }

    /*URL- addProvision*/
    public final Object addProvisionApiCall(String customerId, String sessionToken, String tokenRequestorId,
            Continuation<? super Response<GiroPayCommonResponse>> continuation) {
        // The onboarding address is built first, then the body; here the session header comes from
        // sessionToken, which fills the role sessionId has in the other calls.
        String addProvisionUrl = UrlUtility.getOnBoardGiroPayUrl(customerId);
        AddProvisionRequest addProvisionRequest = addProvisionRequest(tokenRequestorId);
        return UrlUtility.getPinEntryServiceInstance(AppConstants.getSessionHeader(sessionToken))
                .addProvision(addProvisionUrl, addProvisionRequest, continuation);
    }

    /*URL-fetchPreferenceToken*/
    public final Object fetchPreferenceTokenApiCall(String customerId, String sessionId,
            Continuation<? super Response<CommonResponse>> continuation) {
        // A GET with no body; only the preference-token address and the session header are sent.
        return UrlUtility.getPinEntryServiceInstance(AppConstants.getSessionHeader(sessionId))
                .fetchPreferenceToken(UrlUtility.getPreferenceTokenUrl(customerId), continuation);
    }

    /**
     * The return addresses and the type string are fixed literals, so only the DeviceInfo built
     * from tokenRequestorId changes from call to call.
     */
    private final AddProvisionRequest addProvisionRequest(String tokenRequestorId) {
        return new AddProvisionRequest(new GiroPayReturnUrl("essogermany://opengiropaysuccess",
                "essogermany://opengiropaycancel", "essogermany://opengiropayerror"),
                new DeviceInfo(tokenRequestorId), "GIROPAY");
    }

    private final LogoutRequest logOutRequest(String customerId) {
        return new LogoutRequest(customerId);
    }

    private final UpdatePinRequest updatePinRequest(String oldPin, String newPin) {
        return new UpdatePinRequest(oldPin, newPin);
    }

    private final AddPinEnrollmentRequest addPinEnrollmentRequest(String codeVerifier, String codeChallenge) {
        return new AddPinEnrollmentRequest(codeVerifier, codeChallenge);
    }

    private final AuthorizeBioEnrollmentRequest authorizeBioEnrollmentRequest(String customerId, String userName,
            String challenge, String keyId, String assertion) {
        return new AuthorizeBioEnrollmentRequest(customerId, userName, challenge, keyId, assertion);
    }

    private final AddBiometricEnrollmentRequest addBiometricEnrollmentRequest(String codeVerifier, String code) {
        return new AddBiometricEnrollmentRequest(codeVerifier, code);
    }

    /**
     * Session validation sends nothing in the body except the session id.
     */
    private final ValidateSessionRequest validateSessionRequest(String sessionId) {
        return new ValidateSessionRequest(sessionId);
    }

    private final AuthorizeSessionRequest authorizeSessionRequest(String userPin, String accessToken,
            String sessionId) {
        return new AuthorizeSessionRequest(userPin, accessToken, sessionId);
    }

    /**
     * The PIN is the only field, and verifyPinApiCall sends this same body type through
     * validatePin.
     */
    private final AddPinRequest addPinRequest(String userPin) {
        return new AddPinRequest(userPin);
    }


}
