package com.quavavio.threedsv2;

import android.content.Context;

import com.quavavio.threedsv2.internal.MPIMerchant;

/**
 * SDK entry point for MPI/3DS transactions.
 *
 */
public class QuavavioSDK {

    /**
     * Created lazily on the first getMerchant call and cached, so every later call returns the
     * same instance.
     */
    private Merchant merchant = null;

    /**
     * Create SDK instance.
     *
     * @param context Context of the caller.
     */
    public QuavavioSDK(Context context) {
    }

    /**
     * Get the merchant instance to perform 3DS/MPI transaction(s).
     *
     * @return Instance of Merchant
     */
    public Merchant getMerchant() {
        // The check and the assignment are not synchronized, so two threads making the first call
        // together could each create a separate instance.
        if (merchant == null) {
            merchant = new MPIMerchant();
        }
        return merchant;
    }

}
