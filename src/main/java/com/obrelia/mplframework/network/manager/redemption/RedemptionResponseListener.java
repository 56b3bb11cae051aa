/*
 * Receives the three outcomes that RedemptionCommonResponseManager reports for a redemption
 * request.
 */
package com.obrelia.mplframework.network.manager.redemption;

import retrofit2.Response;

public interface RedemptionResponseListener {
    void onRedemptionSuccess(Response response);

    void onRedemptionError(Response response);

    void onRedemptionFailure(Throwable t);
}
