package com.obrelia.mplframework.model.offers;

/**
 * One footer entry per card, carrying its own progress range rather than sharing the one in
 * OfferDetails.
 */
public class OfferFooterList {
    private String cardAlias;
    private String cardType;
    private String description;
    /**
     * Kept as text; parse before using it as a count or a bound.
     */
    private String maxCircles;
    /**
     * No initial value, so it is null until set.
     */
    private java.util.List<String> progressTicksRange;
    private String title;
    /**
     * Kept as text, like the visit count in OfferFooter.
     */
    private String visitCount;

    /**
     * 
     * @return
     *     The cardAlias
     */
    public String getCardAlias() {
        return cardAlias;
    }

    /**
     * 
     * @param cardAlias
     *     The cardAlias
     */
    public void setCardAlias(String cardAlias) {
        this.cardAlias = cardAlias;
    }

    /**
     * 
     * @return
     *     The cardType
     */
    public String getCardType() {
        return cardType;
    }

    /**
     * 
     * @param cardType
     *     The cardType
     */
    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    /**
     * 
     * @return
     *     The description
     */
    public String getDescription() {
        return description;
    }

    /**
     * 
     * @param description
     *     The description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 
     * @return
     *     The maxCircles
     */
    public String getMaxCircles() {
        return maxCircles;
    }

    /**
     * 
     * @param maxCircles
     *     The maxCircles
     */
    public void setMaxCircles(String maxCircles) {
        this.maxCircles = maxCircles;
    }

    /**
     * 
     * @return
     *     The progressTicksRange
     */
    public java.util.List<String> getProgressTicksRange() {
        return progressTicksRange;
    }

    /**
     * 
     * @param progressTicksRange
     *     The progressTicksRange
     */
    public void setProgressTicksRange(java.util.List<String> progressTicksRange) {
        this.progressTicksRange = progressTicksRange;
    }

    /**
     * 
     * @return
     *     The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * 
     * @param title
     *     The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 
     * @return
     *     The visitCount
     */
    public String getVisitCount() {
        return visitCount;
    }

    /**
     * 
     * @param visitCount
     *     The visitCount
     */
    public void setVisitCount(String visitCount) {
        this.visitCount = visitCount;
    }

}
