/*
 * Starts asynchronous Retrofit calls that read or update the user's preference and consent data,
 * each sent with a session header built from the auth token. The three consent calls build
 * different PreferenceUpdateRequest bodies: current notification, analytics and location flags; a
 * terms acceptance flag; or a versioned acceptance list. They send these to the same URL that
 * updateUserPreference uses and report through PreferenceResponseManager. The other calls fetch
 * preference details or a preference token, or send a request built by the caller. Every method
 * returns before the response, which later reaches its listener.
 */
package com.obrelia.mplframework.network.manager.preference;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.sydalio.android.$InternalALPlugin;
import com.sydalio.android.Sydalio;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.enums.PreferenceType;
import com.obrelia.mplframework.model.customerdetails.PreferenceUpdateRequest;
import com.obrelia.mplframework.model.customerdetails.requests.Acceptances;
import com.obrelia.mplframework.model.customerdetails.requests.UserNameUpdateRequest;
import com.obrelia.mplframework.utils.AppConstants;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.UrlUtility;

import java.util.ArrayList;
import java.util.List;

public class PreferenceNetworkManager {


    public static void fetchUserPreferenceDetails(Context context, String id,
            String authToken,
            UserPreferenceDetailsResponseListener userPreferenceDetailsResponseListener) {
        // Results go through UserPreferenceDetailsResponseManager, which reports any 2xx as
        // success whether or not a body came back.
        UrlUtility.getServiceInstance(context, AppConstants.getSessionHeader(authToken))
                .fetchUserPreference(UrlUtility.getPreferenceDetails(id)).
                enqueue(new UserPreferenceDetailsResponseManager<>(userPreferenceDetailsResponseListener));
    }


    /**
     * Takes a snapshot of the consent state at the moment of the call. The notification flag comes
     * from the system, and the analytics and location flags come from stored booleans.
     */
    private static PreferenceUpdateRequest getPreferenceAnalyticsUpdateRequest(Context context, String sessionToken) {
        PreferenceUpdateRequest response = new PreferenceUpdateRequest();
        response.setSessionToken(sessionToken);
        // Reads whether the app may post notifications now, so turning them off in system settings
        // is reported as no communication consent.
        response.setCommunicationUse(NotificationManagerCompat.from(context).areNotificationsEnabled());
        response.setAnalyticsUse(PreferenceUtil.instance().getBooleanParam("ANALYTICS_PERFORMANCE"));
        response.setLocationPermission(PreferenceUtil.instance().getBooleanParam("IS_GEO_LOCATION_SET"));
        return response;
    }

    /**
     * Only the session token and an accepted flag set to true are filled here; no other field is
     * set.
     */
    private static PreferenceUpdateRequest getTermsConditionConsent(String sessionToken) {
        PreferenceUpdateRequest response = new PreferenceUpdateRequest();
        response.setSessionToken(sessionToken);
        response.setTncAcceptanceStatus(true);
        return response;
    }

    /**
     * The TNC version is resolved through Sydalio at the time of the call; if the key has no
     * translation, an empty version is sent.
     */
    private static PreferenceUpdateRequest getTncConsent(Context context, String sessionToken) {
        PreferenceUpdateRequest response = new PreferenceUpdateRequest();
        response.setSessionToken(sessionToken);
        List<Acceptances> acceptances = new ArrayList<>();
        Acceptances acceptance = new Acceptances();
        // String.valueOf on the enum constant gives its toString result, which is the constant's
        // name unless PreferenceType overrides it.
        acceptance.setAcceptanceType(String.valueOf(PreferenceType.TNC));
        // Looks up the string for the resource key first; that value is then used as the key for
        // the translated version text.
        String sydalioTnCVersion = $InternalALPlugin.getStringNoDefaultValue(context, R.string.tnc_version_key);
        acceptance.setAcceptanceVersion(Sydalio.getString(sydalioTnCVersion, ""));
        acceptances.add(acceptance);
        response.setAcceptances(acceptances);
        return response;
    }

    public static void invokePreferenceApi(Context context, String id, String authToken,
            String sessionToken, PreferenceAPIResponseListener
            apiResponseListener) {
        // Sent to the URL from getNameUpdateUrl, the same endpoint as the other two consent calls
        // and updateUserPreference; only the request body differs.
        UrlUtility.getServiceInstance(context, AppConstants.getSessionHeader(authToken))
                .updateUserConsentPreference(getPreferenceAnalyticsUpdateRequest(context, sessionToken),
                        UrlUtility.getNameUpdateUrl(id)).enqueue(new PreferenceResponseManager<>(apiResponseListener));
    }

    public static void invokeTermsConditionConsentApi(Context context, String id, String authToken,
            String sessionToken, PreferenceAPIResponseListener
            apiResponseListener) {
        UrlUtility.getServiceInstance(context, AppConstants.getSessionHeader(authToken))
                .updateUserConsentPreference(getTermsConditionConsent(sessionToken),
                        UrlUtility.getNameUpdateUrl(id)).enqueue(new PreferenceResponseManager<>(apiResponseListener));
    }

    public static void invokeTncLegalConsent(Context context, String id, String authToken,
            String sessionToken, PreferenceAPIResponseListener
            apiResponseListener) {
        UrlUtility.getServiceInstance(context, AppConstants.getSessionHeader(authToken))
                .updateUserConsentPreference(getTncConsent(context, sessionToken),
                        UrlUtility.getNameUpdateUrl(id))
                .enqueue(new PreferenceResponseManager<>(apiResponseListener));
    }

    public static void preferenceToken(Context context, String id,
            String authToken,
            PreferenceTokenResponseListener preferenceTokenResponseListener) {
        // Sends no body. PreferenceTokenResponseManager treats a 2xx without a body as an error.
        UrlUtility.getServiceInstance(context, AppConstants.getSessionHeader(authToken))
                .getPreferenceTokenCall(UrlUtility.getPreferenceTokenUrl(id))
                .enqueue(new PreferenceTokenResponseManager<>(preferenceTokenResponseListener));
    }


    public static void updateUserPreference(Context context, String id, String authToken,
            UserNameUpdateRequest request, UpdateUserPreferenceResponseListener
            userPreferenceResponseListener) {
        // Unlike the consent calls, the caller builds the body, and results go through
        // UpdateUserPreferenceResponseManager, which needs a body for success.
        UrlUtility.getServiceInstance(context, AppConstants.getSessionHeader(authToken))
                .updateUserPreferenceServiceCall(request, UrlUtility.getNameUpdateUrl(id))
                .enqueue(new UpdateUserPreferenceResponseManager<>(userPreferenceResponseListener));
    }

}
