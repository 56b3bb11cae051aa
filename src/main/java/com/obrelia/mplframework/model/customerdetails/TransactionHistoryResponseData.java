/*
 * Wraps a single ReceiptList, which stays null until setReceiptList is called.
 */
package com.obrelia.mplframework.model.customerdetails;

public class TransactionHistoryResponseData {

    private ReceiptList receiptList;

    public ReceiptList getReceiptList() {

        return receiptList;
    }

    public void setReceiptList(ReceiptList receiptList) {

        this.receiptList = receiptList;
    }

}
