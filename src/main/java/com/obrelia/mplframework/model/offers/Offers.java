package com.obrelia.mplframework.model.offers;

import com.adapter.loyalty.model.response.offers.OfferStatus;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable so offers can be passed whole; MetaData and the OfferStatus type must stay
 * serializable too, or writing an Offers object fails.
 */
public class Offers implements Serializable {
    private String description;

    /**
     * Kept as unparsed text; the day count below is held separately and is not derived from it
     * here.
     */
    private String expiryDateTime;
    /**
     * Declared as ArrayList rather than List so the field stays a serializable concrete type;
     * changing it alters the setter and getter signatures callers use.
     */
    private ArrayList<MetaData> metadata;

    private String offerDescription;
    private String offerName;
    private String offerReferenceId;
    private OfferStatus offerStatus;
    /**
     * A primitive int, so an unset value reads as 0 rather than null, and cannot be told apart
     * from zero days left.
     */
    private int remainingDays;
    private String title;
    private String url;
    /**
     * Defaults to false when never set.
     */
    private boolean userAcceptanceRequired;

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
     *     The expiryDateTime
     */
    public String getExpiryDateTime() {
        return expiryDateTime;
    }

    /**
     * 
     * @param expiryDateTime
     *     The expiryDateTime
     */
    public void setExpiryDateTime(String expiryDateTime) {
        this.expiryDateTime = expiryDateTime;
    }

    /**
     * 
     * @return
     *     The metadata
     */
    public ArrayList<MetaData> getMetadata() {
        return metadata;
    }

    /**
     * 
     * @param metadata
     *     The metadata
     */
    public void setMetadata(ArrayList<MetaData> metadata) {
        this.metadata = metadata;
    }

    /**
     * 
     * @return
     *     The offerDescription
     */
    public String getOfferDescription() {
        return offerDescription;
    }

    /**
     * 
     * @param offerDescription
     *     The offerDescription
     */
    public void setOfferDescription(String offerDescription) {
        this.offerDescription = offerDescription;
    }

    /**
     * 
     * @return
     *     The offerName
     */
    public String getOfferName() {
        return offerName;
    }

    /**
     * 
     * @param offerName
     *     The offerName
     */
    public void setOfferName(String offerName) {
        this.offerName = offerName;
    }

    /**
     * 
     * @return
     *     The offerReferenceId
     */
    public String getOfferReferenceId() {
        return offerReferenceId;
    }

    /**
     * 
     * @param offerReferenceId
     *     The offerReferenceId
     */
    public void setOfferReferenceId(String offerReferenceId) {
        this.offerReferenceId = offerReferenceId;
    }

    /**
     * 
     * @return
     *     The offerStatus
     */
    public OfferStatus getOfferStatus() {
        return offerStatus;
    }

    /**
     * 
     * @param offerStatus
     *     The offerStatus
     */
    public void setOfferStatus(OfferStatus offerStatus) {
        this.offerStatus = offerStatus;
    }

    /**
     * 
     * @return
     *     The remainingDays
     */
    public int getRemainingDays() {
        return remainingDays;
    }

    /**
     * 
     * @param remainingDays
     *     The remainingDays
     */
    public void setRemainingDays(int remainingDays) {
        this.remainingDays = remainingDays;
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
     *     The url
     */
    public String getUrl() {
        return url;
    }

    /**
     * 
     * @param url
     *     The Url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 
     * @return
     *     The userAcceptanceRequired
     */
    public boolean isUserAcceptanceRequired() {
        return userAcceptanceRequired;
    }

    /**
     * 
     * @param userAcceptanceRequired
     *     The userAcceptanceRequired
     */
    public void setUserAcceptanceRequired(boolean userAcceptanceRequired) {
        this.userAcceptanceRequired = userAcceptanceRequired;
    }

}
