/*
 * Carries site data: address, location, coordinates, language and currency codes, notification
 * text, a temporary token, and lists of loyalty programs, pumps and resources. The three lists
 * start as empty ArrayLists, so their getters return an empty list rather than null until a setter
 * replaces them, possibly with null. Other fields start null, or 0 for bwIndex. Fields declared
 * below the getters are ordinary instance fields; their position does not change behaviour.
 */
package com.obrelia.mplframework.model.pump;

import java.util.ArrayList;
import java.util.List;

public class PumpResponseData {

    private Address address;
    /**
     * Has a getter but no setter here, and nothing in this class assigns it, so a new instance
     * reads 0.
     */
    private int bwIndex;
    private String bwUrl;
    /**
     * Also has only a getter, so on a new instance getBwUrls returns null, not an empty list.
     */
    private List<BwUrl> bwUrls;
    /**
     * Currency as a boxed Integer here, while Tender keeps its currency code as a String.
     */
    private Integer currencyNumericCode;
    private String inAppNotificaitionMsg;
    private String inAppNotificaitionTitle;
    private String languageCode;
    /**
     * Coordinates are strings, so no parsing or range check happens in this class.
     */
    private String latitude;
    /**
     * Initialised empty so callers can add to it without a null check, as long as nobody calls
     * setLoyaltyProgramList(null).
     */
    private List<LoyaltyProgramList> loyaltyProgramList = new ArrayList<>();
    private String locationId;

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

    public String getLatitude() {
        return latitude;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getLongitude() {
        return longitude;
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

    /**
     * Boxed Boolean with three states: true, false, or null when never set; using it in an if
     * condition while null throws NullPointerException.
     */
    public Boolean getSiteAvailable() {
        return siteAvailable;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getTempToken() {
        return tempToken;
    }

    private String longitude;
    private List<PumpList> pumpList = new ArrayList<>();
    private List<ResourceList> resourceList = new ArrayList<>();
    private Boolean siteAvailable;
    private String siteName;
    private String tempToken;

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
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
    public void setLoyaltyProgramList(List<LoyaltyProgramList> loyaltyProgramList) {
        // Replaces the list reference instead of copying, so the caller's list and this object
        // share later changes.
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
    public void setTempToken(String tempToken) {
        this.tempToken = tempToken;
    }

}
