/*
 * Groups a customer's cards under one muid, with shared account type, alias, card type, nickname
 * and status strings alongside the list of individual Card objects.
 */
package com.obrelia.mplframework.model.customerdetails;

import java.util.List;

public class CardDetails {

    private String accountType;

    /**
     * Stored by reference: setCard does not copy the list, so later changes to the caller's list
     * show through getCard, and it stays null until set.
     */
    private List<Card> card;

    private String cardAlias;

    private String cardType;

    private String muid;

    private String nickName;

    private String status;

    public String getAccountType() {
        return accountType;
    }

    public List<Card> getCard() {
        return card;
    }

    public String getCardAlias() {
        return cardAlias;
    }

    public String getCardType() {
        return cardType;
    }

    public String getMuid() {
        return muid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getStatus() {
        return status;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setCard(List<Card> card) {
        this.card = card;
    }

    public void setCardAlias(String cardAlias) {
        this.cardAlias = cardAlias;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setMuid(String muid) {
        this.muid = muid;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
