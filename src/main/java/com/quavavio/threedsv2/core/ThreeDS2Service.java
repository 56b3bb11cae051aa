package com.quavavio.threedsv2.core;

import android.content.Context;

import java.util.List;

/**
 * Entry point to the SDK. Use it to initialize the SDK and to create {@link Transaction} objects.
 *
 * @see Transaction
 */
public interface ThreeDS2Service {

	/**
	 * Initializes the SDK.
	 *
	 * @param context Application Context.
	 * @param configParameters configuration data.
	 * @param locale locale string, such as "en" or "en-US".
	 * @param uiCustomizationMap UI customization.
	 * @throws InvalidInputException if an argument is invalid
	 * @throws SDKAlreadyInitializedException if the SDK is already initialized
	 * @throws SDKRuntimeException internal error condition.
	 *
	 * @see UiCustomization
	 */
	public void initialize(
			Context context,
			ConfigParameters configParameters,
			String locale,
			UiCustomization uiCustomizationMap)
					throws InvalidInputException,
					SDKAlreadyInitializedException,
					SDKRuntimeException;

	/**
	 * Returns a new {@link Transaction} object.
	 *
	 * @param directoryServerID Identifies the DS for this 3-D Secure Transaction.
	 * @param messageVersion Identifies the 3-D Secure protocol version for this Transaction.
	 * @return A new {@link Transaction} object.
	 * @throws InvalidInputException if an argument is invalid
	 * @throws SDKNotInitializedException if the SDK is not initialized
	 * @throws SDKRuntimeException internal error condition
	 *
	 * @see Transaction
	 */
	public Transaction createTransaction(String directoryServerID, String messageVersion) throws InvalidInputException, SDKNotInitializedException, SDKRuntimeException;

	/**
	 * Returns the version of the SDK.
	 *
	 * @return the SDK version string.
	 * @throws SDKNotInitializedException if the SDK is not initialized
	 * @throws SDKRuntimeException internal error condition.
	 */
	public String getSDKVersion() throws SDKNotInitializedException, SDKRuntimeException;

	/**
	 * Returns a List of currently active Warning messages.
	 *
	 * @return List containing Warning objects.
	 * @throws SDKNotInitializedException if the SDK is not initialized
	 *
	 * @see Warning
	 */
	public List<Warning> getWarnings() throws SDKNotInitializedException;

	/**
	 * Disposes of SDK resources.
	 *
	 * @param context Android context.
	 * @throws SDKNotInitializedException if the SDK is not initialized
	 */
	public void cleanup(Context context) throws SDKNotInitializedException;

}
