package com.quavavio.threedsv2.core.internal.license;

/**
 * What the SDK's licence allows: its features, its payment systems, and how strictly a risky
 * environment is refused.
 */
public interface QuavavioLicense {

    /**
     * Each check takes a name and answers whether the licence covers it.
     */
    boolean isValidFeature(String feature);

    boolean isValidPaymentSystem(String paymentSystem);

    int getStrictMode();
}
