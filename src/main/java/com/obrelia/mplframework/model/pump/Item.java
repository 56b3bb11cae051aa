/*
 * Mutable description of a sellable item: identifiers, name, description, price, point-of-sale
 * codes, product code, unit and a selection flag. Each field is set independently through a setter
 * with no validation, and each getter returns the stored value as is.
 */
package com.obrelia.mplframework.model.pump;

public class Item {

    private String id;
    /**
     * Marked transient, so Java serialization skips it and a deserialized Item reads false; being
     * primitive, it never holds null.
     */
    private transient boolean isSelected;
    private String itemDescription;
    private String itemName;
    /**
     * Boxed Double, so an unset price reads null, and unboxing it into a double throws
     * NullPointerException.
     */
    private Double itemPrice;
    /**
     * The code, its format and its modifier are three separate strings; nothing here checks that
     * they agree.
     */
    private String posCode;
    private String posCodeFormat;
    private String posCodeModifier;
    private String productCode;
    private String unitOfMeasurement;

    public String getId() {
        return id;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public String getItemName() {
        return itemName;
    }

    public Double getItemPrice() {
        return itemPrice;
    }

    public String getPosCode() {
        return posCode;
    }

    public String getPosCodeFormat() {
        return posCodeFormat;
    }

    public String getPosCodeModifier() {
        return posCodeModifier;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getUnitOfMeasurement() {
        return unitOfMeasurement;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Writes the same field that isSelected() reads.
     */
    public void setIsSelected(boolean selected) {
        isSelected = selected;
    }

    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemPrice(Double itemPrice) {
        this.itemPrice = itemPrice;
    }

    public void setPosCode(String posCode) {
        this.posCode = posCode;
    }

    public void setPosCodeFormat(String posCodeFormat) {
        this.posCodeFormat = posCodeFormat;
    }

    public void setPosCodeModifier(String posCodeModifier) {
        this.posCodeModifier = posCodeModifier;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setUnitOfMeasurement(String unitOfMeasurement) {
        this.unitOfMeasurement = unitOfMeasurement;
    }

}
