/*
 * Same shape as Pump but stores the pump number as a nullable Integer, so code converting between
 * the two must parse or format it.
 */
package com.obrelia.mplframework.model.pump;

public class PumpList {

    private ItemList itemList;
    private Integer pumpNumber;

    public ItemList getItemList() {
        return itemList;
    }

    public Integer getPumpNumber() {
        return pumpNumber;
    }

    public void setItemList(ItemList itemList) {
        this.itemList = itemList;
    }

    public void setPumpNumber(Integer pumpNumber) {
        this.pumpNumber = pumpNumber;
    }

}
