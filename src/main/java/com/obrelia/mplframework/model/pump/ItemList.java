package com.obrelia.mplframework.model.pump;

import java.util.List;

/**
 * Item list of a pump: the products ("item") the payment requests take from the selected pump.
 */
public class ItemList {

    /**
     * Null until set; the single name item holds the whole list.
     */
    private List<Item> item;

    public List<Item> getItem() {
        return item;
    }

    public void setItem(List<Item> item) {
        this.item = item;
    }
}
