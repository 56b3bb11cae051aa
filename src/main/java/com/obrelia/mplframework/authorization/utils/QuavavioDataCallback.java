/*
 * Reports one of two outcomes: success with a status string, additional info, and the threedsv2
 * transaction and authentication-request parameters, or an error as a Throwable.
 */
package com.obrelia.mplframework.authorization.utils;

import com.obrelia.mplframework.authorization.model.AdditionalInfo;
import com.quavavio.threedsv2.core.AuthenticationRequestParameters;
import com.quavavio.threedsv2.core.Transaction;

import java.util.ArrayList;

public interface QuavavioDataCallback {
    void onSuccess(String transactionStatus, ArrayList<AdditionalInfo> additionalInfo, Transaction mAcsTransaction, AuthenticationRequestParameters mAuthenticationRequestParameters);
    void onError(Throwable t);
}
