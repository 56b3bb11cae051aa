/*
 * Mutable holder that groups offer data: a URL, the loyalty Offers list, offers of the adapter's
 * NonLoyaltyOffers type, one OfferFooter plus a list of OfferFooterList entries, a points value
 * and progress tick labels. Every getter returns the stored reference as is, so a caller that
 * changes a returned list changes this object's state.
 */
package com.obrelia.mplframework.model.offers;

import com.adapter.loyalty.model.response.offers.NonLoyaltyOffers;
import java.util.List;

public class OfferDetails {

    private String dashOfferUrl;
    private List<NonLoyaltyOffers> nonLoyaltyOffers;
    private OfferFooter offerFooter;
    private List<OfferFooterList> offerFooterList;
    private List<Offers> offers;
    /**
     * Points are kept as text here, while ResponseData holds its balance as a double.
     */
    private String pointsValue;
    /**
     * Null until set; the explicit initializer matches the default for a reference field.
     */
    private List<String> progressTicksRange = null;

    public String getDashOfferUrl() {
        return dashOfferUrl;
    }


    public List<NonLoyaltyOffers> getNonLoyaltyOffers() {
        return nonLoyaltyOffers;
    }


    public OfferFooter getOfferFooter() {
        return offerFooter;
    }

    public List<OfferFooterList> getOfferFooterList() {
        return offerFooterList;
    }


    public List<Offers> getOffers() {
        return offers;
    }

    public String getPointsValue() {
        return pointsValue;
    }


    public List<String> getProgressTicksRange() {
        return progressTicksRange;
    }


    public void setDashOfferUrl(String dashOfferUrl) {
        this.dashOfferUrl = dashOfferUrl;
    }


    public void setNonLoyaltyOffers(List<NonLoyaltyOffers> nonLoyaltyOffers) {
        this.nonLoyaltyOffers = nonLoyaltyOffers;
    }


    public void setOfferFooter(OfferFooter offerFooter) {
        this.offerFooter = offerFooter;
    }

    public void setOfferFooterList(List<OfferFooterList> offerFooterList) {
        this.offerFooterList = offerFooterList;
    }

    public void setOffers(List<Offers> offers) {
        this.offers = offers;
    }

    public void setPointsValue(String pointsValue) {
        this.pointsValue = pointsValue;
    }

    public void setProgressTicksRange(List<String> progressTicksRange) {
        this.progressTicksRange = progressTicksRange;
    }
}
