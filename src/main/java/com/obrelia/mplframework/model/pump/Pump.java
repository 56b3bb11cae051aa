/*
 * Links a pump number, kept as a String, to an ItemList; both start null and are replaced
 * wholesale through the setters.
 */
package com.obrelia.mplframework.model.pump;

public class Pump {

    private ItemList itemList;
    private String pumpNumber;

    public ItemList getItemList() {
        return itemList;
    }

    public String getPumpNumber() {
        return pumpNumber;
    }

    public void setItemList(ItemList itemList) {
        this.itemList = itemList;
    }

    public void setPumpNumber(String pumpNumber) {
        this.pumpNumber = pumpNumber;
    }

}
