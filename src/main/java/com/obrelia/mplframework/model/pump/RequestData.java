/*
 * Gathers the data of one pump authorisation request: device data in two forms, payment type and
 * instrument, 3-D Secure data, location and transaction ids, the selected pump and resources,
 * tenders, loyalty and offer redemptions, and a total pre-authorised amount. Every reference field
 * starts null, and each setter stores the reference it gets without copying, so later changes made
 * through a shared object show up here.
 */
package com.obrelia.mplframework.model.pump;

import com.obrelia.mplframework.enums.PaymentType;
import com.obrelia.mplframework.model.add3dscard.ThreeDSecureInfo;
import com.obrelia.mplframework.model.customerdetails.requests.DeviceDetails;
import com.obrelia.mplframework.model.offers.RedeemOffer;
import com.obrelia.mplframework.model.payment.extpayment.ExtPaymentInstrument;

import java.util.List;

public class RequestData {

    /**
     * Two device fields of different types, DeviceDetail and DeviceDetails, each with its own
     * accessors; setting one leaves the other untouched.
     */
    private DeviceDetail deviceDetail;
    private DeviceDetails deviceInfo;
    private ExtPaymentInstrument extPaymentInstrument;
    private String globalTransactionId;
    private String locationId;
    private LoyaltyList loyaltyList;
    /**
     * Enum value, null until set; switching on it while null throws NullPointerException.
     */
    private PaymentType paymentType;
    /**
     * Same RedeemOffer type as redeemOffer below but a separate field with its own getter and
     * setter, so setting one never fills the other.
     */
    private RedeemOffer reddemLoyalty;
    private RedeemOffer redeemOffer;
    /**
     * Sale position and stac id are free strings with no format checks in this class.
     */
    private String salePosition;
    private SelectedPump selectedPump;
    /**
     * Starts null rather than empty, so callers must check it before iterating or adding.
     */
    private List<SelectedResource> selectedResource = null;
    private String stacId;
    private TenderList tenderList;
    private ThreeDSecureInfo threeDSecureInfo;
    /**
     * Primitive boolean, false until setRedemptionAvailable(true); it cannot be null.
     */
    private boolean redemptionAvailable;

    public DeviceDetail getDeviceDetail() {
        return deviceDetail;
    }

    public DeviceDetails getDeviceInfo() {
        return deviceInfo;
    }

    public ExtPaymentInstrument getExtPaymentInstrument() {
        return extPaymentInstrument;
    }

    public String getGlobalTransactionId() {
        return globalTransactionId;
    }

    public String getLocationId() {
        return locationId;
    }

    public LoyaltyList getLoyaltyList() {
        return loyaltyList;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public RedeemOffer getReddemLoyalty() {
        return reddemLoyalty;
    }

    public RedeemOffer getRedeemOffer() {
        return redeemOffer;
    }

    public String getSalePosition() {
        return salePosition;
    }

    public SelectedPump getSelectedPump() {
        return selectedPump;
    }

    public List<SelectedResource> getSelectedResource() {
        return selectedResource;
    }

    public String getStacId() {
        return stacId;
    }

    public TenderList getTenderList() {
        return tenderList;
    }

    public ThreeDSecureInfo getThreeDSecureInfo() {
        return threeDSecureInfo;
    }

    /**
     * Reads the field declared at the end of the class; where it is declared has no effect.
     */
    public String getTotalPreAuthAmount() {
        return totalPreAuthAmount;
    }

    public boolean isRedemptionAvailable() {
        return redemptionAvailable;
    }

    public void setDeviceDetail(DeviceDetail deviceDetail) {
        this.deviceDetail = deviceDetail;
    }

    public void setDeviceInfo(DeviceDetails deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setExtPaymentInstrument(ExtPaymentInstrument extPaymentInstrument) {
        this.extPaymentInstrument = extPaymentInstrument;
    }

    public void setGlobalTransactionId(String globalTransactionId) {
        this.globalTransactionId = globalTransactionId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setLoyaltyList(LoyaltyList loyaltyList) {
        this.loyaltyList = loyaltyList;
    }

    public void setPaymentType(PaymentType paymentType) {
        this.paymentType = paymentType;
    }

    public void setReddemLoyalty(RedeemOffer reddemLoyalty) {
        this.reddemLoyalty = reddemLoyalty;
    }

    public void setRedeemOffer(RedeemOffer redeemOffer) {
        this.redeemOffer = redeemOffer;
    }

    public void setRedemptionAvailable(boolean redemptionAvailable) {
        this.redemptionAvailable = redemptionAvailable;
    }

    public void setSalePosition(String salePosition) {
        this.salePosition = salePosition;
    }

    public void setSelectedPump(SelectedPump selectedPump) {
        this.selectedPump = selectedPump;
    }

    public void setSelectedResource(List<SelectedResource> selectedResource) {
        this.selectedResource = selectedResource;
    }

    public void setStacId(String stacId) {
        this.stacId = stacId;
    }

    public void setTenderList(TenderList tenderList) {
        this.tenderList = tenderList;
    }

    public void setThreeDSecureInfo(ThreeDSecureInfo threeDSecureInfo) {
        this.threeDSecureInfo = threeDSecureInfo;
    }

    public void setTotalPreAuthAmount(String totalPreAuthAmount) {
        this.totalPreAuthAmount = totalPreAuthAmount;
    }

    /**
     * Kept as a String, like AuthorisingResp's preAuthAmount, so no numeric parsing or rounding
     * happens here.
     */
    private String totalPreAuthAmount;

}
