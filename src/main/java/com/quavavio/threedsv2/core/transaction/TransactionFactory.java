/*
 * Picks and builds the transaction object for a requested protocol message version, and falls back
 * to a built-in default when none is given. The version is first checked against
 * MessageVersionTable. For exactly 2.1.0 it returns the 2.1.0 subclass, and for every other active
 * version it returns the base implementation.
 */
package com.quavavio.threedsv2.core.transaction;

import android.text.TextUtils;

import com.quavavio.threedsv2.common.Logger;
import com.quavavio.threedsv2.common.io.MessageHandlerFactory;
import com.quavavio.threedsv2.core.InvalidInputException;
import com.quavavio.threedsv2.core.Transaction;
import com.quavavio.threedsv2.core.UiCustomization;
import com.quavavio.threedsv2.core.internal.PaymentSystem;
import com.quavavio.threedsv2.core.internal.UIController;
import com.quavavio.threedsv2.core.protocols.MessageVersionTable;

public class TransactionFactory {
    private final static Logger logger = Logger.getLogger(TransactionFactory.class);

    public static Transaction createTransaction(MessageHandlerFactory messageHandlerFactory, UIController uiController, UiCustomization uiCustomization, PaymentSystem paymentSystem, String deviceDataStr, String sdkTransactionId, String messageVersion) {

        // A null or empty version is replaced by 2.2.0 before the support check, so callers may
        // leave it out.
        if (TextUtils.isEmpty(messageVersion) && !TextUtils.isEmpty("2.2.0")) {
            messageVersion = "2.2.0";
            logger.debug("createTransaction: (use default) " + messageVersion);
        }

        // Inactive versions are rejected before any transaction is built, and the default is
        // checked here too.
        if (!MessageVersionTable.isProtocolActive(messageVersion)) {
            throw new InvalidInputException("Message Version is not supported: " + messageVersion, null);
        } else {
            logger.debug("createTransaction: " + messageVersion);
        }

        // The match ignores case, so any casing of 2.1.0 gets the 2.1.0 challenge request format,
        // while for example 2.2.0 goes to TransactionImpl.
        if ("2.1.0".equalsIgnoreCase(messageVersion)) {
            return new TransactionImpl210(messageHandlerFactory, uiController, uiCustomization, paymentSystem, deviceDataStr, sdkTransactionId, messageVersion);
        } else {
            // default
            return new TransactionImpl(messageHandlerFactory, uiController, uiCustomization, paymentSystem, deviceDataStr, sdkTransactionId, messageVersion);
        }
    }

}
