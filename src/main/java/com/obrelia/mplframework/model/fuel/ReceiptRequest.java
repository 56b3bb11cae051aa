/*
 * Bundles a wash code, a list of receipt lines and a global transaction id, all set once by the
 * constructor and exposed by no getter.
 */
package com.obrelia.mplframework.model.fuel;

import java.util.List;

public class ReceiptRequest {

    private String globalTransactionId;

    private WashCode washCode;

    private List<ReceiptLine> receiptLine;

    /**
     * Stores the caller's list itself, so later changes to that list show here.
     */
    public ReceiptRequest(WashCode washCode, List<ReceiptLine> receiptLine, String globalTransactionId) {
        this.globalTransactionId = globalTransactionId;
        this.washCode = washCode;
        this.receiptLine = receiptLine;
    }

}
