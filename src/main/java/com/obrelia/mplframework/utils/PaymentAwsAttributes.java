/*
 * Plain mutable holder for one payment time string and two flags marking QR code and fingerprint
 * fuel modes. Each getter returns what its setter last stored, with no checks, and until set the
 * time is null and both flags are false.
 */
package com.obrelia.mplframework.utils;

/**
 *
 *  class used to store values used
 *  in several fuel methods and sending to AWS
 *
 *
 */
public class PaymentAwsAttributes {

    private String paymentTime;
    private boolean isQrCodeModeFuel;
    private boolean isFingerPrintModeFuel;

    public String getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public boolean isQrCodeModeFuel() {
        return isQrCodeModeFuel;
    }

    public void setQrCodeModeFuel(boolean qrCodeModeFuel) {
        isQrCodeModeFuel = qrCodeModeFuel;
    }

    public boolean isFingerPrintModeFuel() {
        return isFingerPrintModeFuel;
    }

    public void setFingerPrintModeFuel(boolean fingerPrintModeFuel) {
        isFingerPrintModeFuel = fingerPrintModeFuel;
    }

}
