/*
 * Collects the result of a provisioning call: ids, a Process status record, a GiroPayDeeplink and
 * a CardPatchResponse. Each value is null until its setter runs, so callers check before reading
 * nested fields.
 */
package com.obrelia.mplframework.model.giroPay.provisionResponse;

public class GiroPayResponseData {

    private String provisionId;
    /**
     * Process resolves to the class in this package, not java.lang.Process, because a type in the
     * same package shadows the implicit java.lang import.
     */
    private Process process;
    private String consumerId;
    private GiroPayDeeplink giropay;
    private CardPatchResponse card;

    public CardPatchResponse getCard() {
        return card;
    }

    public String getConsumerId() {
        return consumerId;
    }

    public GiroPayDeeplink getGiropay() {
        return giropay;
    }

    public Process getProcess() {
        return process;
    }

    public String getProvisionId() {
        return provisionId;
    }

    public void setCard(CardPatchResponse card) {
        this.card = card;
    }

    public void setConsumerId(String consumerId) {
        this.consumerId = consumerId;
    }

    public void setGiropay(GiroPayDeeplink giropay) {
        this.giropay = giropay;
    }

    public void setProcess(Process process) {
        this.process = process;
    }

    public void setProvisionId(String provisionId) {
        this.provisionId = provisionId;
    }


}
