/*
 * Data layer for the logged-out dashboard. It hands every call, with its arguments and
 * continuation unchanged, to the one NonLoggedInDashboardApiHelper the repository owns. Each
 * method has the Java shape of a Kotlin suspend function: the caller passes a Continuation and
 * gets back whatever the helper returns. The repository keeps no state beyond the helper, so its
 * methods can be called in any order.
 */
package com.obrelia.mplframework.nonloggedindashboard.data.repository;

import com.obrelia.mplframework.model.customerdetails.CommonResponse;
import com.obrelia.mplframework.model.social.SocialLoginRequest;
import com.google.gson.JsonObject;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

public final class NonLoggedInDashboardRepository {

    /**
     * Built once per repository instance and shared by every method; nothing here replaces or
     * resets it.
     */
    private final NonLoggedInDashboardApiHelper apiHelper = new NonLoggedInDashboardApiHelper();


    /**
     * Passes the vault token and then the session token. Both are Strings, so the compiler would
     * not catch the two being swapped.
     */
    public final Object fetchUserPreferenceDetails(String vaultUserToken, String sessionToken, Continuation<? super Response<CommonResponse>> $completion) {

        return apiHelper.fetchUserPreferenceDetails(vaultUserToken, sessionToken, $completion);
    }

    public final Object invalidateTwitterAccessToken(String vaultUserToken, String uniqueId, Continuation<? super Response<JsonObject>> $completion) {
        return apiHelper.invalidateTwitterAccessToken(vaultUserToken, uniqueId, $completion);
    }

    public final Object shareViaTwitter(String vaultUserToken, String uniqueId, Continuation<? super Response<JsonObject>> $completion) {
        return apiHelper.shareViaTwitter(vaultUserToken, uniqueId, $completion);
    }

    public final Object invokeSession(String vaultUserToken, String uniqueId, Continuation<? super Response<CommonResponse>> $completion) {
        return apiHelper.invokeSession(vaultUserToken, uniqueId, $completion);
    }

    public final Object getLinkedInUserData(String vaultUserToken, Continuation<? super Response<JsonObject>> $completion) {
        return apiHelper.getLinkedInUserData(vaultUserToken, $completion);
    }

    public final Object getLinkedInUserEmailAddress(String vaultUserToken, Continuation<? super Response<JsonObject>> $completion) {
        return apiHelper.getLinkedInUserEmailAddress(vaultUserToken, $completion);
    }

    /**
     * Takes no token or identifier at all; only the continuation is passed on.
     */
    public final Object getRequestToken(Continuation<? super Response<String>> $completion) {
        return apiHelper.getRequestToken($completion);
    }

    /**
     * Passes code, secret and verifier in that order, all as Strings, so their position is the
     * only thing that tells them apart.
     */
    public final Object getAccessTokenUsingAuthCode(String code, String secret, String verifier, Continuation<? super Response<String>> $completion) {
        return apiHelper.getAccessTokenUsingAuthCode(code, secret, verifier, $completion);
    }

    public final Object getEmailIdUsingFB(String vaultUserToken, Continuation<? super Response<String>> $completion) {
        return apiHelper.getEmailIdUsingFB(vaultUserToken, $completion);
    }

    public final Object getEmailIdFromTwitter(String token, String secret, Continuation<? super Response<String>> $completion) {
        return apiHelper.getEmailIdFromTwitter(token, secret, $completion);
    }

    /**
     * The request body goes through as given, so building it is left entirely to the caller.
     */
    public final Object socialLogin(SocialLoginRequest socialLoginRequest, Continuation<? super Response<CommonResponse>> $completion) {
        return apiHelper.socialLogin(socialLoginRequest, $completion);
    }
}
