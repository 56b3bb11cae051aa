package com.quavavio.threedsv2;

import android.content.Context;

import com.quavavio.threedsv2.core.ConfigParameters;
import com.quavavio.threedsv2.core.InvalidInputException;
import com.quavavio.threedsv2.core.SDKAlreadyInitializedException;
import com.quavavio.threedsv2.core.SDKNotInitializedException;
import com.quavavio.threedsv2.core.SDKRuntimeException;
import com.quavavio.threedsv2.core.UiCustomization;
import com.quavavio.threedsv2.core.Warning;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Main contact point for merchant app to interface with SDK.
 *
 */
public interface Merchant {

    /**
     * Dispose cached session data of transactions
     *
     * @param context Context of the caller.
     * @throws SDKNotInitializedException
     */
    public void cleanup(Context context) throws SDKNotInitializedException;

    /**
     * Get warning(s) collected from last run.
     *
     * @return collected warnings.
     */
    public List<Warning> getWarnings();

    /**
     * Get available payment systems.
     *
     * @return available payment systems.
     */
    public Map<String, String> getAvailablePaymentSystems();

    /**
     * Get version of the SDK.
     *
     * @return SDK version string.
     * @throws SDKNotInitializedException SDK must be initialized first.
     */
    public String getSDKVersion() throws SDKNotInitializedException, SDKRuntimeException;

    /**
     * Initialize the threeDSSDK.
     *
     * @param applicationContext Context of the application.
     * @param configParameters   Field key values from configuration.
     * @param locale             Locale from application.
     * @param uiCustomization    UI customization object provided from application.
     * @throws InvalidInputException
     * @throws SDKAlreadyInitializedException
     */
    public void initialize(Context applicationContext, ConfigParameters configParameters, Locale locale,
                           UiCustomization uiCustomization)
            throws InvalidInputException, SDKAlreadyInitializedException, SDKRuntimeException;

    /**
     * Create a transaction instance to start a MPI/3DS transaction.
     *
     * @param directoryServerID The destination's Directory Server ID.
     * @return Transaction instance.
     * @throws InvalidInputException
     * @throws SDKNotInitializedException
     */
    public MerchantTransaction createTransaction(String directoryServerID)
            throws InvalidInputException, SDKNotInitializedException, SDKRuntimeException;

    /**
     * Create a transaction instance to start a MPI/3DS transaction.
     *
     * @param directoryServerID The destination's Directory Server ID.
     * @param messageVersion    The message version of 3DSecure protocol.
     * @return Transaction instance.
     * @throws InvalidInputException
     * @throws SDKNotInitializedException
     */
    public MerchantTransaction createTransaction(String directoryServerID, String messageVersion)
            throws InvalidInputException, SDKNotInitializedException, SDKRuntimeException;
}
