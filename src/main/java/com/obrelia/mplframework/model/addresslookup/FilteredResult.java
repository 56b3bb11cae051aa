/*
 * Plain pair of an address string and a selection flag. A new instance starts with a null address
 * and is unselected.
 */
package com.obrelia.mplframework.model.addresslookup;

public class FilteredResult {
    private boolean isSelected;
    private String address;

    public String getAddress() {
        return address;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
