/*
 * Checks the stored login session with the backend and, when it succeeds, records the server's
 * reply in the application singleton. It reads the user id, auth token and welcome flag from
 * preferences, builds a client with session headers, and queues the validation call only when a
 * user is stored and the network is up. Both callbacks hide the progress dialog; an error reply is
 * passed to the shared forbidden-response handler.
 */
package com.obrelia.mplframework.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obrelia.framework.network.ServiceGenerator;
import com.obrelia.mpl.common.config.ConfigManager;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.model.customerdetails.CommonResponse;
import com.obrelia.mplframework.network.IServiceAPI;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValidateUser {

    public static void validateUser(Context context) {
        String userId = PreferenceUtil.instance().getStringParam("USER_ID");
        String userAuthToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        boolean isWelcomeMessage = PreferenceUtil.instance().getBooleanParam("IS_WELCOME_MESSAGE");
        // Treats both an empty id and the string "null" as no stored user, and then does nothing.
        if ((!userId.equals("")) && (!userId.equals("null"))) {
            IServiceAPI service = ServiceGenerator.createService(IServiceAPI.class, ConfigManager.get("network", "appBaseUrl"), ConfigManager.getInteger("network", "timeout"), AppConstants.getSessionHeader(userAuthToken));
            String URL = UrlUtility.getValidateUserUrl(userId, isWelcomeMessage);
            Call<CommonResponse> call = service.validateSessionServiceCall(URL);
            // Offline, the call is built but never queued, and no callback runs.
            if (Utility.isNetworkAvailable(context)) {
                call.enqueue(new Callback<CommonResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<CommonResponse> call, @Nullable Response<CommonResponse> response) {
                        Utility.hideProgressDialog();
                        // A body means the session is valid: store the reply, mark the session
                        // unexpired, and clear the dashboard-refresh and first-call flags.
                        if (response != null && response.body() != null) {
                            FirstFuelApplication.getInstance().setDashboardRefresh(false);
                            CommonResponse commonResponse = (CommonResponse) response.body();
                            FirstFuelApplication.getInstance().setSessionValidationResponse(commonResponse);
                            FirstFuelApplication.getInstance().setSessionExpired(false);
                            FirstFuelApplication.getInstance().setDashBoardCalledFirstTime(false);
                            //Null condition is checked before handling false response
                        } else if (response != null && response.errorBody() != null) {
                            Utility.handleForbiddenResponse(context, response);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<CommonResponse> call, @NonNull Throwable t) {
                        // On a network failure only the dialog is hidden; the session state stays
                        // as it was.
                        Utility.hideProgressDialog();
                    }
                });
            }
        }
    }
}
