/*
 * Delivers a received one-time code, or signals that waiting for one timed out.
 */
package com.obrelia.mplframework.listeners;

public interface OTPReceiverListener {

    void onOTPReceived(String otp);

    void onOTPTimedOut();

}
