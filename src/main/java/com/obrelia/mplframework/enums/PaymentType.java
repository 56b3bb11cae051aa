/*
 * Payment methods as constants; mixed-case entries are distinct from upper-case ones because enum
 * names are case-sensitive.
 */
package com.obrelia.mplframework.enums;

public enum PaymentType {
        AMEX,
        MASTERCARD,
        VISA,
        DISCOVER,
        GOOGLE_PAY,
        BANCONTACT,
        IDEAL,
        PAYPAL,
        NONE,
        GIROPAY,
        Visa,
        Mastercard
}
