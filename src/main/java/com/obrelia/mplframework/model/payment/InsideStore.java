/*
 * Two-string holder for an in-store purchase: a product description and a total amount kept as
 * text, so any arithmetic needs parsing by the caller.
 */
package com.obrelia.mplframework.model.payment;

public class InsideStore {
    private String productDescription;
    private String totalAmount;

    public String getProductDescription() {
        return productDescription;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

}
