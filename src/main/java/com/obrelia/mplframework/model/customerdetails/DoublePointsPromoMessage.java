/*
 * Holds a promotion title and message. Only getters are declared, and each returns null when
 * unset.
 */
package com.obrelia.mplframework.model.customerdetails;

public class DoublePointsPromoMessage {
    private String message;
    private String title;

    public String getMessage() {
        return this.message;
    }

    public String getTitle() {
        return this.title;
    }
}
