/*
 * Four-field item holder with a description, a price, a point-of-sale code and a unit, each
 * starting null and set through unchecked setters.
 */
package com.obrelia.mplframework.model.pump;

public class Item_ {

    private String itemDescription;
    /**
     * Boxed Double: null when never set, so callers must check it before doing arithmetic.
     */
    private Double itemPrice;
    private String posCode;
    private String unitOfMeasurement;

    public String getItemDescription() {
        return itemDescription;
    }

    public Double getItemPrice() {
        return itemPrice;
    }

    public String getPosCode() {
        return posCode;
    }

    public String getUnitOfMeasurement() {
        return unitOfMeasurement;
    }

    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    public void setItemPrice(Double itemPrice) {
        this.itemPrice = itemPrice;
    }

    public void setPosCode(String posCode) {
        this.posCode = posCode;
    }

    public void setUnitOfMeasurement(String unitOfMeasurement) {
        this.unitOfMeasurement = unitOfMeasurement;
    }

}
