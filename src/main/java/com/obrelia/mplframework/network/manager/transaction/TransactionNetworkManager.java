/*
 * Starts transaction requests asynchronously. Each method builds a service from UrlUtility with
 * headers derived from the session token, creates the call, and enqueues it with a response
 * manager that forwards the outcome to the supplied listener; the method returns before the
 * request completes.
 */
package com.obrelia.mplframework.network.manager.transaction;

import android.content.Context;

import com.obrelia.mplframework.model.receipt.SendReceiptsRequest;
import com.obrelia.mplframework.model.receipt.UpdateMemoRequest;
import com.obrelia.mplframework.utils.AppConstants;
import com.obrelia.mplframework.utils.UrlUtility;

public class TransactionNetworkManager {

    public static void sendReceiptsMail(Context context, String transactionId, String sessionToken,
                                        SendReceiptsRequest sendReceiptsRequest, SendReceiptsResponseListener listener) {
        // The transaction id only shapes the URL from getMultipleReceiptEmailUrl; the request
        // object is handed to the service call separately.
        UrlUtility.getServiceInstance(context, AppConstants.getSessionHeader(sessionToken))
                .sendReceiptsMailCall(sendReceiptsRequest, UrlUtility.getMultipleReceiptEmailUrl(transactionId))
                .enqueue(new SendReceiptsResponseManager(listener));
    }

    public static void addNoteDetails(Context context, String transactionId, String sessionToken,
                                      UpdateMemoRequest updateMemoRequest, AddNoteResponseListener listener) {

        UrlUtility.getServiceInstance(context, AppConstants.getSessionHeader(sessionToken))
                .updateMemoInfoServiceCall(updateMemoRequest, UrlUtility.updateMemoUrl(transactionId))
                .enqueue(new AddNoteResponseManager(listener));


    }

    public static void pollingTransactionStatus(Context context, String sessionToken, String pollingURL,
                                                PollingTransactionStatusResponseListener listener) {
        // pollingURL goes to the service as given rather than being built by UrlUtility, so the
        // caller supplies the status endpoint itself.
        UrlUtility.getServiceInstance(context, AppConstants.getSessionHeader(sessionToken))
                .getTransactionStatusPolling(pollingURL)
                .enqueue(new PollingTransactionStatusResponseManager(listener));
    }
}
