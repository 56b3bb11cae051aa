/*
 * Holds the four address parts as independent strings, with no checks or formatting. It implements
 * Serializable and all its fields are Strings, so the whole object can be put into an Intent extra
 * or a Bundle between screens.
 */
package com.obrelia.mplframework.model.customerdetails;

import java.io.Serializable;

/**
 * Billing address of a saved card, as shown on the edit-card screen.
 */
public class BillingAddress implements Serializable {

    private String streetAddress1;
    /**
     * Kept apart from the first line, so each line can be shown or edited on its own. Null until
     * set.
     */
    private String streetAddress2;
    private String locality;
    private String postalCode;

    public String getStreetAddress1() {
        return streetAddress1;
    }

    public void setStreetAddress1(String streetAddress1) {
        this.streetAddress1 = streetAddress1;
    }

    public String getStreetAddress2() {
        return streetAddress2;
    }

    public void setStreetAddress2(String streetAddress2) {
        this.streetAddress2 = streetAddress2;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }
}
