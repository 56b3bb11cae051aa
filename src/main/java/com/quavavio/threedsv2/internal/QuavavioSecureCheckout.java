package com.quavavio.threedsv2.internal;

import android.content.Context;

import com.quavavio.threedsv2.MerchantTransaction;
import com.quavavio.threedsv2.common.Logger;
import com.quavavio.threedsv2.core.ConfigParameters;
import com.quavavio.threedsv2.core.InvalidInputException;
import com.quavavio.threedsv2.core.SDKNotInitializedException;
import com.quavavio.threedsv2.core.SDKRuntimeException;

/**
 * Variant that wraps transactions in LanguageSupportChecker and uses a SecureCheckoutServer that
 * is given only the context.
 */
public class QuavavioSecureCheckout extends BaseThreeDSSdk {
    private static final Logger logger = Logger.getLogger(QuavavioSecureCheckout.class);

    /**
     * Creates the transaction object managed by the SDK for performing a 3DS transaction
     *
     * @param directoryServerId EMV 3DS Directory Server ID.
     * @return MerchantTransaction object
     * @throws InvalidInputException    If the SDK could not perform a 3DS transaction due to invalid input given.
     * @throws SDKNotInitializedException    If the SDK object is not properly initialized.
     * @throws SDKRuntimeException      If the SDK could not perform a 3DS transaction due to a SDK runtime error.
     * @see MerchantTransaction
     */
    @Override
    public MerchantTransaction createTransaction(String directoryServerId) throws InvalidInputException, SDKNotInitializedException, SDKRuntimeException
    {
        // Delegates with a null message version, as in MPIMerchant.
        return createTransaction(directoryServerId,null);
    }

    /**
     * Creates the transaction object managed by the SDK for performing a 3DS transaction version
     *
     * @param directoryServerId EMV 3DS Directory Server ID.
     * @param messageVersion The version of EMV 3DS that the transaction is performed with.
     * @return MerchantTransaction object
     * @throws InvalidInputException    If the SDK could not perform a 3DS transaction due to invalid input given.
     * @throws SDKNotInitializedException    If the SDK object is not properly initialized.
     * @throws SDKRuntimeException      If the SDK could not perform a 3DS transaction due to a SDK runtime error.
     * @see MerchantTransaction
     */
    @Override
    public MerchantTransaction createTransaction(String directoryServerId, String messageVersion) throws InvalidInputException, SDKNotInitializedException, SDKRuntimeException
    {
        logger.info("-> createTransaction");

        // Both service and server must be set, because server.getMessageHandler() is called below.
        if(service == null ||server == null)
            throw new SDKNotInitializedException("SDK not initialized",null);

        BaseService.ThreeSDSCoreTransaction threeSDSCoreTransaction  = service.createTransaction(directoryServerId, messageVersion);
        // Same arguments as MPIMerchant, but the transaction is wrapped in LanguageSupportChecker
        // instead.
        return new LanguageSupportChecker(threeSDSCoreTransaction,server.getMessageHandler(),locale,uiCustomization);
    }

    public QuavavioSecureCheckout()
    {
        logger.info("QuavavioSecureCheckout created with version: 1.1.0");
    }

    @Override
    public ThreeDSServer getThreeDSServer(Context context, ConfigParameters configParameters) {
        // The config parameters are ignored, and only the context reaches the server.
        return new SecureCheckoutServer(context);
    }
}
