/*
 * Describes one receipt by its global transaction id, receipt number, date and a note.
 * SendReceiptsRequest holds a list of these. All four fields are Strings that start null and are
 * stored without checks.
 */
package com.obrelia.mplframework.model.receipt;

public class ReceiptDetails {

    private String note;

    private String globalTransactionId;

    /**
     * The date is kept as text in whatever format the caller supplies.
     */
    private String receiptDate;

    private String receiptNo;

    /**
     * Leaves all four fields null until their setters are called.
     */
    public ReceiptDetails() {
        // Default Constructor
    }

    public String getGlobalTransactionId() {
        return globalTransactionId;
    }

    public String getNote() {
        return note;
    }

    public String getReceiptDate() {
        return receiptDate;
    }

    public String getReceiptNo() {
        return receiptNo;
    }

    public void setGlobalTransactionId(String globalTransactionId) {
        this.globalTransactionId = globalTransactionId;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setReceiptDate(String receiptDate) {
        this.receiptDate = receiptDate;
    }

    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }
}
