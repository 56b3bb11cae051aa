package com.quavavio.threedsv2.internal;

import android.content.Context;

import com.quavavio.threedsv2.MerchantTransaction;
import com.quavavio.threedsv2.common.Logger;
import com.quavavio.threedsv2.core.ConfigParameters;
import com.quavavio.threedsv2.core.InvalidInputException;
import com.quavavio.threedsv2.core.SDKNotInitializedException;
import com.quavavio.threedsv2.core.SDKRuntimeException;

/**
 * Builds transactions on a ThreeDSServerImpl created from the context and config parameters, and
 * wraps each one in a MerchantTransactionImpl.
 */
public class MPIMerchant
    extends BaseThreeDSSdk
{
    private static final Logger logger =Logger.getLogger(MPIMerchant.class);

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
        // A null message version is passed down, so the service side picks the version to use.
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

        // Only service is checked here. The server field is used on the next lines without a null
        // check, so a null server fails with a NullPointerException rather than
        // SDKNotInitializedException.
        if(service == null)
            throw new SDKNotInitializedException("SDK not initialized",null);

        BaseService.ThreeSDSCoreTransaction threeSDSCoreTransaction  = service.createTransaction(directoryServerId, messageVersion);
        // The returned transaction takes the current locale and UI customization as they are at
        // creation time.
        return new MerchantTransactionImpl(threeSDSCoreTransaction,server.getMessageHandler(),locale,uiCustomization);
    }

    public MPIMerchant()
    {
        logger.info("MPIMerchant created with version: 1.1.0");
    }

    /**
     * The server receives the config parameters, unlike the secure checkout variant.
     */
    @Override
    public ThreeDSServer getThreeDSServer(Context context,ConfigParameters configParameters)
    {
        return new ThreeDSServerImpl(context,configParameters);
    }


}
