package com.quavavio.threedsv2.core;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * A transaction created by {@link ThreeDS2Service#createTransaction(String, String)}.
 *
 * @see AuthenticationRequestParameters
 */
public interface Transaction {

    /**
     * Closes a transaction.
     */
    void close();

    /**
     * Performs the challenge for this transaction.
     *
     * @param activity                  Current App Activity
     * @param challengeParameters       challengeParameters are taken from the 3DS Server
     * @param challengeStatusReceiver   receives the status events of the challenge
     * @param timeOutInteger            timeout of the challenge
     *
     * @throws InvalidInputException when an input to the doChallenge method is invalid
     * @throws SDKRuntimeException   when the challenge cannot be performed
     */
   void doChallenge(Activity activity, ChallengeParameters challengeParameters,
                           ChallengeStatusReceiver challengeStatusReceiver, int timeOutInteger)
            throws InvalidInputException, SDKRuntimeException;



    /**
     * Get a class that implements AuthenticationRequestParameters. The returned object includes parameters that are sent in an AReq.
     *
     * @return AuthenticationRequestParameters
     * @throws SDKRuntimeException when the parameters cannot be provided
     */
    AuthenticationRequestParameters getAuthenticationRequestParameters() throws SDKRuntimeException;

    /**
     * Provide a progress view for the transaction.
     *
     * @param activity An Activity is required to show a progressbar interface for the transaction
     * @return progressbar
     * @throws InvalidInputException when the input is invalid
     * @throws SDKRuntimeException   if no progress view can be shown.
     */
    ProgressDialog getProgressView(Activity activity) throws InvalidInputException, SDKRuntimeException;

}
