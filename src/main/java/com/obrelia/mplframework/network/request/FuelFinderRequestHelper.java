/*
 * Requests nearby fuel stations from the service, optionally filtered by payment method, and
 * reports them to an IFuelFinderServiceListener sorted by distance from the caller's location.
 * Each list request cancels the one still in flight and replaces the stored location, so only the
 * newest request's results are meant to reach the listener. Failures are reported to the listener
 * and shown to the user as alerts, or through a QR-scan fallback on the location screen. Single
 * stations can also be read from the local details table or fetched from the service for the car
 * wash flow.
 */
package com.obrelia.mplframework.network.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mpl.analytics.AnalyticsTracker;
import com.obrelia.mpl.common.config.ConfigManager;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.activity.MplLocationIdentifyActivity;
import com.obrelia.mplframework.activity.MplQRCodeScanActivity;
import com.obrelia.mplframework.fuelfinder.listeners.IFuelFinderServiceListener;
import com.obrelia.mplframework.fuelfinder.model.ResponseData;
import com.obrelia.mplframework.fuelfinder.model.StationList;
import com.obrelia.mplframework.fuelfinder.model.Stations;
import com.obrelia.mplframework.model.customerdetails.CommonResponse;
import com.obrelia.mplframework.network.IServiceAPI;
import com.obrelia.mplframework.listeners.IStationDetailsListener;
import com.obrelia.mplframework.storagehelper.FirstFuelDatabaseHelper;
import com.obrelia.mplframework.storagehelper.StationDetailsDataHelper;
import com.obrelia.mplframework.utils.AppConstants;
import com.obrelia.mplframework.utils.CommonUtils;
import com.obrelia.mplframework.utils.DialogUtils;
import com.obrelia.mplframework.utils.GsonUtil;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.UrlUtility;
import com.obrelia.mplframework.utils.Utility;
import com.pridalia.sdk.android.mwiseevents.service.transaction.MWiseTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FuelFinderRequestHelper {

    private final static String TAG = "FuelFinderRequestHelper";
    /**
     * The list call last enqueued, kept so that the next list request can cancel it first.
     */
    private Call<Stations> getStationListCall;
    private boolean filterOnlyMobilePay;
    private boolean canInitDetailsCall = true;
    private final Context mContext;
    /**
     * Alert created by the error-body handling; the later failure paths dismiss it if it is still
     * showing.
     */
    private AlertDialog mDialog;
    /**
     * The list callbacks call this without a null check, so it must be set by the constructor or
     * by setListener before a response arrives.
     */
    private IFuelFinderServiceListener mListener;
    /**
     * Read only on the no-network path, where it decides whether that alert is shown.
     */
    private boolean canShowPopUps = true;
    /**
     * The latest fetched list, sorted by ascending distance.
     */
    private List<StationList> stationList;
    /**
     * Reference point for the distance calculation; each list request replaces it.
     */
    private Location myLocation;

    /**
     * Set only by the four-argument list request and read by getStationDetailsFromService, so both
     * stay 0.0 until that request has run.
     */
    private double lat=0.0;
    private double lng=0.0;
    /**
     * Null when the single-argument constructor is used, and getStation then always returns null.
     */
    private final FirstFuelDatabaseHelper databaseHelper;


    public FuelFinderRequestHelper(Context mContext, FirstFuelDatabaseHelper databaseHelper) {
        this.mContext = mContext;
        // A context that implements IFuelFinderServiceListener becomes the listener; the car wash
        // screen asks for single stations only (getStation, getStationDetailsFromService).
        if (mContext instanceof IFuelFinderServiceListener) {
            mListener = (IFuelFinderServiceListener) mContext;
        }
        this.databaseHelper = databaseHelper;
    }

    public FuelFinderRequestHelper(Context mContext) {
        this(mContext, null);
    }

    public void getStationListFromService(double latitude, double longitude, int radius, Location location) {
        myLocation=location;
        lat=latitude;
        lng=longitude;
        // The list is requested only while the "isSplashed" flag under "splashAndForceUpgrade" is
        // false, and a missing flag counts as false. Otherwise only the location fields are
        // updated. The call it makes has no filter and no activity indicator.
        if(!ConfigManager.getBoolean("splashAndForceUpgrade","isSplashed",false))
            getStationListFromService(latitude, longitude, location, radius, "", false);
    }

    /**
     * Reads the error body of a failed list response as a CommonResponse and decides how to report
     * it. Any exception, including one from a null response or a missing error body, is caught and
     * logged, so the method never throws.
     */
    private void handleStationListFailureResponse(Response<Stations> response) {
        try {
            CommonResponse error = GsonUtil.fromJson(response.errorBody().string(), CommonResponse.class);

            // A 403 is logged as a forbidden event with the request URL, whatever handling
            // follows.
            if (response.code() == 403) {
                Utility.logEventOnForbidden(mContext, error, response.raw().request().url().toString());
            }

            if (null != error) {
                // A non-empty status other than "400" goes to the shared error handler. A null,
                // empty or "400" status falls to the branch below, which acts only when the
                // message is non-empty and the context is MplLocationIdentifyActivity.
                if (!TextUtils.isEmpty(error.getStatusCode()) && !"400".equals(error.getStatusCode())) {
                    Utility.errorMessageHandler(mContext, error);
                } else {
                    if (!TextUtils.isEmpty(error.getMessage()) && mContext instanceof MplLocationIdentifyActivity) {
                        String errorMessage = error.getMessage();
                        // The first matching case chooses the outcome: known prefixes are replaced
                        // by localized texts, and a null status code or the server-down prompt
                        // text opens the downtime screen. Because that check comes before the
                        // "Endpoint request timed out" test, a null-status timeout message opens
                        // the downtime screen and keeps its raw text.
                        if (errorMessage.startsWith("failed to connect to") || errorMessage.startsWith("Failed to connect to")) {
                            errorMessage = $InternalALPlugin.getStringNoDefaultValue(mContext, R.string.network_error_prompt1);
                        } else if (errorMessage.startsWith("Gateway Timeout")) {
                            errorMessage = $InternalALPlugin.getStringNoDefaultValue(mContext, R.string.gateway_timeout_common_msg);
                        } else if (errorMessage.startsWith("Not Found")) {
                            errorMessage = $InternalALPlugin.getStringNoDefaultValue(mContext, R.string.fuel_finder_bad_request_msg);
                        } else if (error.getStatusCode() == null || $InternalALPlugin.getStringNoDefaultValue(mContext, R.string.network_error_prompt4).equalsIgnoreCase(error.getMessage())) {
                            FirstFuelApplication.getInstance().showServerDownTimeScreen(true, error.getMessage());
                        } else if (errorMessage.startsWith("Endpoint request timed out")) {
                            errorMessage = $InternalALPlugin.getStringNoDefaultValue(mContext, R.string.gateway_timeout_common_msg);
                        }

                        // Within this branch the status is null, empty or "400", so the alert
                        // appears only for a null or empty status. For example, status "" with
                        // message "Not Found" shows the bad-request text, and OK then opens the QR
                        // scanner flagged no_station_found and finishes this activity.
                        if (!"400".equals(error.getStatusCode())) {
                            mDialog = DialogUtils.showAlert((Activity)mContext, null, errorMessage,
                                    $InternalALPlugin.getStringNoDefaultValue(mContext, R.string.global_ok_btn_txt),
                                    (dialog, which) -> {
                                        Intent qrScanIntent = new Intent(mContext, MplQRCodeScanActivity.class);
                                        qrScanIntent.putExtra("no_station_found",true);
                                        mContext.startActivity(qrScanIntent);
                                        ((Activity) mContext).finish();
                                    }, null, null, R.style.alertDialogThemeCustom);
                        }

                    }
                }

            }
        } catch (Exception e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
    }

    /**
     * Cancels any earlier list call, builds the URL from the stored user id and the optional
     * filters, and enqueues the request; results reach mListener asynchronously.
     * showActivityIndicator only decides whether the saved-station analytics event is logged.
     */
    public void getStationListFromService(double latitude, double longitude, Location location, int radius, String paysForAcceptance, final boolean showActivityIndicator) {
        myLocation=location;
        cancelPreviousRequests();
        String pmcRefNumber = PreferenceUtil.instance().getStringParam("USER_ID");
        String authToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        IServiceAPI api = UrlUtility.getServiceInstance(mContext, AppConstants.getSessionHeader(authToken));
        String stationListUrl;
        String filterStr = "";
        // An empty filter string selects the plain list URL. paysForAcceptance must not be null,
        // since equals is called on it.
        if (paysForAcceptance.equals("")) {
            // A missing user id, or the stored text "null", skips the analytics event, but the id
            // is still passed into the URL.
            if (!TextUtils.isEmpty(pmcRefNumber) && !pmcRefNumber.equals("null") && showActivityIndicator) {
                AnalyticsTracker.get().viewSavedStation();
            }
            stationListUrl = UrlUtility.getFuelFinderStationListUrl(latitude, longitude, radius, pmcRefNumber);
        } else {
            // Comma-separated filters drop each "None" entry and join the rest again. For example,
            // "Card,None,App" gives "Card,App". A single entry is kept as given, even "None".
            String[] filters = paysForAcceptance.split(",");
            if (filters.length > 1) {
                for (int i = 0; i < filters.length; i++) {
                    if (!filters[i].equals("None")) {
                        if (i > 0) {
                            filterStr = filterStr.concat(",").concat(filters[i]);
                        } else {
                            filterStr = filters[i];
                        }
                    }
                }
            } else {
                filterStr = paysForAcceptance;
            }
            stationListUrl = UrlUtility.getFuelFinderStationFilterList(latitude, longitude, radius, pmcRefNumber, filterStr);
        }

        // Stored before it is enqueued so that a newer request can cancel it.
        getStationListCall = api.getStationList(stationListUrl);

        // With no network the call is built but never enqueued.
        if(Utility.isNetworkAvailable(mContext)) {
            getStationListCall.enqueue(new Callback<Stations>() {
                @Override
                public void onResponse(Call<Stations> call, @Nullable Response<Stations> loginResponse) {
                    try {
                        if (loginResponse != null && loginResponse.body() != null) {
                            Stations stations = loginResponse.body();
                            // The body's own status code, not the HTTP code, decides success. A
                            // null status code throws here and ends in the catch below, which
                            // reports a failure.
                            if (stations.getStatusCode().equals("200")) {
                                AppLog.printLog("StationList", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), stations.getResponseData());
                                AppLog.printLog("StationList", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), stations.getResponseData());
                                // An empty or missing station list reports null to both the list
                                // and the distance callback.
                                if (null != stations.getResponseData() && null != stations.getResponseData().getStationsList() && stations.getResponseData().getStationsList().size() > 0) {
                                    computeDistancesOfFetchedList(stations.getResponseData());
                                } else {
                                    mListener.onFuelFinderStationListReceived(null);
                                    mListener.onFuelFinderDistanceDataReceived(null);
                                }
                            } else {
                                //response failure code
                                CommonResponse error;
                                // Error details are parsed only for the analytics events, plus the
                                // mWise event when Utility.isProductTypeBene() is true. Parse
                                // errors are logged, and the listener is still told of the failure
                                // and the body's message is still shown.
                                try {
                                    error = GsonUtil.fromJson(loginResponse.errorBody().string(), CommonResponse.class);
                                    if(null != error && !TextUtils.isEmpty(error.getStatusCode()) && !TextUtils.isEmpty(error.getMessage())) {
                                        AnalyticsTracker.get().logUCOMErrorEvents(
                                                error.getuComstatusCode(),
                                                error.getStatusCode(),
                                                error.getMessage());
                                        if (Utility.isProductTypeBene()) {
                                            CommonUtils.uComErrorMwise(mContext,
                                                    MWiseTask.getUCOMErrorEventName(error.getuComstatusCode()),
                                                    error.getuComstatusCode(),
                                                    error.getStatusCode(),
                                                    error.getMessage());
                                        }
                                    }
                                } catch (IOException | RuntimeException e) {
                                    AppLog.printLog(TAG, AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
                                }
                                mListener.onFuelFinderRequestFailure();
                                Utility.showAlertMessage(mContext, stations.getMessage());
                            }
                        } else {
                            // With no body, as for an HTTP error or a null response, the listener
                            // first gets null lists and then the error body is examined.
                            mListener.onFuelFinderStationListReceived(null);
                            mListener.onFuelFinderDistanceDataReceived(null);
                            handleStationListFailureResponse(loginResponse);
                        }
                    } catch (Exception e) {
                        // Any exception while handling the response reports a failure and logs a
                        // generic message.
                        mListener.onFuelFinderRequestFailure();
                        AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), $InternalALPlugin.getStringNoDefaultValue(mContext, R.string.exception_msg));
                    }
                }

                @Override
                public void onFailure(Call<Stations> call, Throwable t) {
                    // A call canceled by cancelPreviousRequests also ends here. It still reports a
                    // failure to the listener, but the network alert is skipped.
                    if (null != mDialog && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }

                    mListener.onFuelFinderRequestFailure();

                    if (!call.isCanceled())
                        Utility.showNetworkFailureAlertMessage(mContext);
                }
            });
        } else {

            if (null != mDialog && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mListener.onFuelFinderRequestFailure();
            if(isCanShowPopUps()) {
                Utility.showAlertMessage(mContext, $InternalALPlugin.getStringNoDefaultValue(mContext, R.string.network_error_prompt2));
            }
        }
    }



    /**
     * Sets each station's distance from myLocation on the station objects themselves, then sorts
     * the list ascending and passes the same list to both callbacks. For example, stations at 3.2
     * and 0.8 are delivered as 0.8 then 3.2.
     */
    private void computeDistancesOfFetchedList(ResponseData responseData) {
        List<StationList> list = new ArrayList<>();
        for (StationList stations : responseData.getStationsList()) {
            double distance = Utility.calculateDistance(myLocation, stations);
            stations.setDistance(distance);
            list.add(stations);
        }

        this.stationList = list;

        Collections.sort(stationList, (object1, object2) -> Double.compare(object1.getDistance(), object2.getDistance()));
        mListener.onFuelFinderStationDetailsReceived(stationList);
        mListener.onFuelFinderDistanceDataReceived(stationList);
    }

    /**
     * A canceled call finishes through onFailure with isCanceled() true.
     */
    private void cancelPreviousRequests() {
        if (null != getStationListCall)
            getStationListCall.cancel();
    }

    public boolean isCanShowPopUps() {
        return canShowPopUps;
    }

    public void setCanInitDetailsCall(boolean canInitDetailsCall) {
        this.canInitDetailsCall = canInitDetailsCall;
    }

    public void setCanShowPopUps(boolean canShowPopUps) {
        this.canShowPopUps = canShowPopUps;
    }

    public void setFilterOnlyMobilePay(boolean filterOnlyMobilePay) {
        this.filterOnlyMobilePay = filterOnlyMobilePay;
    }

    public void setListener(IFuelFinderServiceListener listener) {
        mListener = listener;
    }

    /**
     * The station kept in the station details table, or null when it isn't there (or no
     * database was given).
     */
    public com.obrelia.mplframework.model.fuelfinder.Station getStation(String siteId) {
        // A new data helper is created for each lookup. Only site id, name, mobile pay and
        // location are copied into the returned model.
        com.obrelia.mplframework.fuelfinder.model.Station kept = databaseHelper == null ? null
                : new StationDetailsDataHelper(databaseHelper).getStation(siteId);
        if (kept == null) {
            return null;
        }
        com.obrelia.mplframework.model.fuelfinder.Station station = new com.obrelia.mplframework.model.fuelfinder.Station();
        station.setSiteId(kept.getSiteId());
        station.setSiteName(kept.getSiteName());
        station.setHasMobilePay(kept.getHasMobilePay());
        station.setLocation(kept.getLocation());
        return station;
    }

    /**
     * Fetches one station's details; the context, when it is an IStationDetailsListener, gets the
     * station (site id, name, mobile pay, location) in a StationDetails.
     */
    public void getStationDetailsFromService(String siteId) {
        // Uses the common request headers rather than the auth-token session header used for the
        // list. The URL carries lat and lng from the last four-argument list request.
        IServiceAPI api = UrlUtility.getServiceInstance(mContext, AppConstants.getCommonRequestHeaders());
        api.getFuelStationDetails(UrlUtility.getFuelFinderStationDetailsUrl(siteId, lat, lng))
                .enqueue(new Callback<com.obrelia.mplframework.model.fuelfinder.Stations>() {
                    @Override
                    public void onResponse(Call<com.obrelia.mplframework.model.fuelfinder.Stations> call,
                                           Response<com.obrelia.mplframework.model.fuelfinder.Stations> response) {
                        // The listener always gets a details object. When the body or its station
                        // details are missing, as for an HTTP error where body is null, it holds
                        // no station and no status code.
                        com.obrelia.mplframework.model.fuelfinder.StationDetails details = new com.obrelia.mplframework.model.fuelfinder.StationDetails();
                        com.obrelia.mplframework.model.fuelfinder.Stations body = response.body();
                        if (body != null && body.getResponseData() != null && body.getResponseData().getStationDetails() != null) {
                            com.obrelia.mplframework.model.fuelstationdetails.StationDetails found = body.getResponseData().getStationDetails();
                            com.obrelia.mplframework.model.fuelfinder.Station station = new com.obrelia.mplframework.model.fuelfinder.Station();
                            station.setSiteId(found.getSiteId());
                            station.setSiteName(found.getSiteName());
                            station.setHasMobilePay(found.isHasMobilePay());
                            station.setLocation(new com.obrelia.mplframework.fuelfinder.model.Location(found.getLatitude(), found.getLongitude()));
                            details.getResponseData().add(station);
                            details.setStatusCode(body.getStatusCode());
                        }
                        if (mContext instanceof IStationDetailsListener) {
                            ((IStationDetailsListener) mContext).onStationDetailsReceivedFromCarWashFlow(details);
                        }
                    }

                    @Override
                    public void onFailure(Call<com.obrelia.mplframework.model.fuelfinder.Stations> call, Throwable t) {
                        // On failure the progress dialog is hidden and a network alert is shown;
                        // the IStationDetailsListener is not called.
                        Utility.hideProgressDialog();
                        Utility.showNetworkFailureAlertMessage(mContext);
                    }
                });
    }
}
