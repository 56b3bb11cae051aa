/*
 * Reports a profile-completion step to the server and, once the server accepts it, records the
 * step locally. updateProfileTask reads the stored user id and auth token, builds the call, and
 * enqueues it only when a network is available; otherwise it shows an alert. A successful response
 * hands the original request to handleResponse, which sets preferences or application state
 * according to the profile key.
 */
package com.obrelia.mplframework.utils;

import android.content.Context;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.model.customerdetails.CommonResponse;
import com.obrelia.mplframework.model.profileCompletionModel.ProfileCompletionRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiUtility {

    private static void handleResponse(ProfileCompletionRequest completionRequest) {
        // Keys are matched exactly and case-sensitively, and any other key leaves local state
        // unchanged.
        if (completionRequest.getProfileKey().equals("addnectarcard") || completionRequest.getProfileKey().equals("adddeutschlandcard")) {
            PreferenceUtil.instance().saveBooleanParam("LOYALTY_ADDED", true);
        } else if (completionRequest.getProfileKey().equals("locationservices")) {
            FirstFuelApplication.getInstance().setLocationServicesUpdated(true);
            PreferenceUtil.instance().saveBooleanParam("IS_LOCATION_PERMISSION_SELECTED", true);
            Utility.updateProfilePreference("locationservices");
        }


    }
    public static void updateProfileTask(Context cxt, final ProfileCompletionRequest completionRequest) {
        String loggedInUserId = PreferenceUtil.instance().getStringParam(("USER_ID"));
        String header = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        // Compares with the text "null", not with a null reference, so the call is skipped only
        // when that literal string is stored.
        if (!"null".equals(loggedInUserId)) {
            Call<CommonResponse> callUpdateNectarcardNo = UrlUtility.getServiceInstance(cxt, AppConstants.getSessionHeader(header)).saveProfileStatus(UrlUtility.saveProfileCompletion(loggedInUserId), completionRequest);
            if (Utility.isNetworkAvailable(cxt)) {
                callUpdateNectarcardNo.enqueue(
                        new Callback<CommonResponse>() {

                            @Override
                            public void onResponse(Call<CommonResponse> call,
                                                   Response<CommonResponse> response) {
                                if (null != response) {
                                    // A non-successful HTTP status is ignored and shows no alert;
                                    // only transport failures reach onFailure below.
                                    if (response.isSuccessful()) {
                                        handleResponse(completionRequest);

                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<CommonResponse> call, Throwable throwable) {
                                Utility.showNetworkFailureAlertMessage(cxt);
                            }
                        });
            } else {
                Utility.showAlertMessage(cxt, $InternalALPlugin.getStringNoDefaultValue(cxt.getResources(), R.string.network_error_prompt2));
            }
        }


    }
    public String checkAndReturnXAmznTraceId(Response<CommonResponse> response){
        // Returns the value of the trace-id header, or an empty string when the response lacks
        // that header.
        return response.headers().get("x-amzn-trace-id") != null? response.headers().get("x-amzn-trace-id"): "";
    }
}
