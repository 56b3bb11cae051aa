/*
 * Holds a card's alias, account type and card type, plus an integer points count, through plain
 * accessors.
 */
package com.obrelia.mplframework.model.customerdetails;

public class Receiptcard {
    private String cardAlias;
    private String accountType;
    /**
     * Primitive int, so it reads 0 when never set, and an unset value cannot be told apart from
     * zero points. Counts beyond the int range cannot be stored.
     */
    private int points;
    private String cardType;

    public String getCardAlias() {

        return cardAlias;
    }

    public String getAccountType() {

        return accountType;
    }

    public int getPoints() {

        return points;
    }

    public String getCardType() {

        return cardType;
    }

    public void setCardAlias(String cardAlias) {

        this.cardAlias = cardAlias;
    }

    public void setAccountType(String accountType) {

        this.accountType = accountType;
    }

    public void setPoints(int points) {

        this.points = points;
    }

    public void setCardType(String cardType) {

        this.cardType = cardType;
    }

    @Override
    public String toString() {
        // Unset string fields print as null, while points prints as a number, for example "points
        // = 0".
        return "ClassPojo [cardAlias = " + cardAlias + ", accountType = " + accountType + ", points = " + points + ", cardType = " + cardType + "]";
    }
}
