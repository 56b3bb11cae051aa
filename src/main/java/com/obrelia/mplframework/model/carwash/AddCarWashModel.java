/*
 * Mutable item for a car wash option: an amount and a category, both stored as strings, plus a
 * selection flag that starts false.
 */
package com.obrelia.mplframework.model.carwash;

public class AddCarWashModel {
    private boolean isSelected;
    private String carWashAmount;


    public String getcarWashAmount() {
        return carWashAmount;
    }

    public String getcarWashCategory() {
        return carWashCategory;
    }

    /**
     * Declared after the getters that read it; field order has no effect on behaviour.
     */
    private String carWashCategory;


    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean selected) {
        isSelected = selected;
    }

    public void setcarWashAmount(String carWashAmount) {
        this.carWashAmount = carWashAmount;
    }

    public void setcarWashCategory(String carWashCategory) {
        this.carWashCategory = carWashCategory;
    }

}
