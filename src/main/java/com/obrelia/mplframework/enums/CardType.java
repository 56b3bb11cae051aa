/*
 * Three card types as plain constants with no attached data.
 */
package com.obrelia.mplframework.enums;

public enum CardType {
        AMEX,
        MASTERCARD,
        VISA
}
