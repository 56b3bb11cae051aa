package com.obrelia.mplframework.model.fuel;

/**
 * Only wraps a ReceiptRequest, and is itself wrapped by PostStatusRequest.
 */
public class Wallet {

    private ReceiptRequest receiptRequest;

    public Wallet(ReceiptRequest receiptRequest) {
        this.receiptRequest = receiptRequest;
    }
}
