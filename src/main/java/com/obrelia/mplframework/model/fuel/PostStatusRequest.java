/*
 * Wraps one Wallet that is set once by the constructor and has no getter.
 */
package com.obrelia.mplframework.model.fuel;

public class PostStatusRequest {

    private Wallet wallet;
    public PostStatusRequest(Wallet wallet) {
        this.wallet = wallet;
    }

}
