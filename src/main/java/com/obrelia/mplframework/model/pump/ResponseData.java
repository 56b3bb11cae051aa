/*
 * Carries one site's data: name, availability, currency and language codes, location id, address,
 * an in-app notification title and message, and lists of pumps, resources, loyalty programs and
 * URLs. It is a mutable bean with no logic. Callers read each value through a getter, and a setter
 * replaces it wholesale without copying or checking it.
 */
package com.obrelia.mplframework.model.pump;

import java.util.ArrayList;
import java.util.List;

public class ResponseData {


    private String siteName;
    private String inAppNotificaitionTitle;
    private String inAppNotificaitionMsg;
    /**
     * Boxed so that an absent value can stay null; unboxing it with a plain boolean throws
     * NullPointerException.
     */
    private Boolean siteAvailable;
    /**
     * Also boxed and null until set, so callers must null-check before using it as an int.
     */
    private Integer currencyNumericCode;
    private String languageCode;
    private String locationId;
    private String bwUrl;
    /**
     * The three lists start empty, so a new instance returns an empty list rather than null. The
     * setters below store whatever reference they get, null included, and getters hand out the
     * live list, so changes made through a getter show up in this object.
     */
    private List<PumpList> pumpList = new ArrayList<>();
    private List<ResourceList> resourceList = new ArrayList<>();
    private List<LoyaltyProgramList> loyaltyProgramList = new ArrayList<>();
    private Address address;
    /**
     * Unlike the lists above, this one starts null.
     */
    private List<BwUrl> bwUrls;
    /**
     * Defaults to 0; this class gives it a getter but no setter.
     */
    private int bwIndex;

    public Address getAddress() {
        return address;
    }

    public int getBwIndex() {
        return bwIndex;
    }

    public String getBwUrl() {
        return bwUrl;
    }

    public List<BwUrl> getBwUrls() {
        return bwUrls;
    }

    public Integer getCurrencyNumericCode() {
        return currencyNumericCode;
    }

    public String getInAppNotificaitionMsg() {
        return inAppNotificaitionMsg;
    }

    public String getInAppNotificaitionTitle() {
        return inAppNotificaitionTitle;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getLocationId() {
        return locationId;
    }

    public List<LoyaltyProgramList> getLoyaltyProgramList() {
        return loyaltyProgramList;
    }

    public List<PumpList> getPumpList() {
        return pumpList;
    }

    public List<ResourceList> getResourceList() {
        return resourceList;
    }

    public Boolean getSiteAvailable() {
        return siteAvailable;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setBwUrl(String bwUrl) {
        this.bwUrl = bwUrl;
    }

    public void setCurrencyNumericCode(Integer currencyNumericCode) {
        this.currencyNumericCode = currencyNumericCode;
    }

    public void setInAppNotificaitionMsg(String inAppNotificaitionMsg) {
        this.inAppNotificaitionMsg = inAppNotificaitionMsg;
    }

    public void setInAppNotificaitionTitle(String inAppNotificaitionTitle) {
        this.inAppNotificaitionTitle = inAppNotificaitionTitle;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setLoyaltyProgramList(List<LoyaltyProgramList> loyaltyProgramList) {
        this.loyaltyProgramList = loyaltyProgramList;
    }

    public void setPumpList(List<PumpList> pumpList) {
        this.pumpList = pumpList;
    }

    public void setResourceList(List<ResourceList> resourceList) {
        this.resourceList = resourceList;
    }

    public void setSiteAvailable(Boolean siteAvailable) {
        this.siteAvailable = siteAvailable;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }
}
