package com.obrelia.mplframework.model.payment;

/**
 * class for manage the address lookup items
 */

public class AddressLookUpModel {

    /**
     * Icon is an int, likely a resource id; the other fields are display text.
     */
    private String addressCategory;
    private String addressSubCat;
    /**
     * An int with no default, so an unset icon reads as 0.
     */
    private int  addressIcon;
    /**
     * Defaults to false until set.
     */
    private boolean isSelected;


    /**
     * @return the address category
     */
    public String getAddressCategory() {
        return addressCategory;
    }

    /**
     * @return the address sub category
     */
    public String getAddressSubCat() {
        return addressSubCat;
    }

    /**
     * @return the address icon to display
     */
    public int getAddressIcon() {
        return addressIcon;
    }

    /**
     * @param addressCategory the address category
     */
    public void setAddressCategory(String addressCategory) {
        this.addressCategory = addressCategory;
    }

    /**
     * @param addressSubCat the address sub category
     */
    public void setAddressSubCat(String addressSubCat) {
        this.addressSubCat = addressSubCat;
    }

    /**
     * @param addressIcon the address icon to display
     */
    public void setAddressIcon(int addressIcon) {
        this.addressIcon = addressIcon;
    }


    /**
     * @param isSelected whether the item is selected
     */
    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }


    /**
     * @return to give the current value is selected or not
     */
    public boolean isSelected() {
        return isSelected;
    }


}
