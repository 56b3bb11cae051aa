package com.obrelia.mplframework.network.manager.user;

import com.obrelia.mplframework.model.customerdetails.CommonResponse;

import retrofit2.Response;

/**
 * This interface containing the methods of onCarWashDetailsFailure, onCarWashDetailsResponse and
 * onCarWashDetailsErrorResponse.
 */
public interface CarWashDetailsResponseListener {
    void onCarWashDetailsFailure(Throwable throwable);

    void onCarWashDetailsResponse(Response<CommonResponse> response);

    /**
     * Takes no argument, so the listener cannot tell a null response, an error status and an empty
     * body apart.
     */
    void onCarWashDetailsErrorResponse();
}
