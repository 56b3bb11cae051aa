/*
 * Queues the deletion of one payment method for a consumer. The session header comes from the
 * token id, and the URL combines the consumer id with the payment method id.
 * DeleteCardResponseManager reports the outcome.
 */
package com.obrelia.mplframework.network.manager.card;

import android.content.Context;

import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.BaseResponse;
import com.obrelia.mplframework.utils.AppConstants;
import com.obrelia.mplframework.utils.UrlUtility;

import retrofit2.Call;

public class DeleteCardNetworkManager {

    /**
     * Delete Payment Card
     */
    public static void deleteCardDetails(Context context, String consumerId, String tokenId,
                                         DeleteCardResponseListener deleteCardResponseListener, String paymentMethodId) {
        // The parameter order differs from the URL helper's: paymentMethodId comes last in this
        // method but second in getCardDeleteUrl.
        Call<BaseResponse> deleteCardDetailsCall = UrlUtility.getServiceInstance(context, AppConstants.getSessionHeader(tokenId))
                .deletePaymentCardCall(UrlUtility.getCardDeleteUrl(consumerId, paymentMethodId));
        deleteCardDetailsCall.enqueue(new DeleteCardResponseManager(deleteCardResponseListener));
    }
}
