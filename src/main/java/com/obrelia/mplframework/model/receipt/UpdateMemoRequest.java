/*
 * Pairs a global transaction id with a note string. Both values are plain, unchecked Strings and
 * stay null until set.
 */
package com.obrelia.mplframework.model.receipt;

public class UpdateMemoRequest {

    private String globalTransactionId;

    private String note;

    public String getGlobalTransactionId() {
        return globalTransactionId;
    }

    public String getNote() {
        return note;
    }

    public void setGlobalTransactionId(String globalTransactionId) {
        this.globalTransactionId = globalTransactionId;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
