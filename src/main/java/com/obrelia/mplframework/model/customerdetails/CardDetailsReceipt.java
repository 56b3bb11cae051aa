/*
 * Wraps a list of Receiptcard entries; toString prints it as CardDetailsReceipt{card=...} using
 * the list's own toString, or card=null when unset.
 */
package com.obrelia.mplframework.model.customerdetails;

import java.util.List;

public class CardDetailsReceipt {

    private List<Receiptcard> card;

    public List<Receiptcard> getCard() {
        return card;
    }

    public void setCard(List<Receiptcard> card) {
        this.card = card;
    }

    @Override
    public String toString() {
        return "CardDetailsReceipt{" +
                "card=" + card +
                '}';
    }
}
