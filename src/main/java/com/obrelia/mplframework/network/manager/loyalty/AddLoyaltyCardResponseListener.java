package com.obrelia.mplframework.network.manager.loyalty;

import com.obrelia.mplframework.model.customerdetails.CommonResponse;

import retrofit2.Response;

/**
 * This interface class provides apis to access response of adding loyalty card to MPL.
 * <p>
 */
public interface AddLoyaltyCardResponseListener {

    /**
     * This method will called loyalty request is successfully executed.
     *
     * @param addLoyaltyCardResponse Retrofit response of adding existing loyalty card.
     */
    void onAddLoyaltyResponse(Response<CommonResponse> addLoyaltyCardResponse);

    /**
     * This method will called loyalty request failed to execute.
     */
    void onAddLoyaltyFailure(Throwable throwable);

    /**
     * This method will called loyalty request failed to execute. And will return any api failure response for
     * adding existing loyalty card.
     *
     * @param addLoyaltyCardResponse Retrofit response of adding existing loyalty card.
     */
    void onAddLoyaltyErrorResponse(Response<CommonResponse> addLoyaltyCardResponse);

}
