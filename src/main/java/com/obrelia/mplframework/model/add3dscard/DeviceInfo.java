/*
 * Describes the device sent in Add3DsCardRequest: a kind and an id, a list of Details entries, and
 * a list of additional info items.
 */
package com.obrelia.mplframework.model.add3dscard;

import java.util.List;

public class DeviceInfo {

    private String kind;

    private String id;

    /**
     * Written with its full package name because AdditionalInfo comes from the customerdetails
     * requests package, which this file does not import.
     */
    private List<com.obrelia.mplframework.model.customerdetails.requests.AdditionalInfo> additionalInfo;

    private List<Details> details;

    /**
     * The getters return the stored lists themselves, so adding to or removing from a returned
     * list changes this object.
     */
    public List<com.obrelia.mplframework.model.customerdetails.requests.AdditionalInfo> getAdditionalInfo() {
        return additionalInfo;
    }

    public List<Details> getDetails() {
        return details;
    }

    public String getId() {
        return id;
    }

    public String getKind() {
        return kind;
    }

    public void setAdditionalInfo(List<com.obrelia.mplframework.model.customerdetails.requests.AdditionalInfo> additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public void setDetails(List<Details> details) {
        this.details = details;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

}
