/*
 * Pairs one OfferFooter with a list of OffersPointsList entries.
 */
package com.obrelia.mplframework.model.offers;

import java.util.List;

public class OffersPoints {

    private OfferFooter OfferFooter;
    private List<OffersPointsList> OffersPointsList;

    public OfferFooter getOfferFooter() {
        return OfferFooter;
    }

    public List<OffersPointsList> getOffersPointsList() {
        return OffersPointsList;
    }

    public void setOfferFooter(OfferFooter offerFooter) {
        // Here OfferFooter names the field, not the type, because Java resolves a simple name in
        // an expression to a variable first.
        OfferFooter = offerFooter;
    }

    public void setOffersPointsList(List<OffersPointsList> offersPointsList) {
        OffersPointsList = offersPointsList;
    }
}
