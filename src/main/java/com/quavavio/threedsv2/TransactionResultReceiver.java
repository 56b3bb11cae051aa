package com.quavavio.threedsv2;

import org.json.JSONObject;

/**
 * Interface to receive the result of a MPI/3DS transaction.
 *
 */
public interface TransactionResultReceiver {

    /**
     * Transaction is completed.
     *
     * @param response Result of the transaction.
     */
    public void completed(JSONObject response);

    /**
     * Transaction is not processed. Please check the error code and description for the details.
     *
     * @param errorCode        Error code of the transaction.
     * @param errorDescription Description of the error code.
     */
    public void error(int errorCode, String errorDescription);

    /**
     * Challenge step for the 3DS/MPI is canceled.
     *
     */
    public void cancelled();
}
