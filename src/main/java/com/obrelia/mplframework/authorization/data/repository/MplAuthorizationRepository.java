/*
 * Facade over a single MplAuthorizationHelper. Every method passes its arguments in the same order
 * to the matching helper method and returns its result unchanged. The Object return plus trailing
 * Continuation is the Kotlin suspend-function shape, matching MplAuthorizationApiService. Unlike
 * the service, these methods take raw request strings, header values, ids and a Context; turning
 * them into the service's URL and body arguments is left to the helper.
 */
package com.obrelia.mplframework.authorization.data.repository;

import android.content.Context;

import com.obrelia.mplframework.authorization.model.AdditionalInfo;
import com.obrelia.mplframework.authorization.model.PaymentAuthorisationResponse;
import com.obrelia.mplframework.authorization.model.ThreeDSecureInfo;
import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.BaseResponse;
import com.obrelia.mplframework.model.customerdetails.accounts.AccountDetails;
import com.obrelia.mplframework.features.pinauth.model.GiroPayCommonResponse;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

public final class MplAuthorizationRepository {

    /**
     * Created eagerly, one per repository instance.
     */
    private final MplAuthorizationHelper apiHelper = new MplAuthorizationHelper();

    public final Object getConsumerDetails(String url, String headerKeyValue, Continuation<? super Response<AccountDetails>> $continuation) {
        return apiHelper.getConsumerDetails(url,headerKeyValue,$continuation);
    }

    /**
     * No URL parameter here, unlike getConsumerDetails; only context, request string, bank,
     * category, additional info and payment method are passed on.
     */
    public final Object paymentAuthorisation(Context context, String transactionRequestData, String bankId, String paymentCategory, ArrayList<AdditionalInfo> additionalInfo, String paymentMethod, Continuation<? super Response<PaymentAuthorisationResponse>> $continuation) {
        return apiHelper.paymentAuthorisation(context, transactionRequestData,bankId,paymentCategory,additionalInfo,paymentMethod,$continuation);
    }

    public final Object guestUserPaymentAuthorisation(Context context,String paymentRequestData,ArrayList<AdditionalInfo> additionalInfo,String paymentMode, Continuation<? super Response<PaymentAuthorisationResponse>> $continuation) {
        return apiHelper.guestUserPaymentAuthorisation(context,paymentRequestData,additionalInfo,paymentMode,$continuation);
    }

    public final Object addProvisionApi(Context context, String provisioningRequestData, String headerKeyValue, Continuation<? super Response<GiroPayCommonResponse>> $continuation) {
        return apiHelper.addProvisionApi(context, provisioningRequestData,headerKeyValue, $continuation);
    }

    /**
     * The payment id travels separately from the URL and header value.
     */
    public final Object deletePaymentCardCall(String url, String headerKeyValue, String paymentId, Continuation<? super Response<BaseResponse>> continuation) {
        return apiHelper.deletePaymentCardCall(url,headerKeyValue, paymentId, continuation);

    }

    /**
     * Delegates to the helper's paymentStatusUpdate; the method names differ but the arguments are
     * identical.
     */
    public final Object paymentStatusUpdateCall(String url, String headerKeyValue, ThreeDSecureInfo threeDSecureInfo, String txId, Continuation<? super Response<PaymentAuthorisationResponse>> continuation) {
        return apiHelper.paymentStatusUpdate(url,headerKeyValue,threeDSecureInfo, txId, continuation);
    }

}
