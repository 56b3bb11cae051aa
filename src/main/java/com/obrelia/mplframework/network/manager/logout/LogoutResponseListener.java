package com.obrelia.mplframework.network.manager.logout;

import retrofit2.Response;

/**
 * Interface used to notify caller class on Logout success and failure.
 * <p>
 */
public interface LogoutResponseListener {

    /**
     * Notifies about Custom Logout success response .
     *
     * @param response api response
     */
    void onLogoutResponse(Response response);

    /**
     * Notifies about Custom Logout failure response.
     *
     * @param throwable failure response
     */
    void onLogoutFailure(Throwable throwable);

    /**
     * Notifies about Custom Logout error response.
     * @param errorResponse  response
     */
     void onLogoutErrorResponse(Response errorResponse);

}
