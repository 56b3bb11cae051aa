package com.obrelia.mplframework.model.customerdetails;

import com.google.gson.annotations.SerializedName;

/**
 * Gson maps each field to the JSON key of the same name. The fields are protected, so subclasses
 * can read them.
 */
public class ChallengeRequestParameters {

    @SerializedName(value = "serverTransactionId")
    protected String serverTransactionId;

    @SerializedName(value = "acsTransactionId")
    protected String acsTransactionId;

    @SerializedName(value = "acsReferenceNumber")
    protected String acsReferenceNumber;

    @SerializedName(value = "sdkTransactionId")
    protected String sdkTransactionId;



    /**
     * Constructor for Challenge Request Parameters.
     *
     * @param serverTransName    server transaction id
     * @param acsTransId         acs Trans Id
     * @param acsReferenceNumber acs Reference Number
     * @param sdkTransactionId   sdk transaction id
     */
    public ChallengeRequestParameters(
            String serverTransName,
            String acsTransId,
            String acsReferenceNumber,
            String sdkTransactionId) {
        // The constructor arguments go in this order: server, ACS transaction, ACS reference, SDK.
        // Swapping same-typed String arguments would compile without error.
        this.serverTransactionId = serverTransName;
        this.acsTransactionId = acsTransId;
        this.acsReferenceNumber = acsReferenceNumber;
        this.sdkTransactionId = sdkTransactionId;
    }
}
