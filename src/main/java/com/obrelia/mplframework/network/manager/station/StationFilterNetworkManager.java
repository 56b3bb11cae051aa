/*
 * Requests the fuel finder filter list asynchronously with session token headers and hands the
 * result to StationFilterResponseManager, which forwards it to the given listener; the method
 * returns before the request completes.
 */
package com.obrelia.mplframework.network.manager.station;

import android.content.Context;

import com.obrelia.mplframework.utils.AppConstants;
import com.obrelia.mplframework.utils.UrlUtility;

public class StationFilterNetworkManager {


    //REST API for the fuel finder filter list
    public static void stationFilter(Context context, String sessionToken,
                                     StationFilterResponseListener stationFilterResponse) {
        UrlUtility.getServiceInstance(context, AppConstants.getSessionHeader(sessionToken))
                .getFilterList(UrlUtility.getFuelFinderFilter())
                .enqueue(new StationFilterResponseManager(stationFilterResponse));
    }
}
