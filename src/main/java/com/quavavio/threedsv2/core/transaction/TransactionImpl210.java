/*
 * Gives 2.1.0 transactions their own challenge request type and keeps every other behaviour of
 * TransactionImpl. TransactionFactory builds it only for message version 2.1.0, and the
 * constructor passes all arguments through unchanged.
 */
package com.quavavio.threedsv2.core.transaction;

import com.quavavio.threedsv2.common.io.MessageHandlerFactory;
import com.quavavio.threedsv2.core.UiCustomization;
import com.quavavio.threedsv2.core.internal.PaymentSystem;
import com.quavavio.threedsv2.core.internal.UIController;
import com.quavavio.threedsv2.core.io.ChallengeRequest;
import com.quavavio.threedsv2.core.io.protocol210.ChallengeRequest210;

import org.json.JSONException;

public class TransactionImpl210 extends TransactionImpl {
    TransactionImpl210(MessageHandlerFactory messageHandlerFactory, UIController uiController, UiCustomization uiCustomization, PaymentSystem paymentSystem, String deviceDataStr, String sdkTransactionId, String messageVersion) {
        super(messageHandlerFactory, uiController, uiCustomization, paymentSystem, deviceDataStr, sdkTransactionId, messageVersion);
    }

    /**
     * Builds the request from the inherited acsUrl, challengeParameters and
     * authenticationRequestParameters fields and passes this transaction along; a JSONException
     * from building it goes to the caller.
     */
    @Override
    public ChallengeRequest createChallengeRequest() throws JSONException {
        return new ChallengeRequest210(acsUrl, challengeParameters, authenticationRequestParameters, this);
    }
}
