package com.obrelia.mplframework.network.manager.loyalty;

import com.obrelia.mplframework.model.customerdetails.CommonResponse;

import retrofit2.Response;

/**
 * This interface class provides apis to access response of loyalty card session token.
 * <p>
 */
public interface LoyaltyCardSessionResponseListener {

    /**
     * This method will called loyalty request is successfully executed.
     *
     * @param loyaltyCardSessionTokenResponse Retrofit response of loyalty card session token.
     */
    void onLoyaltyCardSessionResponse(Response<CommonResponse> loyaltyCardSessionTokenResponse);

    /**
     * This method will called loyalty request failed to execute.
     */
    void onLoyaltyCardSessionFailure(Throwable throwable);

    /**
     * This method will called loyalty request failed to execute. And will return any api failure response for
     * loyalty card session token.
     *
     * @param loyaltyCardSessionTokenResponse Retrofit response of loyalty card session token.
     */
    void onLoyaltyCardSessionErrorResponse(Response<CommonResponse> loyaltyCardSessionTokenResponse);

}
