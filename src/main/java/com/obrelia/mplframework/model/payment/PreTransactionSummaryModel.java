/*
 * Selectable card entry for a list: category, number, an int icon value and a selection flag.
 */
package com.obrelia.mplframework.model.payment;

public class PreTransactionSummaryModel {

    private String cardCategory;
    private String cardNumber;
    private int  cardIcon;
    /**
     * Starts false, so every new entry is unselected until setIsSelected(true) is called.
     */
    private boolean isSelected;

    public String getCardCategory() {
        return cardCategory;
    }

    /**
     * Kept as a String, so leading zeros and separators survive as given.
     */
    public String getCardNumber() {
        return cardNumber;
    }

    public int getCardIcon() {
        return cardIcon;
    }

    public void setCardCategory(String cardCategory) {
        this.cardCategory = cardCategory;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardIcon(int cardIcon) {
        this.cardIcon = cardIcon;
    }


    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }


    public boolean isSelected() {
        return isSelected;
    }


}
