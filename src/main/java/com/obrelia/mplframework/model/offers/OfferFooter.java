/*
 * Four-string holder for offer footer text (card alias, title, description and visit count);
 * OfferDetails and OffersPoints each hold one.
 */
package com.obrelia.mplframework.model.offers;

public class OfferFooter {

    private String cardAlias;
    private String description;
    private String title;
    /**
     * Kept as text, so callers must parse it before doing arithmetic, unlike the int count in
     * ScreenActivityDetails.
     */
    private String visitCount;


    public String getCardAlias() {
        return cardAlias;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }


    public String getVisitCount() {
        return visitCount;
    }

    public void setCardAlias(String cardAlias) {
        this.cardAlias = cardAlias;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public void setVisitCount(String visitCount) {
        this.visitCount = visitCount;
    }
}
