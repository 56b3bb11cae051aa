/*
 * Holds a first name and a list of ReceiptDetails. It has setters only, and it keeps the list by
 * reference.
 */
package com.obrelia.mplframework.model.receipt;

import java.util.List;

public class SendReceiptsRequest {

    private String firstName;

    private List<ReceiptDetails> receiptDetails;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setReceiptDetails(List<ReceiptDetails> receiptDetails) {
        this.receiptDetails = receiptDetails;
    }
}
