/*
 * Carries a request to add funds to a gift card: the target card id, the amount, a funding card
 * id, an external wallet payment instrument and device information, each set through plain setters
 * with no checks.
 */
package com.obrelia.mplframework.model.giftcard;

import com.obrelia.mplframework.model.add3dscard.DeviceInfo;

public class AddGiftCardFundRequest {

    private String destinationCardId;
    /**
     * The amount is held as text, so no parsing, rounding or range check happens here; the format
     * is whatever the caller supplies.
     */
    private String fundAmount;
    /**
     * A funding card id and an external instrument can both be set at once; nothing here requires
     * either one or keeps them exclusive.
     */
    private String fundingcardId;
    private ExtPaymentInstrument extPaymentInstrument;
    private DeviceInfo deviceInfo;

    public AddGiftCardFundRequest() {
    }

    public String getDestinationCardId() {
        return destinationCardId;
    }

    public void setDestinationCardId(String destinationCardId) {
        this.destinationCardId = destinationCardId;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public ExtPaymentInstrument getExtPaymentInstrument() {
        return extPaymentInstrument;
    }

    public void setExtPaymentInstrument(ExtPaymentInstrument extPaymentInstrument) {
        this.extPaymentInstrument = extPaymentInstrument;
    }

    public String getFundAmount() {
        return fundAmount;
    }

    public void setFundAmount(String fundAmount) {
        this.fundAmount = fundAmount;
    }

    public String getFundingcardId() {
        return fundingcardId;
    }

    public void setFundingcardId(String fundingcardId) {
        this.fundingcardId = fundingcardId;
    }
}
