/*
 * Bundles the pieces of a card-add request: a BillingIntlAddress, a Card, a Loyalty object and a
 * cuid String. All four are stored by reference with no checks.
 */
package com.obrelia.mplframework.model.customerdetails.requests;

import com.obrelia.mplframework.model.customerdetails.BillingIntlAddress;
import com.obrelia.mplframework.model.customerdetails.Card;
import com.obrelia.mplframework.model.customerdetails.Loyalty;

public class UcAddCardRequest {
    private BillingIntlAddress billingIntlAddress;
    private Card card;
    /**
     * A String identifier that travels alongside the card data. Like the object fields, it stays
     * null until its setter is called.
     */
    private String cuid;
    private Loyalty loyalty;

    public BillingIntlAddress getBillingIntlAddress() {
        return this.billingIntlAddress;
    }

    public Card getCard() {
        return this.card;
    }

    public String getCuid() {
        return this.cuid;
    }

    public Loyalty getLoyalty() {
        return this.loyalty;
    }

    public void setBillingIntlAddress(BillingIntlAddress billingIntlAddress) {
        this.billingIntlAddress = billingIntlAddress;
    }

    public void setCard(Card card) {
        this.card = card;
    }

    public void setCuid(String cuid) {
        this.cuid = cuid;
    }

    public void setLoyalty(Loyalty loyalty) {
        this.loyalty = loyalty;
    }
}
