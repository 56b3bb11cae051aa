/*
 * Same shape as Pump, with a String pump number and an ItemList, yet a distinct type, so a Pump
 * cannot stand in for it without copying.
 */
package com.obrelia.mplframework.model.pump;

public class SelectedPump {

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
