/*
 * Wraps the calls a signed-out dashboard makes to the app backend, Twitter, Facebook and LinkedIn.
 * Each call is a suspend function that returns the raw Retrofit Response, so callers check the
 * status and body themselves. Backend and LinkedIn calls go through getNonLoggedInServiceInstance
 * with a header map chosen per call. Each Twitter call builds its client from the app's consumer
 * key, secret and callback URL string resource. The class has no fields, so it keeps nothing
 * between calls.
 */
package com.obrelia.mplframework.nonloggedindashboard.data.repository

import com.sydalio.android.`$InternalALPlugin`
import com.obrelia.framework.network.OAuthAuthorizationHeaderBuilder
import com.obrelia.framework.network.ServiceGenerator
import com.obrelia.mpl.common.config.ConfigManager
import com.obrelia.mplframework.FirstFuelApplication
import com.obrelia.mplframework.R
import com.obrelia.mplframework.model.customerdetails.CommonResponse
import com.obrelia.mplframework.model.social.SocialLoginRequest
import com.obrelia.mplframework.nonloggedindashboard.data.api.NonLoggedInDashboardApiService
import com.obrelia.mplframework.utils.AppConstants
import com.obrelia.mplframework.utils.UrlUtility
import com.google.gson.JsonObject
import retrofit2.Response

class NonLoggedInDashboardApiHelper {

	/**
	 * Calls ServiceGenerator.createService on every request and reads the base URL and timeout
	 * from ConfigManager's network section each time, so a config change reaches the next call;
	 * the Int timeout is widened to Long.
	 */
	private fun getNonLoggedInServiceInstance(
		c: Class<NonLoggedInDashboardApiService>?,
		headers: Map<String, String>
	): NonLoggedInDashboardApiService {
		return ServiceGenerator.createService(
			c,
			ConfigManager.get("network","appBaseUrl"),
			ConfigManager.getInteger("network","timeout").toLong(),
			headers
		)
	}

	suspend fun fetchUserPreferenceDetails(
		customerId: String?,
		sessionToken: String?
	): Response<CommonResponse> {
		// Both nullable arguments are passed on unchanged: the token goes into the session header
		// and customerId into the preference URL.
		return getNonLoggedInServiceInstance(NonLoggedInDashboardApiService::class.java,
		                                     AppConstants.getSessionHeader(sessionToken)).fetchUserPreference(
			UrlUtility.getPreferenceDetails(customerId))
	}

	/**
	 * Trades the token, secret and verifier for an access token, with both getTwitterAPIInstance
	 * flags false, the same pair getRequestToken uses.
	 */
	suspend fun getAccessTokenUsingAuthCode(
		oauthToken: String?,
		oauthTokenSecret: String?,
		oauthVerifier: String?
	): Response<String> {
		return ServiceGenerator.getTwitterAPIInstance(
			oauthToken,
			oauthTokenSecret,
			oauthVerifier,
			false,
			false,
			FirstFuelApplication.getInstance().mplTwitterKey,
			FirstFuelApplication.getInstance().mplTwitterSecretKey,
			`$InternalALPlugin`.getStringNoDefaultValue(
				FirstFuelApplication.getInstance(),
				R.string.twitter_callback_url)).getAccessToken("")
	}

	/**
	 * Passes an empty verifier with the flags true and false, the same as
	 * invalidateTwitterAccessToken.
	 */
	suspend fun getEmailIdFromTwitter(
		oauthToken: String?,
		oauthTokenSecret: String?
	): Response<String> {
		return ServiceGenerator.getTwitterAPIInstance(
			oauthToken,
			oauthTokenSecret,
			"",
			true,
			false,
			FirstFuelApplication.getInstance().mplTwitterKey,
			FirstFuelApplication.getInstance().mplTwitterSecretKey,
			`$InternalALPlugin`.getStringNoDefaultValue(
				FirstFuelApplication.getInstance(),
				R.string.twitter_callback_url)).getEmailIDFromTwitter()
	}

	suspend fun getEmailIdUsingFB(accessToken: String?): Response<String> {
		// Builds the full Graph API URL inline and sends it through getTwitterInstance rather than
		// the backend service; by Kotlin string concatenation, a null accessToken becomes the text
		// "null".
		return ServiceGenerator.getTwitterInstance().getEmailFromFB(
			"https://graph.facebook.com/v6.0/me?fields=id,first_name, last_name, email&access_token="
					+ accessToken + "&scope=email")
	}

	suspend fun getLinkedInUserData(accessToken: String?): Response<JsonObject> {
		// Uses the LinkedIn header set, not the session header, and UrlUtility puts the token into
		// the request URL.
		return getNonLoggedInServiceInstance(NonLoggedInDashboardApiService::class.java,
		                                     AppConstants.getLinkedInCommonRequestHeader()).getLinkedInUserData(
			UrlUtility.getLinkedInUserDataURl(accessToken))
	}

	suspend fun getLinkedInUserEmailAddress(accessToken: String?): Response<JsonObject> {
		return getNonLoggedInServiceInstance(NonLoggedInDashboardApiService::class.java,
		                                     AppConstants.getLinkedInCommonRequestHeader()).getLinkedInUserEmailAddress(
			UrlUtility.getLinkedInEmailIdURl(accessToken))
	}

	/**
	 * Token, secret and verifier are all empty strings because this call is made before any token
	 * exists.
	 */
	suspend fun getRequestToken(): Response<String> {
		return ServiceGenerator.getTwitterAPIInstance(
			"",
			"",
			"",
			false,
			false,
			FirstFuelApplication.getInstance().mplTwitterKey,
			FirstFuelApplication.getInstance().mplTwitterSecretKey,
			`$InternalALPlugin`.getStringNoDefaultValue(
				FirstFuelApplication.getInstance(),
				R.string.twitter_callback_url)).getRequestToken("")
	}

	/**
	 * Passes a path with no host, while shareViaTwitter passes a full URL.
	 */
	suspend fun invalidateTwitterAccessToken(
		oauthToken: String?,
		oauthTokenSecret: String?
	): Response<JsonObject> {
		return ServiceGenerator.getTwitterAPIInstance(
			oauthToken,
			oauthTokenSecret,
			"",
			true,
			false,
			FirstFuelApplication.getInstance().mplTwitterKey,
			FirstFuelApplication.getInstance().mplTwitterSecretKey,
			`$InternalALPlugin`.getStringNoDefaultValue(
				FirstFuelApplication.getInstance(),
				R.string.twitter_callback_url)).invalidateToken("1.1/oauth/invalidate_token")
	}

	suspend fun invokeSession(
		sessionId: String?,
		sessionToken: String?
	): Response<CommonResponse> {
		// Uses the same session header as fetchUserPreferenceDetails, and the session id goes into
		// the URL.
		return getNonLoggedInServiceInstance(NonLoggedInDashboardApiService::class.java,
		                                     AppConstants.getSessionHeader(sessionToken)).generateSessionTokenCall(
			UrlUtility.generateSessionTokenUrl(sessionId))
	}

	/**
	 * This is the only call with both flags true. The status is the share description, a space,
	 * then the store URL, and only the store URL passes through encodeURIComponent.
	 */
	suspend fun shareViaTwitter(
		oauthToken: String?,
		oauthTokenSecret: String?
	): Response<JsonObject> {
		return ServiceGenerator.getTwitterAPIInstance(
			oauthToken,
			oauthTokenSecret,
			"",
			true,
			true,
			FirstFuelApplication.getInstance().mplTwitterKey,
			FirstFuelApplication.getInstance().mplTwitterSecretKey,
			`$InternalALPlugin`.getStringNoDefaultValue(
				FirstFuelApplication.getInstance(),
				R.string.twitter_callback_url)).shareViaTwitter(
			"https://api.twitter.com/1.1/statuses/update.json?status=" + `$InternalALPlugin`.getStringNoDefaultValue(
				FirstFuelApplication.getInstance(),
				R.string.share_content_desc) + " " + OAuthAuthorizationHeaderBuilder.encodeURIComponent(
				`$InternalALPlugin`.getStringNoDefaultValue(FirstFuelApplication.getInstance(),
				                                         R.string.app_play_store_url)))
	}

	suspend fun socialLogin(request: SocialLoginRequest?): Response<CommonResponse> {
		// Sends the common headers with no session token, and passes the request and URL to
		// socialLoginCall.
		return getNonLoggedInServiceInstance(NonLoggedInDashboardApiService::class.java,
		                                     AppConstants.getCommonRequestHeaders()).socialLoginCall(
			request, UrlUtility.getSocialLoginUrl())
	}
}
