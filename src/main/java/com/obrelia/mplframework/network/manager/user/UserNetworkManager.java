/*
 * Static entry points for the user-session calls. Each builds a service with the session header
 * for the given auth token, picks a URL, and enqueues the call with a response manager that
 * forwards the outcome to the caller's listener. Both methods use the same
 * validateSessionServiceCall endpoint method, so only the URL they pass tells the two requests
 * apart.
 */
package com.obrelia.mplframework.network.manager.user;

import android.content.Context;

import com.obrelia.mplframework.model.customerdetails.CommonResponse;
import com.obrelia.mplframework.network.IServiceAPI;
import com.obrelia.mplframework.utils.AppConstants;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.UrlUtility;
import com.obrelia.mplframework.utils.Utility;

import retrofit2.Call;

public class UserNetworkManager {
    public static void validateUser(final Context context,
                                    final String userId,
                                    final String authToken,
                                    final ValidateUserResponseListener listener,
                                    final boolean isForceValidation) {
        IServiceAPI api = UrlUtility.getServiceInstance(context, AppConstants.getSessionHeader(authToken));
        String validateSessionUrl = null;
        boolean isTipsScreenShown = PreferenceUtil.instance().getBooleanParam(
                "IS_TIPS_SCREEN_SHOWN");
        boolean isWelcomeMessage = PreferenceUtil.instance().getBooleanParam(
                "IS_WELCOME_MESSAGE");

        // Forced validation sends the welcome, tips and what's-new flags, while normal validation
        // sends only the welcome flag. In the forced case the stored "whats_new" flag is sent only
        // when Utility.getNectarStatus() and Utility.isProductTypeUk() are both false; if either
        // is true, true is sent in its place.
        if (isForceValidation){
            if(!Utility.getNectarStatus() && !Utility.isProductTypeUk() ){
                validateSessionUrl = UrlUtility.getValidateUserUrl(userId,
                        PreferenceUtil.instance().getBooleanParam("IS_WELCOME_MESSAGE"),
                        isTipsScreenShown, PreferenceUtil.instance().getBooleanParam("whats_new"));
            }else{
                validateSessionUrl = UrlUtility.getValidateUserUrl(userId,
                        PreferenceUtil.instance().getBooleanParam("IS_WELCOME_MESSAGE"),
                        isTipsScreenShown, true);
            }
        } else {
            validateSessionUrl = UrlUtility.getValidateUserUrl(userId, isWelcomeMessage);
        }

        Call<CommonResponse> call = api.validateSessionServiceCall(validateSessionUrl);
        // enqueue is asynchronous, so this method returns before any result. The outcome reaches
        // the listener later through ValidateUserResponseManager.
        call.enqueue(new ValidateUserResponseManager(listener));
    }

    public static void updateUserAcceptedPolicyStatus(final Context context,
                                    final String userId,
                                    final String authToken,
                                    final UpdateAcceptedPolicyStatusResponseListener listener) {
        IServiceAPI api = UrlUtility.getServiceInstance(context, AppConstants.getSessionHeader(authToken));
        // Builds the update-alert-shown URL with true, which is then sent through the same call
        // method that validateUser uses.
        String validateSessionUrl = UrlUtility.getUpdateAlertShownUrl(userId, true);
        Call<CommonResponse> call = api.validateSessionServiceCall(validateSessionUrl);
        call.enqueue(new UpdateAcceptedPolicyStatusResponseManager(listener));
    }


}
