/*
 * Holds the figures of a loyalty redemption, an amount, a currency code, a discount and two points
 * values, all strings set independently with no parsing or checks.
 */
package com.obrelia.mplframework.model.pump;

public class ReddemLoyalty {

    /**
     * Amount and discount are text, so their format and decimal precision are whatever the setter
     * received.
     */
    private String amount;
    private String currencyCode;
    private String discount;
    /**
     * pointsRewarded and rewardPoints are separate fields; nothing here links or compares them.
     */
    private String pointsRewarded;
    private String rewardPoints;

    public String getAmount() {
        return amount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getDiscount() {
        return discount;
    }

    public String getPointsRewarded() {
        return pointsRewarded;
    }

    public String getRewardPoints() {
        return rewardPoints;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setPointsRewarded(String pointsRewarded) {
        this.pointsRewarded = pointsRewarded;
    }

    public void setRewardPoints(String rewardPoints) {
        this.rewardPoints = rewardPoints;
    }

}
