/*
 * Groups card details, a cuid string, a Loyalty block and a Result; each is null until its setter
 * runs.
 */
package com.obrelia.mplframework.model.customerdetails;

public class UcAddCardReply {
    private CardDetails cardDetails;
    private String cuid;
    private Loyalty loyalty;
    /**
     * Result is the same type that MgSessionTokenReply holds, so a change to Result affects both.
     */
    private Result result;

    public CardDetails getCardDetails() {
        return cardDetails;
    }

    public String getCuid() {
        return cuid;
    }

    public Loyalty getLoyalty() {
        return loyalty;
    }

    public Result getResult() {
        return result;
    }

    public void setCardDetails(CardDetails cardDetails) {

        this.cardDetails = cardDetails;
    }

    public void setCuid(String cuid) {

        this.cuid = cuid;
    }

    public void setLoyalty(Loyalty loyalty) {

        this.loyalty = loyalty;
    }

    public void setResult(Result result) {

        this.result = result;
    }
}
