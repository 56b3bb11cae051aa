/*
 * Shared constants for the payment-method onboarding flow. They cover result keys, deep-link
 * return URLs, the status value sent by PATCH, and the country, acceptance and payment type values
 * used in requests.
 */
package com.obrelia.mplframework.giropay.data.api;

public final class MplGiroPayConstants {

    /**
     * Singleton handle; the private constructor blocks any other instance, and every member is
     * static, so the object holds no state.
     */
    public static final MplGiroPayConstants INSTANCE = new MplGiroPayConstants();

    public static final String FROM_GIRO_PAY_TIMEOUT_SCREEN = "from_timeout_screen";
    public static final String ERROR= "error";
    public static final String SUCCESS = "success";
    public static final String CANCEL = "cancel";
    public static final char SPACE = ' ';
    public static final int TWO = 2;
    public static final int THREE = 3;
    public static final int FIVE = 5;
    public static final int SIX = 6;
    public static final String SLASH = "/";
    /**
     * The three return URLs share one custom scheme and differ only in the host, one each for
     * success, error and cancel.
     */
    public static final String RETURN_URL_SUCCESS = "essogermany://opengiropaysuccess";
    public static final String RETURN_URL_ERROR = "essogermany://opengiropayerror";
    public static final String RETURN_URL_CANCEL = "essogermany://opengiropaycancel";
    /**
     * Status value written into the patch request.
     */
    public static final String PATCH_ACTIVE = "ACTIVE";
    public static final String PAYMENT_ADDED = "paymentmethod";

    public static final String CALL_REQUIRED = "call_required";

    public static final String SESSION_TIMED_OUT = "session_timed_out";

    public static final String COUNTRY_CODE = "DE";
    public static final String ACCEPTANCE_TYPE = "GIROPAYPRIVACYPOLICY";
    public static final String PAYMENT_TYPE = "GIROPAY";

    private MplGiroPayConstants() {
    }
}
