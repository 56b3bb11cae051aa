package com.quavavio.threedsv2;

import android.app.Activity;
import android.app.ProgressDialog;

import com.quavavio.threedsv2.core.InvalidInputException;

import org.json.JSONObject;

/**
 * 3DS transaction to perform authentication on a specific card account for a specific transaction understand 3D secure
 * protocol.
 *
 */
public interface MerchantTransaction {

    /**
     * Start the checkout of this transaction.
     *
     * @param activity        Activity from the caller application.
     * @param authRequestData Data for the authentication Request.
     * @param resultreceiver  Receiver of the transaction result.
     * @param timeout         Timeout of the transaction.
     */
    public void checkout(Activity activity, JSONObject authRequestData, TransactionResultReceiver resultreceiver, int timeout) throws InvalidInputException;

    /**
     * Generate progress dialog.
     *
     * @param activity Activity from caller.
     * @return Progress dialog with custom message.
     * @throws InvalidInputException
     */
    public ProgressDialog getProgressView(Activity activity) throws InvalidInputException;

    /**
     * Close the transaction and clean up used resources.
     *
     */
    public void close();

}
